/*
 * Debounces clicks app-wide through one static timestamp that every caller shares.
 */
package com.telnenia.face.util;

public class ClickCheckUtil {
	private static long lastClickTime;

	/**
	 * 判断两次点击的间隔，如果不超过1000毫秒，则认为是多次无效点击
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 <= timeD && timeD <= 1000) {
			return true;
		}
		// Only an accepted click moves the window forward, so rapid repeats never extend it.
		lastClickTime = time;
		return false;
	}
}
