// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
	public interface SnsPostListener {
		void onStart();

		/** status is 200 when shared, 40002 when the platform's client app is not installed. */
		void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
	}
}
