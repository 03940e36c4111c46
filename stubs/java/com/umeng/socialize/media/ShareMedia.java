// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.media;

/** What a platform shares: its title, link and picture. */
public class ShareMedia {
	protected String title;
	protected String targetUrl;
	protected UMImage shareImage;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
