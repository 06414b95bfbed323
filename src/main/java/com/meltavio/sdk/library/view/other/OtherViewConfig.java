package com.meltavio.sdk.library.view.other;

/**
 * 帮助相关弹窗配置信息
 */
public class OtherViewConfig {
	//其它VIEWCONFIG common key
	//帮助中心
	public static final String OTHERVIEW_HELP = "help";
	//服务条款/隐私协议
	public static final String OTHERVIEW_SERVICEITEM = "serviceItem";
	//找回密码
	public static final String OTHERVIEW_FORGETPASSWORD = "forgetpassword";
}
