package com.tencent.tmgp.sxklmj;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int hand_act_setting_exit = 2130837504;
        public static final int hand_changeaccount_pop_topin = 2130837505;
        public static final int hand_changeaccount_pop_topout = 2130837506;
        public static final int hand_in_other = 2130837507;
        public static final int hand_out_main = 2130837508;
        public static final int hand_pj_loading_anim = 2130837509;
        public static final int hand_settingview_dialog_in = 2130837510;
        public static final int hand_settingview_dialog_out = 2130837511;
        public static final int hand_share_pop_enter_anim = 2130837512;
        public static final int hand_share_pop_exit_anim = 2130837513;

        private anim() {
        }
    }

    public static final class attr {
        public static final int font = 2130771968;
        public static final int fontProviderAuthority = 2130771969;
        public static final int fontProviderCerts = 2130771970;
        public static final int fontProviderFetchStrategy = 2130771971;
        public static final int fontProviderFetchTimeout = 2130771972;
        public static final int fontProviderPackage = 2130771973;
        public static final int fontProviderQuery = 2130771974;
        public static final int fontStyle = 2130771975;
        public static final int fontWeight = 2130771976;
        public static final int leftDownCorner = 2130771977;
        public static final int leftUpCorner = 2130771978;
        public static final int rightDownCorner = 2130771979;
        public static final int rightUpCorner = 2130771980;
        public static final int roundHeight2 = 2130771981;
        public static final int roundWidth2 = 2130771982;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2130968576;
        public static final int colorPrimary = 2130968577;
        public static final int colorPrimaryDark = 2130968578;
        public static final int notification_action_color_filter = 2130968579;
        public static final int notification_icon_bg_color = 2130968580;
        public static final int notification_material_background_media_default_color = 2130968581;
        public static final int primary_text_default_material_dark = 2130968582;
        public static final int ripple_material_light = 2130968583;
        public static final int secondary_text_default_material_dark = 2130968584;
        public static final int secondary_text_default_material_light = 2130968585;
        public static final int textColor = 2130968586;
        public static final int tranlate = 2130968587;
        public static final int transparentColorPrimary = 2130968588;
        public static final int white = 2130968589;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int compat_button_inset_horizontal_material = 2131034114;
        public static final int compat_button_inset_vertical_material = 2131034115;
        public static final int compat_button_padding_horizontal_material = 2131034116;
        public static final int compat_button_padding_vertical_material = 2131034117;
        public static final int compat_control_corner_material = 2131034118;
        public static final int hand_ysdk_button_radius = 2131034119;
        public static final int notification_action_icon_size = 2131034120;
        public static final int notification_action_text_size = 2131034121;
        public static final int notification_big_circle_margin = 2131034122;
        public static final int notification_content_margin_start = 2131034123;
        public static final int notification_large_icon_height = 2131034124;
        public static final int notification_large_icon_width = 2131034125;
        public static final int notification_main_column_padding_top = 2131034126;
        public static final int notification_media_narrow_margin = 2131034127;
        public static final int notification_right_icon_size = 2131034128;
        public static final int notification_right_side_padding_top = 2131034129;
        public static final int notification_small_icon_background_padding = 2131034130;
        public static final int notification_small_icon_size_as_large = 2131034131;
        public static final int notification_subtext_size = 2131034132;
        public static final int notification_top_pad = 2131034133;
        public static final int notification_top_pad_large_text = 2131034134;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int hand_demo_demo = 2131099648;
        public static final int hand_float_box = 2131099649;
        public static final int hand_mqyy_corner_bg_1 = 2131099650;
        public static final int hand_mqyy_corner_button_1 = 2131099651;
        public static final int hand_mqyy_corner_button_2 = 2131099652;
        public static final int hand_mqyy_corner_button_3 = 2131099653;
        public static final int hand_mqyy_corner_button_4 = 2131099654;
        public static final int hand_mqyy_corner_input_1 = 2131099655;
        public static final int hand_mqyy_shape_corner_1 = 2131099656;
        public static final int hand_neterror = 2131099657;
        public static final int hand_online_shape_corner_login = 2131099658;
        public static final int hand_online_shape_corner_login_edit_bg = 2131099659;
        public static final int hand_online_shape_corner_login_title_bg = 2131099660;
        public static final int hand_online_shape_corner_login_title_bg_demo = 2131099661;
        public static final int hand_progress = 2131099662;
        public static final int hand_progress_wait_loading = 2131099663;
        public static final int hand_setting_tuijian_default = 2131099664;
        public static final int hand_shape_bg_download_progress = 2131099665;
        public static final int hand_shape_corner = 2131099666;
        public static final int hand_shape_corner2 = 2131099667;
        public static final int hand_shape_corner3 = 2131099668;
        public static final int hand_shape_corner4 = 2131099669;
        public static final int hand_shape_corner_gameexit_bg = 2131099670;
        public static final int hand_shape_corner_gameexit_cancel = 2131099671;
        public static final int hand_shape_corner_gameexit_true = 2131099672;
        public static final int hand_shape_corner_hisusernamelist_bg = 2131099673;
        public static final int hand_shape_corner_input_bg = 2131099674;
        public static final int hand_shape_corner_payweb = 2131099675;
        public static final int hand_shape_corner_phoneverifcode = 2131099676;
        public static final int hand_shape_corner_pop_changeaccount = 2131099677;
        public static final int hand_shape_corner_touristalert = 2131099678;
        public static final int hand_shape_round_white_pay = 2131099679;
        public static final int hand_shape_stroke = 2131099680;
        public static final int hand_share_icon = 2131099681;
        public static final int hand_ysdk_shape_corner_guest = 2131099682;
        public static final int hand_ysdk_shape_corner_qq = 2131099683;
        public static final int hand_ysdk_shape_corner_wx = 2131099684;
        public static final int ic_launcher = 2131099685;
        public static final int notification_action_background = 2131099686;
        public static final int notification_bg = 2131099687;
        public static final int notification_bg_low = 2131099688;
        public static final int notification_bg_low_normal = 2131099689;
        public static final int notification_bg_low_pressed = 2131099690;
        public static final int notification_bg_normal = 2131099691;
        public static final int notification_bg_normal_pressed = 2131099692;
        public static final int notification_icon_background = 2131099693;
        public static final int notification_template_icon_bg = 2131099694;
        public static final int notification_template_icon_low_bg = 2131099695;
        public static final int notification_tile_bg = 2131099696;
        public static final int notify_panel_notification_icon_bg = 2131099697;
        public static final int pause_publish = 2131099698;
        public static final int pushnotification_largeicon = 2131099699;
        public static final int pushnotification_smallicon = 2131099700;
        public static final int watermark = 2131099702;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int activity_help = 2131165190;
        public static final int activity_home = 2131165191;
        public static final int activity_login_select = 2131165192;
        public static final int activity_main = 2131165193;
        public static final int activity_pay_web = 2131165194;
        public static final int activity_setting = 2131165195;
        public static final int androidid = 2131165196;
        public static final int async = 2131165197;
        public static final int bindingPhone = 2131165198;
        public static final int blocking = 2131165199;
        public static final int btn_login = 2131165200;
        public static final int btn_register = 2131165201;
        public static final int cancel_action = 2131165202;
        public static final int changeAccountBtn = 2131165203;
        public static final int chronometer = 2131165204;
        public static final int download = 2131165205;
        public static final int end_padder = 2131165206;
        public static final int float_menu_main_ll = 2131165207;
        public static final int forever = 2131165208;
        public static final int getUnionDeviceId = 2131165209;
        public static final int goShare = 2131165210;
        public static final int goToUserIdCard = 2131165211;
        public static final int hand_float_menu_iv_icon_game_left = 2131165212;
        public static final int hand_float_menu_iv_icon_game_right = 2131165213;
        public static final int hideFloatView = 2131165214;
        public static final int icon = 2131165215;
        public static final int icon_group = 2131165216;
        public static final int id_et_phone = 2131165217;
        public static final int id_et_phone_code = 2131165218;
        public static final int id_exitview_page_iv_exit_false = 2131165219;
        public static final int id_exitview_page_iv_exit_true = 2131165220;
        public static final int id_help_wv = 2131165221;
        public static final int id_id_layoutsetting_wv_content_error = 2131165222;
        public static final int id_iv_1 = 2131165223;
        public static final int id_iv_close = 2131165224;
        public static final int id_iv_title = 2131165225;
        public static final int id_layout_changeaccount_pop_tv = 2131165226;
        public static final int id_layout_changeaccount_pop_tv_username = 2131165227;
        public static final int id_layout_exit_false = 2131165228;
        public static final int id_layout_exit_true = 2131165229;
        public static final int id_layout_floatviewhandler_iv = 2131165230;
        public static final int id_layout_floatviewhandler_ll_left_menu = 2131165231;
        public static final int id_layout_floatviewhandler_ll_right_menu = 2131165232;
        public static final int id_layout_gameexit_cancel = 2131165233;
        public static final int id_layout_gameexit_true = 2131165234;
        public static final int id_layout_login_method_control_wechatLogin_bottom = 2131165235;
        public static final int id_layout_login_method_control_wechatLogin_top = 2131165236;
        public static final int id_layout_login_method_control_yijianzhuce_bottom = 2131165237;
        public static final int id_layout_login_method_control_yijianzhuce_top = 2131165238;
        public static final int id_layout_progress_msg = 2131165239;
        public static final int id_layout_textview_bindphone = 2131165240;
        public static final int id_layout_textview_jryx = 2131165241;
        public static final int id_layout_top = 2131165242;
        public static final int id_layout_touristalert_quick_false = 2131165243;
        public static final int id_layout_touristalert_quick_true = 2131165244;
        public static final int id_layout_txlive_palyer_leftview = 2131165245;
        public static final int id_layout_txlive_palyer_rightview = 2131165246;
        public static final int id_layout_update_download_progress_pb = 2131165247;
        public static final int id_layout_update_force_true = 2131165248;
        public static final int id_layout_update_noforce_false = 2131165249;
        public static final int id_layout_update_noforce_true = 2131165250;
        public static final int id_layout_view_pay_viewleft = 2131165251;
        public static final int id_layout_view_pay_viewright = 2131165252;
        public static final int id_layout_view_pay_wv = 2131165253;
        public static final int id_layout_view_realname_auth_et_idcardnum = 2131165254;
        public static final int id_layout_view_realname_auth_et_realname = 2131165255;
        public static final int id_layout_view_realname_auth_iv_close = 2131165256;
        public static final int id_layout_view_realname_auth_iv_submit = 2131165257;
        public static final int id_layoutlistviewpop_lv = 2131165258;
        public static final int id_layoutnamelist_delete = 2131165259;
        public static final int id_layoutnamelist_icon = 2131165260;
        public static final int id_layoutnamelist_text = 2131165261;
        public static final int id_layoutsetting_iv_back = 2131165262;
        public static final int id_layoutsetting_tv_title = 2131165263;
        public static final int id_layoutsetting_wv_content = 2131165264;
        public static final int id_loginSelect_milianglogin_hasquick = 2131165265;
        public static final int id_loginSelect_milianglogin_more = 2131165266;
        public static final int id_loginSelect_morelogin_more = 2131165267;
        public static final int id_loginSelect_page1_more_iv = 2131165268;
        public static final int id_loginSelect_page1_more_ll = 2131165269;
        public static final int id_loginSelect_page1_more_tv = 2131165270;
        public static final int id_loginSelect_page1_phone_iv = 2131165271;
        public static final int id_loginSelect_page1_phone_ll = 2131165272;
        public static final int id_loginSelect_page1_phone_tv = 2131165273;
        public static final int id_loginSelect_page1_quick_iv = 2131165274;
        public static final int id_loginSelect_page1_quick_ll = 2131165275;
        public static final int id_loginSelect_page1_quick_tv = 2131165276;
        public static final int id_loginSelect_page1_wx_iv = 2131165277;
        public static final int id_loginSelect_page1_wx_ll = 2131165278;
        public static final int id_loginSelect_page1_wx_tv = 2131165279;
        public static final int id_loginSelect_qqlogin_hasquick = 2131165280;
        public static final int id_loginSelect_weixinlogin_hasquick = 2131165281;
        public static final int id_loginSelect_weixinlogin_more = 2131165282;
        public static final int id_login_etName = 2131165283;
        public static final int id_login_etPassword = 2131165284;
        public static final int id_login_forgetPassword = 2131165285;
        public static final int id_login_iv_help = 2131165286;
        public static final int id_login_iv_indicator_down = 2131165287;
        public static final int id_login_iv_indicator_up = 2131165288;
        public static final int id_login_iv_psw_close = 2131165289;
        public static final int id_login_iv_psw_open = 2131165290;
        public static final int id_login_iv_qq = 2131165291;
        public static final int id_login_iv_wx = 2131165292;
        public static final int id_login_line = 2131165293;
        public static final int id_login_ll_nametext = 2131165294;
        public static final int id_login_ll_pswtext = 2131165295;
        public static final int id_login_lv_historyinfo = 2131165296;
        public static final int id_login_register_go = 2131165297;
        public static final int id_login_tv_notice = 2131165298;
        public static final int id_loginselect_ll_loginType = 2131165299;
        public static final int id_loginselect_login_page_1 = 2131165300;
        public static final int id_loginselect_login_page_2 = 2131165301;
        public static final int id_loginselect_login_page_3 = 2131165302;
        public static final int id_loginselect_login_page_4 = 2131165303;
        public static final int id_loginselect_login_page_5 = 2131165304;
        public static final int id_loginselect_login_page_6 = 2131165305;
        public static final int id_loginselect_login_page_7 = 2131165306;
        public static final int id_loginselect_page1_iv_back = 2131165307;
        public static final int id_loginselect_page2_iv_back = 2131165308;
        public static final int id_loginselect_page2_ll_loginbyaccount = 2131165309;
        public static final int id_loginselect_page3_btn_login = 2131165310;
        public static final int id_loginselect_page3_et_psw = 2131165311;
        public static final int id_loginselect_page3_et_username = 2131165312;
        public static final int id_loginselect_page3_iv_back = 2131165313;
        public static final int id_loginselect_page3_iv_eye_close = 2131165314;
        public static final int id_loginselect_page3_iv_eye_open = 2131165315;
        public static final int id_loginselect_page3_tv_findpsw = 2131165316;
        public static final int id_loginselect_page4_btn_login = 2131165317;
        public static final int id_loginselect_page4_et_phonenum = 2131165318;
        public static final int id_loginselect_page4_iv_back = 2131165319;
        public static final int id_loginselect_page4_iv_reset = 2131165320;
        public static final int id_loginselect_page4_ll_toselectlogin = 2131165321;
        public static final int id_loginselect_page5_btn_registerandlogin = 2131165322;
        public static final int id_loginselect_page5_et_phonemsg = 2131165323;
        public static final int id_loginselect_page5_et_setpsw = 2131165324;
        public static final int id_loginselect_page5_iv_back = 2131165325;
        public static final int id_loginselect_page5_iv_reset = 2131165326;
        public static final int id_loginselect_page5_tv_agree = 2131165327;
        public static final int id_loginselect_page5_tv_phonenum = 2131165328;
        public static final int id_loginselect_page5_tv_reacquire = 2131165329;
        public static final int id_loginselect_page6_iv_back = 2131165330;
        public static final int id_loginselect_page6_ll_phonecodelogin_part = 2131165331;
        public static final int id_loginselect_page6_ll_phonecodelogin_part_change = 2131165332;
        public static final int id_loginselect_page6_ll_phonecodelogin_part_input = 2131165333;
        public static final int id_loginselect_page6_ll_phonecodelogin_part_phonenumshow = 2131165334;
        public static final int id_loginselect_page6_ll_phonecodelogin_part_reacquire = 2131165335;
        public static final int id_loginselect_page6_ll_pswlogin_part = 2131165336;
        public static final int id_loginselect_page6_ll_pswlogin_part_change = 2131165337;
        public static final int id_loginselect_page6_ll_pswlogin_part_findpsw = 2131165338;
        public static final int id_loginselect_page6_ll_pswlogin_part_input = 2131165339;
        public static final int id_loginselect_page6_ll_pswlogin_part_login = 2131165340;
        public static final int id_loginselect_page6_ll_pswlogin_part_phonenumshow = 2131165341;
        public static final int id_loginselect_page7_btn_login = 2131165342;
        public static final int id_loginselect_page7_iv_changeaccount_icon = 2131165343;
        public static final int id_loginselect_page7_iv_changeaccount_indicator = 2131165344;
        public static final int id_loginselect_page7_ll_changeaccount = 2131165345;
        public static final int id_loginselect_page7_ll_toselectlogin = 2131165346;
        public static final int id_loginselect_page7_ll_toselectlogin_text = 2131165347;
        public static final int id_loginselect_page7_tv_changeaccount_text = 2131165348;
        public static final int id_loginview_page_game_binding_phone_et_psw = 2131165349;
        public static final int id_loginview_page_game_binding_phone_et_psw_again = 2131165350;
        public static final int id_loginview_page_game_binding_phone_iv_back = 2131165351;
        public static final int id_loginview_page_game_kefu = 2131165352;
        public static final int id_loginview_page_game_kefu_iv_back = 2131165353;
        public static final int id_loginview_page_game_kefu_iv_title = 2131165354;
        public static final int id_loginview_page_game_phone_register = 2131165355;
        public static final int id_loginview_page_game_phone_register_et_account = 2131165356;
        public static final int id_loginview_page_game_phone_register_et_psw = 2131165357;
        public static final int id_loginview_page_game_phone_register_et_psw_again = 2131165358;
        public static final int id_loginview_page_game_phone_register_et_yanzhengma = 2131165359;
        public static final int id_loginview_page_game_phone_register_iv_back = 2131165360;
        public static final int id_loginview_page_game_phone_register_iv_huoquyanzhengma = 2131165361;
        public static final int id_loginview_page_game_phone_register_iv_jinruyouxi = 2131165362;
        public static final int id_loginview_page_game_phone_register_iv_title = 2131165363;
        public static final int id_loginview_page_game_phone_register_tv_huoquyanzhengma_count = 2131165364;
        public static final int id_loginview_page_game_reset_psw = 2131165365;
        public static final int id_loginview_page_game_reset_psw_et_account = 2131165366;
        public static final int id_loginview_page_game_reset_psw_et_psw = 2131165367;
        public static final int id_loginview_page_game_reset_psw_et_psw_again = 2131165368;
        public static final int id_loginview_page_game_reset_psw_et_yanzhengma = 2131165369;
        public static final int id_loginview_page_game_reset_psw_iv_back = 2131165370;
        public static final int id_loginview_page_game_reset_psw_iv_chongshemima = 2131165371;
        public static final int id_loginview_page_game_reset_psw_iv_huoquyanzhengma = 2131165372;
        public static final int id_loginview_page_game_reset_psw_iv_title = 2131165373;
        public static final int id_loginview_page_game_reset_psw_tv_huoquyanzhengma_count = 2131165374;
        public static final int id_loginview_page_gamelogin = 2131165375;
        public static final int id_loginview_page_gamelogin_et_account = 2131165376;
        public static final int id_loginview_page_gamelogin_et_psw = 2131165377;
        public static final int id_loginview_page_gamelogin_iv_dismiss = 2131165378;
        public static final int id_loginview_page_gamelogin_iv_jiruyouxi = 2131165379;
        public static final int id_loginview_page_gamelogin_iv_lianxikefu = 2131165380;
        public static final int id_loginview_page_gamelogin_iv_wxlogin = 2131165381;
        public static final int id_loginview_page_gamelogin_iv_yijianzhuce = 2131165382;
        public static final int id_loginview_page_gamelogin_tv_go_account_register = 2131165383;
        public static final int id_loginview_page_gamelogin_tv_go_find_psw = 2131165384;
        public static final int id_loginview_page_gamelogin_v_loginbutton_margin_1 = 2131165385;
        public static final int id_loginview_page_gamelogin_v_loginbutton_margin_2 = 2131165386;
        public static final int id_loginview_page_gameregister = 2131165387;
        public static final int id_loginview_page_gameregister_et_account = 2131165388;
        public static final int id_loginview_page_gameregister_et_psw = 2131165389;
        public static final int id_loginview_page_gameregister_et_psw_again = 2131165390;
        public static final int id_loginview_page_gameregister_iv_back = 2131165391;
        public static final int id_loginview_page_gameregister_iv_jinruyouxi = 2131165392;
        public static final int id_loginview_page_gameregister_iv_title = 2131165393;
        public static final int id_loginview_page_gameregister_tv_go_phoneregister = 2131165394;
        public static final int id_loginview_page_gameregister_yijianzhuce = 2131165395;
        public static final int id_loginview_page_gameregister_yijianzhuce_et_account = 2131165396;
        public static final int id_loginview_page_gameregister_yijianzhuce_et_psw = 2131165397;
        public static final int id_loginview_page_gameregister_yijianzhuce_iv_back = 2131165398;
        public static final int id_loginview_page_gameregister_yijianzhuce_iv_jinruyouxi = 2131165399;
        public static final int id_loginview_page_gameregister_yijianzhuce_iv_title = 2131165400;
        public static final int id_online_layout_view_binding_phone = 2131165401;
        public static final int id_online_layout_view_binding_phone_et_account = 2131165402;
        public static final int id_online_layout_view_binding_phone_et_psw = 2131165403;
        public static final int id_online_layout_view_binding_phone_et_psw_again = 2131165404;
        public static final int id_online_layout_view_binding_phone_et_yanzhengma = 2131165405;
        public static final int id_online_layout_view_binding_phone_iv_back = 2131165406;
        public static final int id_online_layout_view_binding_phone_iv_close = 2131165407;
        public static final int id_online_layout_view_binding_phone_iv_confirm = 2131165408;
        public static final int id_online_layout_view_binding_phone_iv_huoquyanzhengma = 2131165409;
        public static final int id_online_layout_view_binding_phone_iv_title = 2131165410;
        public static final int id_online_layout_view_binding_phone_tv_huoquyanzhengma_count = 2131165411;
        public static final int id_online_layout_view_floatmenu_bangzhu = 2131165412;
        public static final int id_online_layout_view_floatmenu_kefu = 2131165413;
        public static final int id_online_layout_view_floatmenu_tuijian = 2131165414;
        public static final int id_online_layout_view_floatmenu_zhanghao = 2131165415;
        public static final int id_payweb_back = 2131165416;
        public static final int id_payweb_ll_topBar = 2131165417;
        public static final int id_payweb_testPay = 2131165418;
        public static final int id_payweb_viewleft = 2131165419;
        public static final int id_payweb_viewright = 2131165420;
        public static final int id_payweb_wv_pay = 2131165421;
        public static final int id_register_deleteName = 2131165422;
        public static final int id_register_deletePassword = 2131165423;
        public static final int id_register_iv_help = 2131165424;
        public static final int id_register_password = 2131165425;
        public static final int id_register_quickReg = 2131165426;
        public static final int id_register_tiaokuan = 2131165427;
        public static final int id_register_tiaokuan_old = 2131165428;
        public static final int id_register_toLgin = 2131165429;
        public static final int id_register_userName = 2131165430;
        public static final int id_sdk_pop_layout = 2131165431;
        public static final int id_sdk_share_WX = 2131165432;
        public static final int id_sdk_share_collection = 2131165433;
        public static final int id_sdk_share_main_view = 2131165434;
        public static final int id_sdk_share_pengyouquan = 2131165435;
        public static final int id_selectlogin_page1_gameicon = 2131165436;
        public static final int id_selectlogin_quxiaojian_cancel = 2131165437;
        public static final int id_setting_fl = 2131165438;
        public static final int id_setting_iv_back = 2131165439;
        public static final int id_setting_iv_gongjv = 2131165440;
        public static final int id_setting_iv_help = 2131165441;
        public static final int id_setting_iv_libao = 2131165442;
        public static final int id_setting_iv_shimingzhi = 2131165443;
        public static final int id_setting_iv_tuijian = 2131165444;
        public static final int id_setting_iv_usercenter = 2131165445;
        public static final int id_setting_ll_back = 2131165446;
        public static final int id_setting_ll_gongjv = 2131165447;
        public static final int id_setting_ll_help = 2131165448;
        public static final int id_setting_ll_libao = 2131165449;
        public static final int id_setting_ll_mime = 2131165450;
        public static final int id_setting_ll_shimingzhi = 2131165451;
        public static final int id_setting_ll_tuijian = 2131165452;
        public static final int id_setting_tv_gongjv = 2131165453;
        public static final int id_setting_tv_help = 2131165454;
        public static final int id_setting_tv_libao = 2131165455;
        public static final int id_setting_tv_shimingzhi = 2131165456;
        public static final int id_setting_tv_title = 2131165457;
        public static final int id_setting_tv_tuijian = 2131165458;
        public static final int id_setting_tv_usercenter = 2131165459;
        public static final int id_test_qqpay = 2131165460;
        public static final int id_textview_prompt = 2131165461;
        public static final int id_tv_request_code = 2131165462;
        public static final int id_tv_request_time = 2131165463;
        public static final int id_wxentry_pb = 2131165464;
        public static final int info = 2131165465;
        public static final int italic = 2131165466;
        public static final int leftText = 2131165467;
        public static final int line1 = 2131165468;
        public static final int line3 = 2131165469;
        public static final int livePlayer = 2131165470;
        public static final int loadingIv = 2131165471;
        public static final int loadingTv = 2131165472;
        public static final int loginBtn = 2131165473;
        public static final int loginByQQBtn = 2131165474;
        public static final int loginByYsdkWxBtn = 2131165475;
        public static final int loginSelectBtn = 2131165476;
        public static final int media_actions = 2131165477;
        public static final int move = 2131165478;
        public static final int normal = 2131165479;
        public static final int notification_background = 2131165480;
        public static final int notification_main_column = 2131165481;
        public static final int notification_main_column_container = 2131165482;
        public static final int othertest = 2131165483;
        public static final int payBtn = 2131165484;
        public static final int payBtn2 = 2131165485;
        public static final int payBtn3 = 2131165486;
        public static final int progress = 2131165487;
        public static final int rightText = 2131165488;
        public static final int right_icon = 2131165489;
        public static final int right_side = 2131165490;
        public static final int sdkkefu_close = 2131165491;
        public static final int sdkkefu_open = 2131165492;
        public static final int sdkkefu_set = 2131165493;
        public static final int sdkvoice_applymessagekey = 2131165494;
        public static final int sdkvoice_downloadVoice = 2131165495;
        public static final int sdkvoice_playVoice = 2131165496;
        public static final int sdkvoice_startRecord = 2131165497;
        public static final int sdkvoice_stopPlay = 2131165498;
        public static final int sdkvoice_stopRecord = 2131165499;
        public static final int sdkvoice_uploadvoice = 2131165500;
        public static final int shareByWxBtn = 2131165501;
        public static final int showExit = 2131165502;
        public static final int showFloatView = 2131165503;
        public static final int showHelpView = 2131165504;
        public static final int showLayout = 2131165505;
        public static final int showLoginDialog = 2131165506;
        public static final int showPayView = 2131165507;
        public static final int showSettingDialog = 2131165508;
        public static final int startPush = 2131165509;
        public static final int status_bar_latest_event_content = 2131165510;
        public static final int subRoleBtn = 2131165511;
        public static final int testHttpurl = 2131165512;
        public static final int testHttpurlRepeat = 2131165513;
        public static final int text = 2131165514;
        public static final int text2 = 2131165515;
        public static final int time = 2131165516;
        public static final int title = 2131165517;
        public static final int verifyIDCard = 2131165518;
        public static final int video_view = 2131165519;
        public static final int video_view_test = 2131165520;
        public static final int wxInstall = 2131165521;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230721;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main2 = 2131296256;
        public static final int hand_activity_blank = 2131296257;
        public static final int hand_activity_demo2 = 2131296258;
        public static final int hand_activity_help = 2131296259;
        public static final int hand_activity_home = 2131296260;
        public static final int hand_activity_login = 2131296261;
        public static final int hand_activity_login_select = 2131296262;
        public static final int hand_activity_login_select_mqyy = 2131296263;
        public static final int hand_activity_mqqwallet_callbak = 2131296264;
        public static final int hand_activity_pay_web = 2131296265;
        public static final int hand_activity_pay_web2 = 2131296266;
        public static final int hand_activity_pay_web_copy = 2131296267;
        public static final int hand_activity_pay_web_l = 2131296268;
        public static final int hand_activity_pay_web_p = 2131296269;
        public static final int hand_activity_register = 2131296270;
        public static final int hand_activity_setting = 2131296271;
        public static final int hand_activity_test_1 = 2131296272;
        public static final int hand_activity_wxentry = 2131296273;
        public static final int hand_demo_activity_demo = 2131296274;
        public static final int hand_demo_main = 2131296275;
        public static final int hand_demo_main_multi = 2131296276;
        public static final int hand_layout_changeaccount_name_list = 2131296277;
        public static final int hand_layout_changeaccount_pop = 2131296278;
        public static final int hand_layout_exit = 2131296279;
        public static final int hand_layout_gameexit = 2131296280;
        public static final int hand_layout_helpviewhandler = 2131296281;
        public static final int hand_layout_ingame_fail_tip = 2131296282;
        public static final int hand_layout_ingame_fail_tip_copy = 2131296283;
        public static final int hand_layout_listview_pop = 2131296284;
        public static final int hand_layout_login_select_phonelogin = 2131296285;
        public static final int hand_layout_loginviewhandler = 2131296286;
        public static final int hand_layout_multi_demo_activity_blankjump = 2131296287;
        public static final int hand_layout_name_list = 2131296288;
        public static final int hand_layout_payviewhandler = 2131296289;
        public static final int hand_layout_setting_title_webview = 2131296290;
        public static final int hand_layout_settingviewhandler = 2131296291;
        public static final int hand_layout_touristalert = 2131296292;
        public static final int hand_layout_txliveplayerview = 2131296293;
        public static final int hand_layout_txlivepusherview = 2131296294;
        public static final int hand_layout_update_download_progress = 2131296295;
        public static final int hand_layout_update_force = 2131296296;
        public static final int hand_layout_update_noforce = 2131296297;
        public static final int hand_layout_view_binding_phone_land = 2131296298;
        public static final int hand_layout_view_binding_phone_port = 2131296299;
        public static final int hand_layout_view_realname_auth_land = 2131296300;
        public static final int hand_layout_view_realname_auth_port = 2131296301;
        public static final int hand_mqyy_layout_view_bind_phone_land = 2131296302;
        public static final int hand_mqyy_layout_view_login_tourist_land = 2131296303;
        public static final int hand_mqyy_layout_view_realname_auth_land = 2131296304;
        public static final int hand_multi_demo_main = 2131296305;
        public static final int hand_online_layout_view_binding_phone_land = 2131296306;
        public static final int hand_online_layout_view_binding_phone_port = 2131296307;
        public static final int hand_online_layout_view_float = 2131296308;
        public static final int hand_online_layout_view_float_menu = 2131296309;
        public static final int hand_online_layout_view_gameexit_land = 2131296310;
        public static final int hand_online_layout_view_gameexit_port = 2131296311;
        public static final int hand_online_layout_view_login_land = 2131296312;
        public static final int hand_online_layout_view_login_land_cp = 2131296313;
        public static final int hand_online_layout_view_login_port = 2131296314;
        public static final int hand_online_layout_view_login_port_cp = 2131296315;
        public static final int hand_online_layout_view_login_port_demo = 2131296316;
        public static final int hand_online_layout_view_pay = 2131296317;
        public static final int hand_online_layout_view_pay_land = 2131296318;
        public static final int hand_online_layout_view_pay_port = 2131296319;
        public static final int hand_online_layout_view_pay_port_cp = 2131296320;
        public static final int hand_online_layout_view_realname_auth_land = 2131296321;
        public static final int hand_online_layout_view_realname_auth_port = 2131296322;
        public static final int hand_online_layout_view_user_center = 2131296323;
        public static final int hand_progress_dialog = 2131296324;
        public static final int hand_progress_dialog_left = 2131296325;
        public static final int hand_progress_wait = 2131296326;
        public static final int hand_share_select = 2131296327;
        public static final int hand_share_select2 = 2131296328;
        public static final int hand_share_select2_test = 2131296329;
        public static final int hand_windows = 2131296330;
        public static final int hand_windows_test = 2131296331;
        public static final int hand_windows_test2 = 2131296332;
        public static final int notification_action = 2131296333;
        public static final int notification_action_tombstone = 2131296334;
        public static final int notification_media_action = 2131296335;
        public static final int notification_media_cancel_action = 2131296336;
        public static final int notification_template_big_media = 2131296337;
        public static final int notification_template_big_media_custom = 2131296338;
        public static final int notification_template_big_media_narrow = 2131296339;
        public static final int notification_template_big_media_narrow_custom = 2131296340;
        public static final int notification_template_custom_big = 2131296341;
        public static final int notification_template_icon_group = 2131296342;
        public static final int notification_template_lines_media = 2131296343;
        public static final int notification_template_media = 2131296344;
        public static final int notification_template_media_custom = 2131296345;
        public static final int notification_template_part_chronometer = 2131296346;
        public static final int notification_template_part_time = 2131296347;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int hand_back_tb = 2131361794;
        public static final int hand_bangzhu1_tb = 2131361795;
        public static final int hand_bangzhu_tb = 2131361796;
        public static final int hand_cdl_q_d = 2131361797;
        public static final int hand_delete_tb = 2131361798;
        public static final int hand_dltb_k = 2131361799;
        public static final int hand_gametitle_icon = 2131361800;
        public static final int hand_gb_tb = 2131361801;
        public static final int hand_home_icon = 2131361802;
        public static final int hand_home_icon_click = 2131361803;
        public static final int hand_icon_move = 2131361804;
        public static final int hand_indicaor_right = 2131361805;
        public static final int hand_indicaor_up = 2131361806;
        public static final int hand_libao1_tb = 2131361807;
        public static final int hand_libao_tb = 2131361808;
        public static final int hand_loading = 2131361809;
        public static final int hand_login_account = 2131361810;
        public static final int hand_login_account_icon = 2131361811;
        public static final int hand_login_account_icon_account = 2131361812;
        public static final int hand_login_account_icon_phone = 2131361813;
        public static final int hand_login_account_icon_tourist = 2131361814;
        public static final int hand_login_account_icon_wx = 2131361815;
        public static final int hand_login_back_icon = 2131361816;
        public static final int hand_login_bar_1 = 2131361817;
        public static final int hand_login_bar_2 = 2131361818;
        public static final int hand_login_cancel_icon = 2131361819;
        public static final int hand_login_checkbox_icon = 2131361820;
        public static final int hand_login_checkbox_true_icon = 2131361821;
        public static final int hand_login_indicator_down = 2131361822;
        public static final int hand_login_indicator_up = 2131361823;
        public static final int hand_login_more = 2131361824;
        public static final int hand_login_phone = 2131361825;
        public static final int hand_login_phoneverifcode = 2131361826;
        public static final int hand_login_psw_icon = 2131361827;
        public static final int hand_login_quick = 2131361828;
        public static final int hand_login_recommended = 2131361829;
        public static final int hand_login_wx = 2131361830;
        public static final int hand_loginbymiliang_icon = 2131361831;
        public static final int hand_loginbyqq_icon = 2131361832;
        public static final int hand_loginbyweixin_icon = 2131361833;
        public static final int hand_luntan1_tb = 2131361834;
        public static final int hand_luntan_tb = 2131361835;
        public static final int hand_marquee_message_img = 2131361836;
        public static final int hand_mqyy_bg_1 = 2131361837;
        public static final int hand_mqyy_bg_2 = 2131361838;
        public static final int hand_mqyy_bg_blue_2 = 2131361839;
        public static final int hand_mqyy_bg_blue_3 = 2131361840;
        public static final int hand_mqyy_bg_blue_4 = 2131361841;
        public static final int hand_mqyy_bg_btn_1 = 2131361842;
        public static final int hand_mqyy_bg_column_1 = 2131361843;
        public static final int hand_mqyy_bg_gray_1 = 2131361844;
        public static final int hand_mqyy_bg_gray_4 = 2131361845;
        public static final int hand_mqyy_bg_yellow_btn = 2131361846;
        public static final int hand_mqyy_icon_lock = 2131361847;
        public static final int hand_mqyy_icon_phone = 2131361848;
        public static final int hand_mqyy_icon_x = 2131361849;
        public static final int hand_mqyy_word_bind_blue_1 = 2131361850;
        public static final int hand_mqyy_word_bind_phone_blue = 2131361851;
        public static final int hand_mqyy_word_bind_phone_white = 2131361852;
        public static final int hand_mqyy_word_jryx_yellow = 2131361853;
        public static final int hand_mqyy_word_wenxintishi_white = 2131361854;
        public static final int hand_online_bg_color_cheng = 2131361855;
        public static final int hand_online_bg_color_lan = 2131361856;
        public static final int hand_online_bg_color_lv = 2131361857;
        public static final int hand_online_bg_color_tianlan = 2131361858;
        public static final int hand_online_bg_float_view_menu = 2131361859;
        public static final int hand_online_float_menu_icon_bangzhu = 2131361860;
        public static final int hand_online_float_menu_icon_kefu = 2131361861;
        public static final int hand_online_float_menu_icon_tuijian = 2131361862;
        public static final int hand_online_float_menu_icon_zhanghao = 2131361863;
        public static final int hand_online_icon_back = 2131361864;
        public static final int hand_online_icon_floatview = 2131361865;
        public static final int hand_online_icon_warn = 2131361866;
        public static final int hand_online_login_edit_bg = 2131361867;
        public static final int hand_online_login_icon_psw = 2131361868;
        public static final int hand_online_login_icon_user = 2131361869;
        public static final int hand_online_login_icon_x = 2131361870;
        public static final int hand_online_login_title_bg = 2131361871;
        public static final int hand_online_login_title_content = 2131361872;
        public static final int hand_online_word_account_register = 2131361873;
        public static final int hand_online_word_bindphone = 2131361874;
        public static final int hand_online_word_chongshemima = 2131361875;
        public static final int hand_online_word_huoquyanzhengma = 2131361876;
        public static final int hand_online_word_jinruyouxi = 2131361877;
        public static final int hand_online_word_lianxikefu = 2131361878;
        public static final int hand_online_word_queren = 2131361879;
        public static final int hand_online_word_quxiao = 2131361880;
        public static final int hand_online_word_realnameauth = 2131361881;
        public static final int hand_online_word_register_phone = 2131361882;
        public static final int hand_online_word_reset_psw = 2131361883;
        public static final int hand_online_word_tuichuyouxi = 2131361884;
        public static final int hand_online_word_weixin = 2131361885;
        public static final int hand_online_word_yijianzhuce = 2131361886;
        public static final int hand_online_word_yijianzhuce_title = 2131361887;
        public static final int hand_qq_login = 2131361888;
        public static final int hand_qq_logo_48 = 2131361889;
        public static final int hand_setting_tuijian_click = 2131361890;
        public static final int hand_setting_tuijian_default = 2131361891;
        public static final int hand_share_col_icon = 2131361892;
        public static final int hand_share_weixin2_icon = 2131361893;
        public static final int hand_share_weixin_icon = 2131361894;
        public static final int hand_shiming1_tb = 2131361895;
        public static final int hand_shiming_tb = 2131361896;
        public static final int hand_user_pwd_eye_close = 2131361897;
        public static final int hand_user_pwd_eye_open = 2131361898;
        public static final int hand_wait_load_outer = 2131361899;
        public static final int hand_wenti_tb = 2131361900;
        public static final int hand_word_bindingphone = 2131361901;
        public static final int hand_word_realnameauth = 2131361902;
        public static final int hand_word_verification_code = 2131361903;
        public static final int hand_wx_logo = 2131361904;
        public static final int hand_wx_logo_48 = 2131361905;
        public static final int hand_xl1_tb = 2131361906;
        public static final int hand_xl2_tb = 2131361907;
        public static final int hand_xqd_h_d = 2131361908;
        public static final int hand_xzdl_x = 2131361909;
        public static final int hand_yjin_tb = 2131361910;
        public static final int hand_yjin_tb_indicator = 2131361911;
        public static final int hand_yjin_tb_left = 2131361912;
        public static final int hand_youxi_icon = 2131361913;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427328;
        public static final int hand_check_password = 2131427330;
        public static final int hand_check_userName = 2131427331;
        public static final int hand_confirm_hint = 2131427332;
        public static final int hand_error_pass = 2131427333;
        public static final int hand_error_user = 2131427334;
        public static final int hand_login = 2131427335;
        public static final int hand_login_success = 2131427336;
        public static final int hand_pass_hint = 2131427337;
        public static final int hand_register = 2131427338;
        public static final int hand_register_success = 2131427339;
        public static final int hand_user_hint = 2131427340;
        public static final int hello_world = 2131427341;
        public static final int status_bar_notification_info_overflow = 2131427342;
        public static final int title_activity_blank_jump = 2131427343;
        public static final int title_activity_demo = 2131427344;
        public static final int title_activity_demo2 = 2131427345;
        public static final int title_activity_main2 = 2131427346;
        public static final int title_activity_mqqwallet_callbak = 2131427347;
        public static final int title_activity_test = 2131427348;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131492865;
        public static final int TextAppearance_Compat_Notification_Info = 2131492866;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492867;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492868;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492869;
        public static final int TextAppearance_Compat_Notification_Media = 2131492870;
        public static final int TextAppearance_Compat_Notification_Time = 2131492871;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492872;
        public static final int TextAppearance_Compat_Notification_Title = 2131492873;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492874;
        public static final int Widget_Compat_NotificationActionContainer = 2131492877;
        public static final int Widget_Compat_NotificationActionText = 2131492878;
        public static final int hand_AppTheme = 2131492879;
        public static final int hand_Dialog = 2131492880;
        public static final int hand_WaitProgressDialog = 2131492881;
        public static final int hand_changeaccount_pop_anim = 2131492882;
        public static final int hand_float_item_style = 2131492883;
        public static final int hand_settingview_dialogAnimation = 2131492884;
        public static final int hand_share_pop_anim = 2131492885;

        private style() {
        }
    }

    public static final class styleable {
        public static final int C2RoundAngleImageView_leftDownCorner = 0;
        public static final int C2RoundAngleImageView_leftUpCorner = 1;
        public static final int C2RoundAngleImageView_rightDownCorner = 2;
        public static final int C2RoundAngleImageView_rightUpCorner = 3;
        public static final int C2RoundAngleImageView_roundHeight2 = 4;
        public static final int C2RoundAngleImageView_roundWidth2 = 5;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] C2RoundAngleImageView = {2130837513, 2130837514, 2130837515, 2130837516, 2130837517, 2130837518};
        public static final int[] FontFamily = {2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510};
        public static final int[] FontFamilyFont = {2130837504, 2130837511, 2130837512};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int hand_file_provider = 2131623936;

        private xml() {
        }
    }
}
