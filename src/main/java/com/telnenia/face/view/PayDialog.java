/*
 * Shows a two-step payment dialog. The user enters a phone number to request a verification code,
 * and the gateway's reply supplies a transaction string kept in mUrlHead. Paying then sends that
 * string together with the typed code. builder() must run before show() or any click, because it
 * inflates the views, creates the Dialog and wires both click listeners. A successful payment
 * dismisses the dialog and notifies the optional PayCallback.
 */
package com.telnenia.face.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.telnenia.face.common.PayCallback;
import com.telnenia.face.util.DisplayUtil;
import com.telnenia.face.util.HttpUtil;
import com.telnenia.oil.R;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog implements View.OnClickListener {
	private Context mContext;
	private Dialog mDialog;
	private EditText mEtTel, mEtCode;
	private TextView mTvGetCode, mTvPrice;
	private Button mBtnPay;
	private String mPayCode;
	private String mPrice;
	private PayCallback mPayCallback;
	/**
	 * Set only when a code request succeeds. It is inserted unchanged as the query part of the
	 * submit URL, and while it is empty the pay button refuses to proceed.
	 */
	private String mUrlHead;

	public PayDialog(Context context, String payCode, String price) {
		this.mContext = context;
		this.mPrice = price;
		this.mPayCode = payCode;
	}

	public PayDialog builder() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order, null);
		LinearLayout root = (LinearLayout) view.findViewById(R.id.root);
		mEtTel = (EditText) view.findViewById(R.id.et_tel);
		mEtCode = (EditText) view.findViewById(R.id.et_code);
		mTvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
		mTvPrice = (TextView) view.findViewById(R.id.tv_price);
		mBtnPay = (Button) view.findViewById(R.id.btn_pay);
		mTvPrice.setText("￥：" + mPrice);

		mDialog = new Dialog(mContext, R.style.ShareDialog);
		mDialog.setContentView(view);

		// The content width is 76% of the screen width, truncated to an int. For example, a 1080
		// px screen gives 820 px.
		root.setLayoutParams(new FrameLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.76f), LinearLayout.LayoutParams.WRAP_CONTENT));

		mTvGetCode.setOnClickListener(this);
		mBtnPay.setOnClickListener(this);

		return this;
	}
	public PayDialog setPayCallback(PayCallback callback) {
		this.mPayCallback = callback;
		return this;
	}

	public void show() {
		mDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_get_code:
				String tel = mEtTel.getText().toString().trim();
				if (TextUtils.isEmpty(tel)) {
					Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the length is checked, so any 11 characters left after trimming pass,
				// whether digits or not.
				if (tel.length() != 11) {
					Toast.makeText(mContext, "非法手机号码", Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(mContext, "请稍等...", Toast.LENGTH_SHORT).show();
				String url = HttpUtil.getVerifyCodeUrl("YOUR_APP_ID", mPayCode, tel);
				Log.i("PayDialog", "url: " + url);
				HttpUtil.getInstance().get(url, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						if (response != null) {
							Log.i("PayDialog", response.toString());
							try {
								// getString throws if a key is missing. The catch then skips the
								// toasts and leaves mUrlHead unchanged.
								String code = response.getString("code");
								String msg = response.getString("msg");
								// A code of "0" means the gateway accepted the request. Any
								// earlier transaction string is then replaced by the new one.
								if ("0".equals(code)) {
									Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
									mUrlHead = response.getString("transationId");
								} else {
									Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Toast.makeText(mContext, "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				});
				break;

			case R.id.btn_pay:
				// Blocks payment until a code request has succeeded and stored its transaction
				// string.
				if (TextUtils.isEmpty(mUrlHead)) {
					Toast.makeText(mContext, "请先获取验证码", Toast.LENGTH_SHORT).show();
					return;
				}
				String code = mEtCode.getText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
					return;
				}
				String urlPay = HttpUtil.getPayMethodUrl(mUrlHead, code);
				// The logged URL replaces the verification code with asterisks, while the real
				// code is sent in urlPay.
				Log.i("PayDialog", "urlPay: " + HttpUtil.getPayMethodUrl(mUrlHead, "***"));
				HttpUtil.getInstance().get(urlPay, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						if (response != null) {
							try {
								String code = response.getString("code");
								String msg = response.getString("msg");
								// The gateway's message is shown whatever the code is, before the
								// check for success.
								Toast.makeText(mContext	, msg, Toast.LENGTH_SHORT).show();
								if ("0".equals(code)) {
									// The dialog closes and the callback fires only when the pay
									// reply's code is "0".
									mDialog.dismiss();
									if (mPayCallback != null) {
										mPayCallback.paySuccess();
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						// A failed pay request shows nothing to the user, and the dialog stays
						// open for another try.
						super.onFailure(statusCode, headers, throwable, errorResponse);
					}
				});
				break;
		}
	}
}
