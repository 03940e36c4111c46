// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.ShareConfig;

/** Puts its platform on the share panel. */
public class UMSsoHandler {
	protected SHARE_MEDIA platform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public int getRequestCode() {
		return 0x5A00 + platform.ordinal();
	}

	public void addToSocialSDK() {
		ShareConfig.INSTANCE.setSsoHandler(this);
	}

	/** Nothing to authorize here: no sign-in service is reached. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
