// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.bean;

/** What a share was about; the app only passes it along. */
public class SocializeEntity {
}
