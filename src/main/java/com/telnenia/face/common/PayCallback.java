package com.telnenia.face.common;

/**
 * 支付完成回调
 */
public interface PayCallback {
	/**
	 * 支付完成
	 */
	void paySuccess();
}
