/*
 * Base activity that shows a full-screen popup anchored at the bottom of a given layout and hides
 * it again. showPopup builds a new PopupWindow on every call and stores it in popupWindow, which
 * dismissPopup then reads, so showPopup must run first.
 */
package com.telnenia.face.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telnenia.oil.R;

public class BaseActivity extends ActionBarActivity {
	public PopupWindow popupWindow;

	/**
	 * 显示popupwindow
	 */
	public void showPopup(View popupView,RelativeLayout personLayout) {
		popupWindow = new PopupWindow(popupView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		//设置popuutWindow出现和消失动画
		popupWindow.setAnimationStyle(R.style.AnimPop);
		popupWindow.setFocusable(true);//获取焦点
		// The background drawable is set along with focus so the popup handles touches and the
		// back key itself.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置透明
		popupWindow.showAtLocation(personLayout , Gravity.BOTTOM, 0, 0);
		
	}
	
	public void dismissPopup() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();//隐藏popupWindow
		}
	}

}
