// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareMedia;

public class CircleShareContent extends ShareMedia {
}
