/*
 * Looks up a drawable's resource id by name in the app's own package.
 */
package com.telnenia.face.util;

import android.content.Context;

public class ResUtil {

	/**
	 * 根据图片名获取drawable资源id，找不到时为0
	 */
	public static int getDrawableResId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
