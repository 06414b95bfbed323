package com.meltavio.mutisdk.library.api;

import android.app.Activity;
import android.content.Intent;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;

/**
 * Contract every channel SDK implements; games call it through MultiSdkInterfaceImpl rather than a
 * concrete SDK.
 */
public interface MultiSdkInterface {

	/**
	 * Starts the SDK; the result is reported through the callback rather than a return value.
	 */
	void gameInit(final SdkResultCallBack sdkResultCallBack);

	/**
	 * 登陆游戏
	 * @param activity
	 * @param screenLand 是否是横屏，0竖屏，1横屏
	 */
	void gameLogin(Activity activity,int screenLand, SdkResultCallBack sdkResultCallBack);

	/**
	 * 支付
	 * @param activity
	 * @param productId
	 * @param productName
	 * @param payPoint 计价点，1元人民币为100
	 * @param callBackInfo 透传信息
	 * @param callbackUrl 回调的接口地址
	 * @param ext 扩展参数 包含的参数key有  role_id 角色id，role_name角色名称，role_level角色等级，server_id服务器id，
	 * server_name服务器名称，product_desc商品描述，game_level关卡id，game_diamond游戏货币数量,game_guild公会名称，role_vip vip等级
	 * @param chargeType 优惠券标志  默认0   1：使用优惠券
	 * @param balance 充值 默认值0,1代表银行卡/帐户余额分开充值,2表示可以用银行卡或者帐户余额充值
	 */
	void gamePay(Activity activity, String productId, String productName, double payPoint,
			String callBackInfo, String callbackUrl,String ext, int chargeType,int balance, SdkResultCallBack sdkResultCallBack);


	/**
	 *
	 * @param shareType
	 * @param platform 平台类型,0 表示微信分享,1表示是qq分享,2表示微博分享
	 * @param scene  微信分享时,可选 0聊天界面,1朋友圈,2收藏
	 * @param activity
	 * @param title
	 * @param content
	 * @param url
	 * @param imagePath
	 * @param shareRet
	 * @param sdkResultCallBack
	 */
	void gameShare(int shareType, int platform,int scene, Activity activity, String title, String content,
				   String url, String imagePath, String shareRet, SdkResultCallBack sdkResultCallBack);

	/**
	 *
	 * @param roleInfo
	 * key ：
	 * role_id 当前登录角色Id(必填)
	 * game_area_id  所在区组Id(必填)
	 * game_area_name 所在区组名称(必填)
	 * game_role_name 当前游戏角色名(必填)
	 * game_role_balance (必填)
	 * game_role_vip  当前VIP等级(必填)
	 * game_party_name 帮派名称(必填)
	 * game_role_gender 游戏角色性别(选填)
	 * game_role_level (选填)
	 * game_role_power (选填)
	 * party_id (选填)
	 * foce_id (选填)
	 * party_roleid (选填)
	 * party_role_rank (选填)
	 * party_role_name (选填)
	 *
	 */
	void submitRoleInfo(HashMap roleInfo);
	/**
	 * Flat alternative to the map form, for callers that only have the basic role fields.
	 */
	void submitRoleInfo(String roleId, String roleName, long vipLevel, long level, String serverId,
						   String serverName);

	/**
	 * 切换账号回调
	 * @param activity
	 * @param sdkResultCallBack
	 */
	void setSwitchAccountListener(Activity activity,
			SdkResultCallBack sdkResultCallBack);


	/**
	 *  返回游戏登陆界面
	 * @param activity
	 * @param sdkResultCallBack
	 */
	void setBackToGameLoginListener(Activity activity,
			SdkResultCallBack sdkResultCallBack);


	/**
	 * 展示账号切换界面
	 * @param activity
	 * @param sdkResultCallBack
	 */
	void changeAccount(Activity activity,SdkResultCallBack sdkResultCallBack);

	/**
	 * Callers should expect the activity may be finished by this call, as both fallback
	 * implementations do.
	 */
	void showExitDialog(Activity activity, SdkResultCallBack sdkResultCallBack);

	/**
	 *
	 * @param activity
	 * @param extMap 扩展点映射表如下
	 * 1  标题 title
	 * 2  分组 group
	 * 3  用户是否打开 url ，0 总是询问，1选择“打开Url”，2 选择”否“
	 */
	void goToUserIdCardInputDialog(Activity activity,HashMap<String,String> extMap,SdkResultCallBack sdkResultCallBack);
	/**
	 * Registers the callback that receives the ID card input result.
	 */
	void setUserIdCardListener(Activity activity,SdkResultCallBack sdkResultCallBack);

	/**
	 * 进入论坛首次调用
	 * @param activity
	 * @param infoMap 扩展点映射表如下
	 * 1  标题title
	 * 2  标题title字体颜色 titleTextColor 默认白色
	 * 3  标题背景titleBg 默认橙色
	 * 4  分组 group
	 * 5  用户是否打开 url ，0 总是询问，1选择“打开Url”，2 选择”否“
	 * 6  用户是否同意覆盖 openUrl，0 总是询问，1用户选择“同意“，2用户选择”否"
	 * 7  是否支持进入个人中心，既可以跳转个人中心，没有处于未登陆状态 0
	 * 8  是否支持跳转到QQ群，0 不支持，1 支持
	 * 9  QQ群的 key 值 qqgroup_key
	 * 10 是否支持悬浮按钮 iconFlog, 0不显示icon 1显示icon,默认显示
	 * 11 是否支持悬浮按钮位置 iconPositionX iconPositionY
	 * 12 自定义向服务器传递的参数 params 通过 url 向后台传递，为长度为4~8，由大小写字母和下划线组成的字符串列表，同一字符串中间以@分割，如abcd@aed@teee
	 * 13   apiurl 在DEBUG模式下使用，修改api地址
	 */
	void goToForum(Activity activity, HashMap<String,String> infoMap,SdkResultCallBack sdkResultCallBack);

	/**
	 *
	 * @return 客服功能，没有集成时返回null
	 */
	SdkKefuHandler getSdkKefuInstance();
	/**
	 * Like getSdkKefuInstance, may return null when no voice support exists; both fallbacks do.
	 */
	SdkVoiceHandler getSdkVoiceInstance();



	// ------------------------------------------------------------------------------------------
	/** SDK接口 */
	/** 如果Activity的生命周期方法被覆盖，必须调用此方法 */

	void onStart(Activity activity);
	/**
	 * The lifecycle hooks below must be forwarded from the matching Activity callbacks so the SDK
	 * sees the same state changes.
	 */
	void onResume(Activity activity);
	void onPause(Activity activity);
	void onStop(Activity activity);
	void onDestroy(Activity activity);
	void onNewIntent(Activity activity, Intent intent);
	void onRestart(Activity activity);
	/**
	 * Forward unchanged so the SDK can match its own request codes.
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);


}
