// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareMedia;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/** Keeps the share text, picture and listeners, and shows a plain share panel. */
public class UMSocialService {
	private final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	private final SocializeEntity entity = new SocializeEntity();
	private String content;
	private UMImage image;

	UMSocialService() {
	}

	public ShareConfig getConfig() {
		return ShareConfig.INSTANCE;
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(ShareMedia media) {
		if (media instanceof UMImage) {
			image = (UMImage) media;
		}
	}

	public void openShare(final Activity activity, boolean forceLogin) {
		final List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
		String[] names = new String[platforms.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = platforms.get(i).name();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(content);
		if (image != null) {
			builder.setIcon(image.getResId());
		}
		builder.setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				share(activity, platforms.get(which));
			}
		}).show();
	}

	/**
	 * This stub shares nothing: it only checks whether the platform's client app is installed and
	 * reports 200 or 40002 to each listener, unlike the Umeng SDK, which sends the content to the
	 * platform.
	 */
	private void share(Activity activity, SHARE_MEDIA platform) {
		int status = 200;
		try {
			if (platform.clientPackage != null) {
				activity.getPackageManager().getPackageInfo(platform.clientPackage, 0);
			}
		} catch (PackageManager.NameNotFoundException e) {
			status = 40002;
		}
		for (SnsPostListener listener : listeners) {
			listener.onStart();
			listener.onComplete(platform, status, entity);
		}
	}
}
