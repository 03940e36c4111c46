/*
 * Fills a picture grid with cells holding an image, an optional caption and a mark shown when a
 * SharedPreferences flag says that picture of the current set was bought. setmItemId switches
 * which set's flags are read and redraws the grid. getView reuses cells through a ViewHolder kept
 * in the view tag.
 */
package com.telnenia.face.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenia.oil.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表情网格适配器，已购买的表情显示购买标记
 */
public class PictureAdapter extends BaseAdapter {
	/**
	 * May be null, which hides every caption; otherwise it is read at the same position as images,
	 * so it must be at least as long.
	 */
	private String[] titles;
	private List<Integer> images;
	private Context context;
	private SharedPreferences prefs;
	private int mItemId = 0;//表情组

	public PictureAdapter(String[] titles, Integer[] images, Context context, SharedPreferences prefs) {
		this.titles = titles;
		// Copied into an ArrayList so clear can empty it, because the list from Arrays.asList
		// alone is fixed-size.
		this.images = new ArrayList<Integer>(Arrays.asList(images));
		this.context = context;
		this.prefs = prefs;
	}

	public void setmItemId(int itemId) {
		mItemId = itemId;
		notifyDataSetChanged();
	}

	public void clear() {
		images.clear();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.ivBuy = (ImageView) convertView.findViewById(R.id.ivBuy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.image.setImageResource(images.get(position));
		holder.title.setVisibility(titles == null ? View.GONE : View.VISIBLE);
		if (titles != null) {
			holder.title.setText(titles[position]);
		}
		// 与MainActivity.paySuccess写入的键一致：表情组 + 图片序号
		boolean bought = prefs.getBoolean(mItemId + "" + (position + 1), false);
		holder.ivBuy.setVisibility(bought ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
