// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The platforms on the share panel, in the order they were added, each with its handler. */
public class ShareConfig {
	public static final ShareConfig INSTANCE = new ShareConfig();
	private final Map<SHARE_MEDIA, UMSsoHandler> handlers = new LinkedHashMap<SHARE_MEDIA, UMSsoHandler>();

	public void setSsoHandler(UMSsoHandler handler) {
		handlers.put(handler.getPlatform(), handler);
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA platform : platforms) {
			handlers.remove(platform);
		}
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		for (UMSsoHandler handler : handlers.values()) {
			if (handler.getRequestCode() == requestCode) {
				return handler;
			}
		}
		return null;
	}

	List<SHARE_MEDIA> getPlatforms() {
		return new ArrayList<SHARE_MEDIA>(handlers.keySet());
	}
}
