package com.quavivex.drtt.aligames;

public final class R {
	public static final class attr {
		public static final int leftDownCorner = 0x7f010009;
		public static final int leftUpCorner = 0x7f01000a;
		public static final int rightDownCorner = 0x7f01000b;
		public static final int rightUpCorner = 0x7f01000c;
		// 自定义控件属性
		public static final int roundHeight2 = 0x7f01000d;
		public static final int roundWidth2 = 0x7f01000e;
	}

	public static final class color {
		public static final int colorAccent = 0x7f040000;
		public static final int colorPrimary = 0x7f040001;
		public static final int colorPrimaryDark = 0x7f040002;
		public static final int textColor = 0x7f04000a;
		public static final int tranlate = 0x7f04000b;
		public static final int transparentColorPrimary = 0x7f04000c;
		public static final int white = 0x7f04000d;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f050000;
		public static final int activity_vertical_margin = 0x7f050001;
		public static final int hand_ysdk_button_radius = 0x7f050007;
	}

	public static final class drawable {
		public static final int bg_loading_view = 0x7f060037;
		public static final int hand_float_box = 0x7f060001;

		public static final int hand_neterror = 0x7f060009;
		public static final int hand_online_shape_corner_login = 0x7f06000a;
		public static final int hand_online_shape_corner_login_edit_bg = 0x7f06000b;
		public static final int hand_online_shape_corner_login_title_bg = 0x7f06000c;
		public static final int hand_online_shape_corner_login_title_bg_demo = 0x7f06000d;
		public static final int hand_progress = 0x7f06000e;

		public static final int hand_progress_wait_loading = 0x7f06000f;
		public static final int hand_setting_tuijian_default = 0x7f060010;
		public static final int hand_shape_bg_download_progress = 0x7f060011;
		public static final int hand_shape_corner = 0x7f060012;
		public static final int hand_shape_corner2 = 0x7f060013;
		public static final int hand_shape_corner3 = 0x7f060014;
		public static final int hand_shape_corner4 = 0x7f060015;
		public static final int hand_shape_corner_gameexit_bg = 0x7f060016;
		public static final int hand_shape_corner_gameexit_cancel = 0x7f060017;
		public static final int hand_shape_corner_gameexit_true = 0x7f060018;
		public static final int hand_shape_corner_hisusernamelist_bg = 0x7f060019;
		public static final int hand_shape_corner_input_bg = 0x7f06001a;
		public static final int hand_shape_corner_payweb = 0x7f06001b;
		public static final int hand_shape_corner_phoneverifcode = 0x7f06001c;
		public static final int hand_shape_corner_pop_changeaccount = 0x7f06001d;
		public static final int hand_shape_corner_touristalert = 0x7f06001e;
		public static final int hand_shape_round_white_pay = 0x7f06001f;
		public static final int hand_shape_stroke = 0x7f060020;
		public static final int hand_share_icon = 0x7f060021;

		public static final int hand_ysdk_shape_corner_guest = 0x7f060022;
		public static final int hand_ysdk_shape_corner_qq = 0x7f060023;
		public static final int hand_ysdk_shape_corner_wx = 0x7f060024;
		public static final int ic_launcher = 0x7f060025;
		public static final int icon = 0x7f02001f;
		public static final int pause_publish = 0x7f020020;
		public static final int pushnotification_largeicon = 0x7f020021;
		public static final int pushnotification_smallicon = 0x7f020022;

		public static final int sdk_init_loading = 0x7f020023;
		public static final int watermark = 0x7f020024;
	}

	public static final class id {
		public static final int activity_help = 0x7f070006;
		public static final int activity_home = 0x7f070007;
		public static final int activity_login_select = 0x7f070008;
		public static final int activity_main = 0x7f070009;
		public static final int activity_pay_web = 0x7f07000a;
		public static final int activity_setting = 0x7f07000b;
		public static final int androidid = 0x7f07000c;
		public static final int bindingPhone = 0x7f07000e;
		public static final int btn_login = 0x7f070010;
		public static final int btn_register = 0x7f070011;
		public static final int changeAccountBtn = 0x7f070013;
		public static final int download = 0x7f070015;
		public static final int getUnionDeviceId = 0x7f070019;
		public static final int goShare = 0x7f07001a;
		public static final int goToUserIdCard = 0x7f07001b;
		public static final int hideFloatView = 0x7f07001e;

		public static final int id_help_wv = 0x7f070025;
		public static final int id_id_layoutsetting_wv_content_error = 0x7f070026;
		public static final int id_layout_changeaccount_pop_tv = 0x7f07002a;
		public static final int id_layout_changeaccount_pop_tv_username = 0x7f07002b;
		public static final int id_layout_exit_false = 0x7f07002c;
		public static final int id_layout_exit_true = 0x7f07002d;
		public static final int id_layout_floatviewhandler_iv = 0x7f07002e;
		public static final int id_layout_gameexit_cancel = 0x7f070031;
		public static final int id_layout_gameexit_true = 0x7f070032;
		public static final int id_layout_progress_msg = 0x7f070037;
		public static final int id_layout_touristalert_quick_false = 0x7f07003b;
		public static final int id_layout_touristalert_quick_true = 0x7f07003c;
		public static final int id_layout_txlive_palyer_leftview = 0x7f07003d;
		public static final int id_layout_txlive_palyer_rightview = 0x7f07003e;
		public static final int id_layout_update_download_progress_pb = 0x7f07003f;
		public static final int id_layout_update_force_true = 0x7f070040;
		public static final int id_layout_update_noforce_false = 0x7f070041;
		public static final int id_layout_update_noforce_true = 0x7f070042;
		public static final int id_layout_view_pay_viewleft = 0x7f070043;
		public static final int id_layout_view_pay_viewright = 0x7f070044;
		public static final int id_layout_view_pay_wv = 0x7f070045;
		public static final int id_layout_view_realname_auth_et_idcardnum = 0x7f070046;
		public static final int id_layout_view_realname_auth_et_realname = 0x7f070047;
		public static final int id_layout_view_realname_auth_iv_close = 0x7f070048;
		public static final int id_layout_view_realname_auth_iv_submit = 0x7f070049;
		public static final int id_layoutlistviewpop_lv = 0x7f07004a;
		public static final int id_layoutnamelist_delete = 0x7f07004b;
		public static final int id_layoutnamelist_icon = 0x7f07004c;
		public static final int id_layoutnamelist_text = 0x7f07004d;
		public static final int id_layoutsetting_iv_back = 0x7f07004e;
		public static final int id_layoutsetting_tv_title = 0x7f07004f;
		public static final int id_layoutsetting_wv_content = 0x7f070050;
		public static final int id_loginSelect_milianglogin_hasquick = 0x7f070051;
		public static final int id_loginSelect_milianglogin_more = 0x7f070052;
		public static final int id_loginSelect_morelogin_more = 0x7f070053;

		public static final int id_loginSelect_page1_more_iv = 0x7f070054;
		public static final int id_loginSelect_page1_more_ll = 0x7f070055;
		public static final int id_loginSelect_page1_more_tv = 0x7f070056;
		public static final int id_loginSelect_page1_phone_iv = 0x7f070057;
		public static final int id_loginSelect_page1_phone_ll = 0x7f070058;
		public static final int id_loginSelect_page1_phone_tv = 0x7f070059;
		public static final int id_loginSelect_page1_quick_iv = 0x7f07005a;
		public static final int id_loginSelect_page1_quick_ll = 0x7f07005b;
		public static final int id_loginSelect_page1_quick_tv = 0x7f07005c;
		public static final int id_loginSelect_page1_wx_iv = 0x7f07005d;
		public static final int id_loginSelect_page1_wx_ll = 0x7f07005e;
		public static final int id_loginSelect_page1_wx_tv = 0x7f07005f;

		public static final int id_loginSelect_qqlogin_hasquick = 0x7f070060;
		public static final int id_loginSelect_weixinlogin_hasquick = 0x7f070061;
		public static final int id_loginSelect_weixinlogin_more = 0x7f070062;
		public static final int id_login_etName = 0x7f070063;
		public static final int id_login_etPassword = 0x7f070064;
		public static final int id_login_forgetPassword = 0x7f070065;
		public static final int id_login_iv_help = 0x7f070066;
		public static final int id_login_iv_indicator_down = 0x7f070067;
		public static final int id_login_iv_indicator_up = 0x7f070068;
		public static final int id_login_iv_psw_close = 0x7f070069;

		public static final int id_login_iv_psw_open = 0x7f07006a;
		public static final int id_login_iv_qq = 0x7f07006b;
		public static final int id_login_iv_wx = 0x7f07006c;
		public static final int id_login_line = 0x7f07006d;
		public static final int id_login_ll_nametext = 0x7f07006e;
		public static final int id_login_ll_pswtext = 0x7f07006f;
		public static final int id_login_lv_historyinfo = 0x7f070070;
		public static final int id_login_register_go = 0x7f070071;
		public static final int id_login_tv_notice = 0x7f070072;
		public static final int id_loginselect_ll_loginType = 0x7f070073;
		public static final int id_loginselect_login_page_1 = 0x7f070074;
		public static final int id_loginselect_login_page_2 = 0x7f070075;
		public static final int id_loginselect_login_page_3 = 0x7f070076;
		public static final int id_loginselect_login_page_4 = 0x7f070077;
		public static final int id_loginselect_login_page_5 = 0x7f070078;
		public static final int id_loginselect_login_page_6 = 0x7f070079;

		public static final int id_loginselect_login_page_7 = 0x7f07007a;
		public static final int id_loginselect_page1_iv_back = 0x7f07007b;
		public static final int id_loginselect_page2_iv_back = 0x7f07007c;
		public static final int id_loginselect_page2_ll_loginbyaccount = 0x7f07007d;
		public static final int id_loginselect_page3_btn_login = 0x7f07007e;
		public static final int id_loginselect_page3_et_psw = 0x7f07007f;
		public static final int id_loginselect_page3_et_username = 0x7f070080;
		public static final int id_loginselect_page3_iv_back = 0x7f070081;
		public static final int id_loginselect_page3_iv_eye_close = 0x7f070082;
		public static final int id_loginselect_page3_iv_eye_open = 0x7f070083;
		public static final int id_loginselect_page3_tv_findpsw = 0x7f070084;
		public static final int id_loginselect_page4_btn_login = 0x7f070085;
		public static final int id_loginselect_page4_et_phonenum = 0x7f070086;
		public static final int id_loginselect_page4_iv_back = 0x7f070087;
		public static final int id_loginselect_page4_iv_reset = 0x7f070088;
		public static final int id_loginselect_page4_ll_toselectlogin = 0x7f070089;
		public static final int id_loginselect_page5_btn_registerandlogin = 0x7f07008a;
		public static final int id_loginselect_page5_et_phonemsg = 0x7f07008b;
		public static final int id_loginselect_page5_et_setpsw = 0x7f07008c;
		public static final int id_loginselect_page5_iv_back = 0x7f07008d;
		public static final int id_loginselect_page5_iv_reset = 0x7f07008e;
		public static final int id_loginselect_page5_tv_agree = 0x7f07008f;
		public static final int id_loginselect_page5_tv_phonenum = 0x7f070090;
		public static final int id_loginselect_page5_tv_reacquire = 0x7f070091;
		public static final int id_loginselect_page6_iv_back = 0x7f070092;
		public static final int id_loginselect_page6_ll_phonecodelogin_part = 0x7f070093;
		public static final int id_loginselect_page6_ll_phonecodelogin_part_change = 0x7f070094;
		public static final int id_loginselect_page6_ll_phonecodelogin_part_input = 0x7f070095;
		public static final int id_loginselect_page6_ll_phonecodelogin_part_phonenumshow = 0x7f070096;
		public static final int id_loginselect_page6_ll_phonecodelogin_part_reacquire = 0x7f070097;
		public static final int id_loginselect_page6_ll_pswlogin_part = 0x7f070098;
		public static final int id_loginselect_page6_ll_pswlogin_part_change = 0x7f070099;
		public static final int id_loginselect_page6_ll_pswlogin_part_findpsw = 0x7f07009a;
		public static final int id_loginselect_page6_ll_pswlogin_part_input = 0x7f07009b;
		public static final int id_loginselect_page6_ll_pswlogin_part_login = 0x7f07009c;
		public static final int id_loginselect_page6_ll_pswlogin_part_phonenumshow = 0x7f07009d;
		public static final int id_loginselect_page7_btn_login = 0x7f07009e;
		public static final int id_loginselect_page7_iv_changeaccount_icon = 0x7f07009f;
		public static final int id_loginselect_page7_iv_changeaccount_indicator = 0x7f0700a0;
		public static final int id_loginselect_page7_ll_changeaccount = 0x7f0700a1;
		public static final int id_loginselect_page7_ll_toselectlogin = 0x7f0700a2;
		public static final int id_loginselect_page7_ll_toselectlogin_text = 0x7f0700a3;
		public static final int id_loginselect_page7_tv_changeaccount_text = 0x7f0700a4;
		public static final int id_loginview_page_gameregister_yijianzhuce = 0x7f0700d3;
		public static final int id_loginview_page_gameregister_yijianzhuce_iv_back = 0x7f0700d6;
		public static final int id_loginview_page_gameregister_yijianzhuce_iv_title = 0x7f0700d8;
		public static final int id_payweb_back = 0x7f0700e8;
		public static final int id_payweb_ll_topBar = 0x7f0700e9;
		public static final int id_payweb_testPay = 0x7f0700ea;
		public static final int id_payweb_viewleft = 0x7f0700eb;
		public static final int id_payweb_viewright = 0x7f0700ec;
		public static final int id_payweb_wv_pay = 0x7f0700ed;
		public static final int id_register_deleteName = 0x7f0700ee;
		public static final int id_register_deletePassword = 0x7f0700ef;
		public static final int id_register_iv_help = 0x7f0700f0;
		public static final int id_register_password = 0x7f0700f1;
		public static final int id_register_quickReg = 0x7f0700f2;
		public static final int id_register_tiaokuan = 0x7f0700f3;
		public static final int id_register_tiaokuan_old = 0x7f0700f4;
		public static final int id_register_toLgin = 0x7f0700f5;
		public static final int id_register_userName = 0x7f0700f6;
		public static final int id_sdk_pop_layout = 0x7f0700f7;
		public static final int id_sdk_share_WX = 0x7f0700f8;
		public static final int id_sdk_share_collection = 0x7f0700f9;
		public static final int id_sdk_share_main_view = 0x7f0700fa;
		public static final int id_sdk_share_pengyouquan = 0x7f0700fb;
		public static final int id_selectlogin_page1_gameicon = 0x7f0700fc;
		public static final int id_selectlogin_quxiaojian_cancel = 0x7f0700fd;
		public static final int id_setting_fl = 0x7f0700fe;
		public static final int id_setting_iv_back = 0x7f0700ff;
		public static final int id_setting_iv_gongjv = 0x7f070100;
		public static final int id_setting_iv_help = 0x7f070101;
		public static final int id_setting_iv_libao = 0x7f070102;
		public static final int id_setting_iv_shimingzhi = 0x7f070103;
		public static final int id_setting_iv_tuijian = 0x7f070104;
		public static final int id_setting_iv_usercenter = 0x7f070105;
		public static final int id_setting_ll_back = 0x7f070106;
		public static final int id_setting_ll_gongjv = 0x7f070107;
		public static final int id_setting_ll_help = 0x7f070108;
		public static final int id_setting_ll_libao = 0x7f070109;
		public static final int id_setting_ll_mime = 0x7f07010a;
		public static final int id_setting_ll_shimingzhi = 0x7f07010b;
		public static final int id_setting_ll_tuijian = 0x7f07010c;
		public static final int id_setting_tv_gongjv = 0x7f07010d;
		public static final int id_setting_tv_help = 0x7f07010e;
		public static final int id_setting_tv_libao = 0x7f07010f;
		public static final int id_setting_tv_shimingzhi = 0x7f070110;
		public static final int id_setting_tv_title = 0x7f070111;
		public static final int id_setting_tv_tuijian = 0x7f070112;
		public static final int id_setting_tv_usercenter = 0x7f070113;
		public static final int id_test_qqpay = 0x7f070114;
		public static final int id_wxentry_pb = 0x7f070118;
		public static final int leftText = 0x7f07011b;
		public static final int livePlayer = 0x7f07011e;
		public static final int loadingIv = 0x7f07011f;
		public static final int loadingTv = 0x7f070120;
		public static final int loginBtn = 0x7f070121;
		public static final int loginByQQBtn = 0x7f070122;
		public static final int loginByYsdkWxBtn = 0x7f070123;
		public static final int loginSelectBtn = 0x7f070124;
		public static final int move = 0x7f070126;
		public static final int othertest = 0x7f07012b;
		public static final int payBtn = 0x7f07012c;
		public static final int payBtn2 = 0x7f07012d;
		public static final int payBtn3 = 0x7f07012e;
		public static final int progress = 0x7f07012f;
		public static final int rightText = 0x7f070130;
		public static final int sdkkefu_close = 0x7f070133;
		public static final int sdkkefu_open = 0x7f070134;
		public static final int sdkkefu_set = 0x7f070135;
		public static final int sdkvoice_applymessagekey = 0x7f070136;
		public static final int sdkvoice_downloadVoice = 0x7f070137;
		public static final int sdkvoice_playVoice = 0x7f070138;
		public static final int sdkvoice_startRecord = 0x7f070139;

		public static final int sdkvoice_stopPlay = 0x7f07013a;

		public static final int sdkvoice_stopRecord = 0x7f07013b;
		public static final int sdkvoice_uploadvoice = 0x7f07013c;
		public static final int shareByWxBtn = 0x7f07013d;
		public static final int showExit = 0x7f07013e;
		public static final int showFloatView = 0x7f07013f;
		public static final int showHelpView = 0x7f070140;
		public static final int showLayout = 0x7f070141;
		public static final int showLoginDialog = 0x7f070142;
		public static final int showPayView = 0x7f070143;
		public static final int showSettingDialog = 0x7f070144;
		public static final int startPush = 0x7f070145;
		public static final int subRoleBtn = 0x7f070147;

		public static final int testHttpurl = 0x7f070148;

		public static final int testHttpurlRepeat = 0x7f070149;
		public static final int tv_text = 0x7f070154;
		public static final int verifyIDCard = 0x7f07014e;
		public static final int video_view = 0x7f07014f;
		public static final int video_view_test = 0x7f070150;
		public static final int wxInstall = 0x7f070151;
		public static final int ll_content = 0x7f070152;
		public static final int iv_icon = 0x7f070153;
	}

	public static final class layout {
		public static final int activity_main2 = 0x7f090000;
		public static final int hand_activity_blank = 0x7f090001;
		public static final int hand_activity_demo2 = 0x7f090002;
		public static final int hand_activity_help = 0x7f090003;
		public static final int hand_activity_home = 0x7f090004;
		public static final int hand_activity_login = 0x7f090005;
		public static final int hand_activity_login_select = 0x7f090006;
		public static final int hand_activity_mqqwallet_callbak = 0x7f090008;
		public static final int hand_activity_pay_web = 0x7f090009;
		public static final int hand_activity_pay_web2 = 0x7f09000a;
		public static final int hand_activity_pay_web_copy = 0x7f09000b;
		public static final int hand_activity_pay_web_l = 0x7f09000c;
		public static final int hand_activity_pay_web_p = 0x7f09000d;
		public static final int hand_activity_register = 0x7f09000e;
		public static final int hand_activity_setting = 0x7f09000f;
		public static final int hand_activity_test_1 = 0x7f090010;

		public static final int hand_activity_wxentry = 0x7f090011;
		public static final int hand_demo_activity_demo = 0x7f090012;
		public static final int hand_demo_main = 0x7f090013;
		public static final int hand_demo_main_multi = 0x7f090014;
		public static final int hand_layout_changeaccount_name_list = 0x7f090015;
		public static final int hand_layout_changeaccount_pop = 0x7f090016;
		public static final int hand_layout_exit = 0x7f090017;
		public static final int hand_layout_gameexit = 0x7f090018;
		public static final int hand_layout_helpviewhandler = 0x7f090019;

		public static final int hand_layout_ingame_fail_tip = 0x7f09001a;
		public static final int hand_layout_ingame_fail_tip_copy = 0x7f09001b;
		public static final int hand_layout_listview_pop = 0x7f09001c;
		public static final int hand_layout_login_select_phonelogin = 0x7f09001d;
		public static final int hand_layout_loginviewhandler = 0x7f09001e;
		public static final int hand_layout_multi_demo_activity_blankjump = 0x7f09001f;
		public static final int hand_layout_name_list = 0x7f090020;
		public static final int hand_layout_payviewhandler = 0x7f090021;
		public static final int hand_layout_setting_title_webview = 0x7f090022;

		public static final int hand_layout_settingviewhandler = 0x7f090023;
		public static final int hand_layout_touristalert = 0x7f090024;
		public static final int hand_layout_txliveplayerview = 0x7f090025;
		public static final int hand_layout_txlivepusherview = 0x7f090026;
		public static final int hand_layout_update_download_progress = 0x7f090027;
		public static final int hand_layout_update_force = 0x7f090028;
		public static final int hand_layout_update_noforce = 0x7f090029;

		public static final int hand_layout_view_realname_auth_land = 0x7f09002c;

		public static final int hand_multi_demo_main = 0x7f090031;

		public static final int hand_online_layout_view_pay = 0x7f09003d;

		public static final int hand_online_layout_view_pay_land = 0x7f09003e;

		public static final int hand_online_layout_view_pay_port = 0x7f09003f;

		public static final int hand_online_layout_view_pay_port_cp = 0x7f090040;

		public static final int hand_online_layout_view_user_center = 0x7f090043;

		public static final int hand_progress_dialog = 0x7f090044;

		public static final int hand_progress_dialog_left = 0x7f090045;
		public static final int hand_progress_wait = 0x7f090046;
		public static final int hand_share_select = 0x7f090047;
		public static final int hand_share_select2 = 0x7f090048;
		public static final int hand_share_select2_test = 0x7f090049;

		public static final int hand_windows = 0x7f09004a;
		public static final int hand_windows_test = 0x7f09004b;
		public static final int hand_windows_test2 = 0x7f09004c;
		public static final int loading_view = 0x7f09005c;
	}

	public static final class mipmap {
		public static final int hand_back_tb = 0x7f0a0002;

		public static final int hand_bangzhu1_tb = 0x7f0a0003;
		public static final int hand_bangzhu_tb = 0x7f0a0004;
		public static final int hand_cdl_q_d = 0x7f0a0005;
		public static final int hand_delete_tb = 0x7f0a0006;
		public static final int hand_dltb_k = 0x7f0a0007;
		public static final int hand_gametitle_icon = 0x7f0a0008;

		public static final int hand_gb_tb = 0x7f0a0009;
		public static final int hand_home_icon = 0x7f0a000a;
		public static final int hand_home_icon_click = 0x7f0a000b;
		public static final int hand_icon_move = 0x7f0a000c;
		public static final int hand_indicaor_right = 0x7f0a000d;

		public static final int hand_indicaor_up = 0x7f0a000e;
		public static final int hand_libao1_tb = 0x7f0a000f;
		public static final int hand_libao_tb = 0x7f0a0010;
		public static final int hand_loading = 0x7f0a0011;
		public static final int hand_login_account = 0x7f0a0012;
		public static final int hand_login_account_icon = 0x7f0a0013;
		public static final int hand_login_account_icon_account = 0x7f0a0014;
		public static final int hand_login_account_icon_phone = 0x7f0a0015;
		public static final int hand_login_account_icon_tourist = 0x7f0a0016;

		public static final int hand_login_account_icon_wx = 0x7f0a0017;
		public static final int hand_login_back_icon = 0x7f0a0018;
		public static final int hand_login_bar_1 = 0x7f0a0019;
		public static final int hand_login_bar_2 = 0x7f0a001a;
		public static final int hand_login_cancel_icon = 0x7f0a001b;
		public static final int hand_login_checkbox_icon = 0x7f0a001c;

		public static final int hand_login_checkbox_true_icon = 0x7f0a001d;
		public static final int hand_login_indicator_down = 0x7f0a001e;
		public static final int hand_login_indicator_up = 0x7f0a001f;
		public static final int hand_login_more = 0x7f0a0020;
		public static final int hand_login_phone = 0x7f0a0021;
		public static final int hand_login_phoneverifcode = 0x7f0a0022;

		public static final int hand_login_psw_icon = 0x7f0a0023;

		public static final int hand_login_quick = 0x7f0a0024;
		public static final int hand_login_recommended = 0x7f0a0025;
		public static final int hand_login_wx = 0x7f0a0026;
		public static final int hand_loginbymiliang_icon = 0x7f0a0027;
		public static final int hand_loginbyqq_icon = 0x7f0a0028;
		public static final int hand_loginbyweixin_icon = 0x7f0a0029;

		public static final int hand_luntan1_tb = 0x7f0a002a;
		public static final int hand_luntan_tb = 0x7f0a002b;
		public static final int hand_marquee_message_img = 0x7f0a002c;
		public static final int hand_online_icon_warn = 0x7f0a004a;
		public static final int hand_online_login_icon_x = 0x7f0a004e;

		public static final int hand_qq_login = 0x7f0a0060;
		public static final int hand_qq_logo_48 = 0x7f0a0061;

		public static final int hand_setting_tuijian_click = 0x7f0a0062;
		public static final int hand_setting_tuijian_default = 0x7f0a0063;
		public static final int hand_share_col_icon = 0x7f0a0064;

		public static final int hand_share_weixin2_icon = 0x7f0a0065;
		public static final int hand_share_weixin_icon = 0x7f0a0066;

		public static final int hand_shiming1_tb = 0x7f0a0067;
		public static final int hand_shiming_tb = 0x7f0a0068;
		public static final int hand_user_pwd_eye_close = 0x7f0a0069;

		public static final int hand_user_pwd_eye_open = 0x7f0a006a;

		public static final int hand_wait_load_outer = 0x7f0a006b;
		public static final int hand_wenti_tb = 0x7f0a006c;
		public static final int hand_word_realnameauth = 0x7f0a006e;
		public static final int hand_wx_logo = 0x7f0a0070;
		public static final int hand_wx_logo_48 = 0x7f0a0071;

		public static final int hand_xl1_tb = 0x7f0a0072;
		public static final int hand_xl2_tb = 0x7f0a0073;
		public static final int hand_xqd_h_d = 0x7f0a0074;

		public static final int hand_xzdl_x = 0x7f0a0075;
		public static final int hand_yjin_tb = 0x7f0a0076;
		public static final int hand_yjin_tb_indicator = 0x7f0a0077;

		public static final int hand_yjin_tb_left = 0x7f0a0078;
		public static final int hand_youxi_icon = 0x7f0a0079;
	}

	public static final class string {
		public static final int app_name = 0x7f0b0000;
		public static final int hand_check_password = 0x7f0b0002;

		public static final int hand_check_userName = 0x7f0b0003;
		public static final int hand_confirm_hint = 0x7f0b0004;
		public static final int hand_error_pass = 0x7f0b0005;
		public static final int hand_error_user = 0x7f0b0006;
		public static final int hand_login = 0x7f0b0007;
		public static final int hand_login_success = 0x7f0b0008;

		public static final int hand_pass_hint = 0x7f0b0009;
		public static final int hand_register = 0x7f0b000a;
		public static final int hand_register_success = 0x7f0b000b;
		public static final int hand_user_hint = 0x7f0b000c;
		public static final int hello_world = 0x7f0b000d;
		public static final int title_activity_blank_jump = 0x7f0b000f;
		public static final int title_activity_demo = 0x7f0b0010;
		public static final int title_activity_demo2 = 0x7f0b0011;
		public static final int title_activity_main2 = 0x7f0b0012;
		public static final int title_activity_mqqwallet_callbak = 0x7f0b0013;

		public static final int title_activity_test = 0x7f0b0014;
	}

	public static final class style {
		public static final int hand_AppTheme = 0x7f0c000f;

		public static final int hand_Dialog = 0x7f0c0010;
		public static final int hand_WaitProgressDialog = 0x7f0c0011;
		public static final int hand_changeaccount_pop_anim = 0x7f0c0012;
		public static final int hand_float_item_style = 0x7f0c0013;
		public static final int hand_settingview_dialogAnimation = 0x7f0c0014;
		public static final int hand_share_pop_anim = 0x7f0c0015;
	}

	public static final class anim {
		public static final int hand_act_setting_exit = 0x7f020000;
		public static final int hand_changeaccount_pop_topin = 0x7f020001;
		public static final int hand_changeaccount_pop_topout = 0x7f020002;
		public static final int hand_in_other = 0x7f020003;
		public static final int hand_out_main = 0x7f020004;
		public static final int hand_pj_loading_anim = 0x7f020005;
		public static final int hand_settingview_dialog_in = 0x7f020006;
		public static final int hand_settingview_dialog_out = 0x7f020007;
		public static final int hand_share_pop_enter_anim = 0x7f020008;
		public static final int hand_share_pop_exit_anim = 0x7f020009;
	}

	public static final class styleable {
		public static final int[] C2RoundAngleImageView = {
				0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005};
		public static final int C2RoundAngleImageView_leftDownCorner = 4;
		public static final int C2RoundAngleImageView_leftUpCorner = 2;
		public static final int C2RoundAngleImageView_rightDownCorner = 5;
		public static final int C2RoundAngleImageView_rightUpCorner = 3;
		public static final int C2RoundAngleImageView_roundHeight2 = 1;
		public static final int C2RoundAngleImageView_roundWidth2 = 0;
	}

	public static final class xml {
		public static final int hand_file_provider = 0x7f0e0000;
		public static final int sdk_file_paths = 0x7f0e0001;
	}
}
