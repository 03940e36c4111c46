/*
 * Shows the about screen by inflating activity_about once BaseActivity's onCreate has run.
 */
package com.telnenia.face.activity;

import android.os.Bundle;

import com.telnenia.oil.R;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
