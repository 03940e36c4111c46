/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it as UTF-8.
 */
package com.telnenia.face.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

	/**
	 * 读取assets下的文本文件
	 */
	public static String readFromAssets(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decoding once at the end keeps multibyte characters that straddle two chunks intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("读取assets失败: " + fileName, e);
		}
	}
}
