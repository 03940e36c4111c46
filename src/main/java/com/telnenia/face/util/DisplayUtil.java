/*
 * Reads the screen width in pixels from the application's display metrics.
 */
package com.telnenia.face.util;

import com.telnenia.oil.FaceApplication;

public class DisplayUtil {

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth() {
		return FaceApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
	}
}
