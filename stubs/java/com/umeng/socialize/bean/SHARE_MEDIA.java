// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.bean;

/** A share platform and the package of the client app that shares to it (null: none needed). */
public enum SHARE_MEDIA {
	SINA("com.sina.weibo"), QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"), TENCENT(null),
	WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm");

	public final String clientPackage;

	SHARE_MEDIA(String clientPackage) {
		this.clientPackage = clientPackage;
	}
}
