/*
 * Shows a grid of emoticon images for one of two groups, opens a full-screen preview popup when a
 * cell is tapped, and lets the user share the previewed image or buy the whole group. Purchases
 * are recorded in the "SesameOil" SharedPreferences, which are also passed to the grid adapter:
 * key "<group>" marks a bought group and "<group><item>" marks a bought item. numId, isDownId and
 * positionId describe what a pending payment is for. paySuccess or MyBillingListener.onResult turn
 * that into preference writes and refresh the button state.
 */
package com.telnenia.face.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.migu.sdk.api.MiguSdk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;
import com.telnenia.face.adapter.PictureAdapter;
import com.telnenia.face.common.PayCallback;
import com.telnenia.face.common.SocietyShare;
import com.telnenia.face.entity.InitDate;
import com.telnenia.face.util.ClickCheckUtil;
import com.telnenia.face.util.DomManager;
import com.telnenia.face.util.Element;
import com.telnenia.face.util.FileUtil;
import com.telnenia.face.util.ResUtil;
import com.telnenia.face.view.PayDialog;
import com.telnenia.oil.R;

public class MainActivity extends BaseActivity implements View.OnClickListener, PayCallback{
	private String picStatic = "oil";// 图片资源名前缀
	//表情组 0= 摩丝摩丝 1= 哈咪猫
	private int isDownId = 0;//当前表情组
	/**
	 * "00" means a single-item payment and "01" a whole-group payment; paySuccess and makeTrue
	 * branch on it.
	 */
	private String numId = "00";//支付的类型
	/**
	 * 1-based number of the last tapped cell, so position 0 gives 1; it forms the second half of
	 * an item key.
	 */
	private int positionId=1;	
	private String picName;
	private RelativeLayout personLayout;
	private PictureAdapter adapter;
	private GridView gridView;
	private String[] titles = null;
	private TextView about;
	private Integer[] images = null;
	private View popupViewShow;// popupview
	private ImageView imageBig;
	private LinearLayout share;
	private ImageView exit;
	private SharedPreferences prefs = null;
	private AlertDialog adRef = null;
	private Button btDownload;
	private Element mItemList;
	private SocietyShare mSocietyShare;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		images = InitDate.startDate(MainActivity.this, picStatic, 0);//图片地址全部到这里加载 就只需要在这里设置是哪个表情
		prefs = getSharedPreferences("SesameOil", MODE_PRIVATE);
		// initDate must run before initListener, initPic and showIsDown, because it looks up the
		// views those methods touch.
		initDate();//初始化画面
		initListener();
		initPic(0);//初始化图片 0为默认摩丝摩丝表情
		choosePic();//点击图片事件
		showIsDown(0);//显示购买状态
	}

	
	public void initDate(){
		getSupportActionBar().hide();//隐藏标题
		popupViewShow = View.inflate(this, R.layout.view_popup_show, null);//加载popup布局
		imageBig = (ImageView)popupViewShow.findViewById(R.id.imageBig);
		exit = (ImageView)popupViewShow.findViewById(R.id.exit);
		share = (LinearLayout)popupViewShow.findViewById(R.id.share);
		personLayout = (RelativeLayout)findViewById(R.id.person_layout);//获取popupwindow挂载的布局
		gridView = (GridView)findViewById(R.id.gridview);
		about = (TextView) findViewById(R.id.about);
		btDownload = (Button) findViewById(R.id.btDownload);
		// billing.xml from assets is parsed into an element tree, and only its itemList child is
		// kept.
		String data = FileUtil.readFromAssets(this,
				"billing.xml");
		Element docEle = DomManager.parseData(data);
		mItemList = docEle.find("itemList");

	}
	
	public void initListener(){
		exit.setOnClickListener(this);
		about.setOnClickListener(this);
		share.setOnClickListener(this);
		btDownload.setOnClickListener(this);
		findViewById(R.id.titleNanme).setOnClickListener(this);
	}
	
	/**
	 * Reloads image ids for group num, empties the previous adapter and installs a new one, so the
	 * grid shows only the chosen group.
	 */
	public void initPic(int num){
		
		images = InitDate.startDate(MainActivity.this, picStatic,num);
		
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		adapter = new PictureAdapter(titles, images, this,prefs);
		gridView.setAdapter(adapter);
		
	}
	
	/**
	 * 选择图片
	 */
	public void choosePic(){
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				// Taps for which ClickCheckUtil.isFastClick returns true are ignored.
				if (!ClickCheckUtil.isFastClick()) {
					//下载表情  positionId给支付用
					picName = picStatic + "_" + (position + 1);
					positionId = position+1;
					// Reset to "00" so a payment made after this preview is recorded as a single
					// item.
					numId = "00";
					//显示popupWindow
					showPopup(popupViewShow, personLayout);
					imageBig.setImageResource(ResUtil.getDrawableResId(
							MainActivity.this,
							picName + "_g"));
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 标题
		case R.id.titleNanme:
			final CharSequence[] items = { "摩丝摩丝", "哈咪猫" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择表情");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {

					// initPic runs first because it replaces the adapter, and setmItemId must
					// reach the new one; item is 0 or 1, matching the items array.
					initPic(item);
					isDownId = item;
					adapter.setmItemId(isDownId);
					showIsDown(isDownId);//显示下载

				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;
			
		case R.id.btDownload:
			//购买整套表情 01
			if (!ClickCheckUtil.isFastClick()) {
				new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("该部表情尚未全部购买，是否直接购买").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								// Set before the dialog opens so that paySuccess takes the
								// whole-group branch.
								numId = "01";	
								PayDialog pd = new PayDialog(MainActivity.this, "300007370016", "19").builder().setPayCallback(MainActivity.this);
								pd.show();	
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}

			
			break;
			
		case R.id.about:
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.exit:
			dismissPopup();
			break;
		case R.id.share:
			
			mSocietyShare = new SocietyShare();
			// Shares the "_g" drawable of the last previewed cell; picName is set only by a grid
			// tap.
			mSocietyShare.setShareContent(MainActivity.this,"芝麻油表情" , getString(R.string.content), "", ResUtil.getDrawableResId(MainActivity.this,picName+"_g"), mShareCallbackListener);
			
			break;
		}
	}
	
	
	
	public void showIsDown(int item){
		// The key is the group index alone, for example "1", and only whole-group purchases write
		// it; when it is true the button is disabled.
		if(prefs.getBoolean(item+"", false)){
			btDownload.setText("已购买");
			btDownload.setClickable(false);
		}else{
			btDownload.setText(R.string.btn_content);
			btDownload.setClickable(true);
		}
		
	}
	
	private SocializeListeners.SnsPostListener mShareCallbackListener = new SocializeListeners.SnsPostListener() {
		@Override
		public void onStart() {
		}
		@Override
		public void onComplete(SHARE_MEDIA platform, int status,SocializeEntity entity) {
			// Only QQ with status 40002 is handled, with a toast saying the QQ client is not
			// installed; every other result is ignored.
			if (SHARE_MEDIA.QQ.name().equalsIgnoreCase(platform.name()) && status == 40002) {
				Toast.makeText(MainActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
			}
		}
	};
	

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	/**
	 * 使用SSO授权必须添加如下代码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relies on mSocietyShare having been created by a share tap, then passes the result to
		// the SSO handler registered for this request code.
		UMSsoHandler ssoHandler = mSocietyShare.getUmSocialService().getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void paySuccess() {
		SharedPreferences.Editor edit = prefs.edit();
		// Example for group 1: a single item at cell 5 writes key "15", while a whole group writes
		// "1" plus "11" through "140", 41 keys in all.
		if (numId.equals("00")) {
			edit.putBoolean(isDownId+""+positionId, true);	
				
		} else {
			edit.putBoolean(isDownId+"", true);	
			for (int i = 1; i <= 40; i++) {
				edit.putBoolean(isDownId+""+i, true);	
			}
		}
		edit.commit();
		// 刷新显示已下载
		showIsDown(isDownId);
		// The adapter is notified after the commit so that the grid redraws from the updated
		// preferences.
		adapter.notifyDataSetChanged();//刷新界面
	}
	
	
	/**
	 * 计费回调接口
	 * 
	 */
	class MyBillingListener implements MiguSdk.IPayCallback {
		/**
		 * Makes the same preference writes as paySuccess, but refreshes only the button and not
		 * the grid.
		 */
		public void makeTrue() {
			SharedPreferences.Editor edit = prefs.edit();
			if (numId.equals("00")) {
				edit.putBoolean(isDownId+""+positionId, true);
			} else {
				edit.putBoolean(isDownId+"", true);
				for (int i = 1; i <= 40; i++) {
					edit.putBoolean(isDownId+""+i, true);
				}
			}
			edit.commit();
			showIsDown(isDownId);
		}

		public void onResult(int resultCode, String[] itemIds, Object extra) {
			// Only code 1 records the purchase; codes 2 and 3 just show failure or cancel toasts,
			// and other codes do nothing.
			switch (resultCode) {
			case 1:
				Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				makeTrue();		
				break;
			case 2:
				Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}


}
