/*
 * Holds one shared async HTTP client and builds request URLs for a payment gateway. The base
 * domain comes from the pay.domain system property. Two parallel tables of pay codes and prices
 * are meant to be read with the same index.
 */
package com.telnenia.face.util;

import com.loopj.android.http.AsyncHttpClient;

public class HttpUtil {

	private static AsyncHttpClient mHttpClient = new AsyncHttpClient();
	private static final String DOMAIN = System.getProperty("pay.domain", "http://sp.pay-gateway.example/v1"); //域名
	private static String[] mPayCode = {"300007370001","300007370002","300007370003","300007370004","300007370005","300007370006","300007370007","300007370008","300007370009","300007370010","300007370011","300007370012","300007370013","300007370014","300007370015","300007370016"}; //计费代码

	private static String[] mPrice = {"2" ,"3","4","5","6","7","8","9","11","12","13","14","15","17","18","19"}; // 价格

	/**
	 * 获取HttpClient对象
	 * @return AsyncHttpClient
	 */
	public static AsyncHttpClient getInstance() {
		return mHttpClient;
	}

	public static String getVerifyCodeUrl(String appId, String payCode, String tel) {
		return DOMAIN + "/api.php?AppID=" + appId + "&PayCode=" + payCode + "&ChannelID=YOUR_CHANNEL_ID&tel=" + tel;
	}

	public static String getPayMethodUrl(String midUrl, String code) {
		return DOMAIN + "/submit.php?" + midUrl+ "&verifyCode=" + code;
	}
	public static String getPayCode(int index) {
		// Any index at or beyond length-1 falls back to 0. With 16 codes, index 15 returns the
		// first code, "…0001".
		if (index >= mPayCode.length-1) {
			index =0;
		}
		return mPayCode[index];
	}
	public static String getPrice(int index) {
		// Uses the same fallback rule as getPayCode, so index 3 gives price "5", which pairs with
		// code "…0004".
		if (index >= mPrice.length-1) {
			index =0;
		}
		return mPrice[index];
	}
}
