// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.media;

public class QZoneShareContent extends ShareMedia {
}
