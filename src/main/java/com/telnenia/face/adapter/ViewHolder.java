/*
 * Holds two image views and a title view for one adapter cell.
 */
package com.telnenia.face.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	public ImageView image;
	public TextView title;
	public ImageView ivBuy;

}
