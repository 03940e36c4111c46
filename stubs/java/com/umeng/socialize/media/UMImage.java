// Stand-in for the Umeng share SDK, which no registry serves: only what the app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture from the app's drawables. */
public class UMImage extends ShareMedia {
	private final int resId;

	public UMImage(Context context, int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}
}
