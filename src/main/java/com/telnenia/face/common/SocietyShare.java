/*
 * Wraps one Umeng social service controller that registers sharing platforms and opens the share
 * panel. setShareContent is the entry point. It stores the context, which must be an Activity
 * because every handler casts it, registers Sina, QQ, QZone and WeChat handlers through
 * configPlatforms, and removes several platforms. It then attaches the same image to each
 * platform's content object and opens the panel. getUmSocialService exposes the same controller,
 * so the caller can route SSO activity results back to it.
 */
package com.telnenia.face.common;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class SocietyShare {
	/**
	 * Every SocietyShare asks the factory for the controller under the same descriptor string.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * Assigned in setShareContent; addQQQZonePlatform and addWXPlatform cast it to Activity, so
	 * they must run only after it is set.
	 */
	private Context context;

	/**
	 * 配置分享平台参数</br>
	 */
	public void configPlatforms() {
		// 添加新浪SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		// 添加QQ、QZone平台
		addQQQZonePlatform();

		// 添加微信、微信朋友圈平台
		addWXPlatform();
	}

	/**
	 * @功能描述 : 添加QQ、QZone平台支持
	 */
	public void addQQQZonePlatform() {
		// Credentials are read from Constants at call time, so reassigning those fields affects
		// the next share.
		String appId = Constants.QQ_APP_ID;
		String appKey = Constants.QQ_APP_KEY;
		// 添加QQ支持, 并且设置QQ分享内容的target url
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(
				(Activity) context, appId, appKey);	
		qqSsoHandler.setTargetUrl("http://www.umeng.com");
		qqSsoHandler.addToSocialSDK();

		// 添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				(Activity) context, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();
	}
	
	/**
	 * @功能描述 : 添加微信平台分享
	 */
	public void addWXPlatform() {
		// 注意：在微信授权的时候，必须传递appSecret
		String appId = Constants.WEIXIN_APP_ID;
		String appSecret = Constants.WEIXIN_APP_SECRET;
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler((Activity) context, appId,
				appSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler((Activity) context,
				appId, appSecret);
		// A second handler with the same credentials is registered with setToCircle(true), so
		// chats and Moments are added as separate platforms.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 * @功能描述 : 分享功能的统一接口
	 */
	public void setShareContent(final Context context, String title, String content,String umImage,int imgSrc,SocializeListeners.SnsPostListener listener) {
		// Stored first because configPlatforms, called next, casts this field.
		this.context = context;
		// 配置需要分享的相关平台
		configPlatforms();
		// 注册监听器
		mController.registerListener(listener);
		// Runs after configPlatforms has registered its handlers; a QZone handler is registered
		// again just below.
		mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN);
		// 添加新浪SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		// 添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context,
				Constants.QQ_APP_ID, Constants.QQ_APP_KEY);
		qZoneSsoHandler.addToSocialSDK();
		// 设置分享的内容
		mController
				.setShareContent(content);
		// 设置分享图片
		UMImage umImg = new UMImage(context, imgSrc);
		// This one UMImage, built from the drawable id, is reused by every platform content object
		// below.
		mController.setShareMedia(umImg);

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享标题
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl("http://www.umeng.com");
		weixinContent.setShareImage(umImg);
		mController.setShareMedia(weixinContent);

		// 设置朋友圈分享的内容
		CircleShareContent circleMedia = new CircleShareContent();
		// 设置分享图片,参数1为Context类型，参数2为图片资源id
		circleMedia.setShareImage(umImg);
		mController.setShareMedia(circleMedia);

		new UMImage(context, imgSrc).setTargetUrl("http://www.umeng.com/images/pic/social/integrated_3.png");

		// 设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		// 设置分享文字
		qzone.setTitle(title);
		// 设置分享图片
		qzone.setShareImage(umImg);
		mController.setShareMedia(qzone);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareImage(umImg);
		mController.setShareMedia(qqShareContent);

		TencentWbShareContent tencentShare = new TencentWbShareContent();
		mController.setShareMedia(tencentShare);
		// 打开分享面板, 不直接打开平台分享
		mController.openShare((Activity) context, false);
	}
	
	/**
	 * MainActivity.onActivityResult uses it to find the SSO handler for a request code.
	 */
	public UMSocialService getUmSocialService(){
		return mController;
	}
}
