/*
 * Resolves drawable resource ids for a numbered series of images that share a face name, and
 * returns them in order.
 */
package com.telnenia.face.entity;

import android.content.Context;

import com.telnenia.face.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class InitDate {

	public int[] images = null;

	public static Integer[] startDate(Context context,String faceName,int type) {
		int faceSize=20;
		if (type==0) {
			faceSize=20;
		}else if (type==1) {
			faceSize=20;
		}

		List<Integer> list =new ArrayList<Integer>();
		for (int i = 1; i <= faceSize; i++) {
			// For faceName "smile", the names run from smile_1 to smile_20, and ResUtil resolves
			// each name to a drawable id.
			String imgName = faceName + "_" + i;
			list.add(ResUtil.getDrawableResId(context, imgName));
		}
		// The array passed in has length 1, so toArray allocates a new Integer array sized to the
		// list's 20 entries.
		return list.toArray(new Integer[1]);
	}

}
