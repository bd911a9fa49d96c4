package com.oppo.service.account;

/** 资源引用定义（公共） */
public final class R
{
    /** 公共文本资源 */
    public static final class string
    {
        public static final int uid_name                                        = 0x7f080000;
        public static final int app_name                                        = 0x7f080001;
        public static final int auther_name                                     = 0x7f080002;

        public static final int dialog_default_tip                              = 0x7f08001b;

        /** 等待处理提示信息 */
        public static final int dialog_loading_title                            = 0x7f080003;

        /** 需要重新登陆提示框 */
        public static final int dialog_need_relogin_title                       = 0x7f080004;
        public static final int dialog_need_relogin_content                     = 0x7f080005;
        public static final int dialog_need_relogin_button                      = 0x7f080006;

        /** 网络错误提示框 */
        public static final int dialog_net_error_title                          = 0x7f080007;
        public static final int dialog_net_error_content                        = 0x7f080008;
        public static final int dialog_net_error_set                            = 0x7f080009;
        public static final int dialog_net_error                                = 0x7f08001a;
        public static final int dialog_server_error                             = 0x7f080019;
        public static final int dialog_xml_error                                = 0x7f080018;

        public static final int dialog_tips_save                                = 0x7f080016;
        public static final int dialog_tips_not_save                            = 0x7f080017;
        public static final int dialog_tips_cancel                              = 0x7f080014;
        public static final int dialog_tips_logout                              = 0x7f080015;

        /** 帐号异常提示框 */
        public static final int dialog_account_error_title                      = 0x7f08000b;
        public static final int dialog_account_error_content                    = 0x7f08000c;

        /** 邮箱绑定 */
        public static final int dialog_bind_email_title                         = 0x7f08000a;

        /** 参数错误提示框 */
        public static final int dialog_param_error                              = 0x7f08000d;

        /** 网络错误 */
        public static final int dialog_tips_net_error                           = 0x7f08000e;

        /** 提示信息框标题 */
        public static final int dialog_tips_title                               = 0x7f080011;
        /** 按钮文字 */
        public static final int dialog_tips_sure                                = 0x7f080012;
        public static final int dialog_tips_retry                               = 0x7f080013;

        /** 常见错误提示 */
        public static final int error_tips_usual                                = 0x7f080010;

        public static final int dialog_resignin_title                           = 0x7f080046;
        public static final int dialog_resignin_tips                            = 0x7f080047;
        public static final int dialog_resignin_username_empty_error            = 0x7f080048;

        public static final int error_unknown                                   = 0x7f08004d;
        public static final int dialog_logout_title                             = 0x7f080049;
        public static final int dialog_logout_tips                              = 0x7f08004a;
        public static final int dialog_logout_failed                            = 0x7f08004b;
        public static final int dialog_logout_success                           = 0x7f08004c;

        public static final int button_ok                                               = 0x7f0800a2;

        public static final int dialog_check_password_hint                              = 0x7f080039;
        public static final int dialog_check_password_pwd_empty_error                   = 0x7f08003a;
        public static final int dialog_check_password_pwd_format_error                  = 0x7f08003b;
        public static final int dialog_check_password_pwd_error                         = 0x7f08003c;

        public static final int dialog_tips_not_logout                                  = 0x7f08003d;
        public static final int dialog_check_other_title                                = 0x7f08003e;
        public static final int dialog_check_tip_need_check                             = 0x7f08003f;
        public static final int dialog_check_tip_need_check_reader                      = 0x7f080040;
        public static final int dialog_check_check_failed                               = 0x7f080041;
        public static final int dialog_check_pwd_empty_error                            = 0x7f080042;
        public static final int dialog_check_pwd_format_error                           = 0x7f080043;
        public static final int dialog_check_validate_failed                            = 0x7f080044;
        public static final int dialog_check_validate_success                           = 0x7f080045;

        public static final int error_tips_status_ok                                    = 0x7f08008e;
        public static final int error_tips_status_error                                 = 0x7f08008f;
        public static final int error_tips_need_username                                = 0x7f080090;
        public static final int error_tips_need_email                                   = 0x7f080091;
        public static final int error_tips_need_mobile                                  = 0x7f080092;
        public static final int error_tips_need_password                                = 0x7f080093;

        public static final int error_tips_fmt_error_username                           = 0x7f080094;
        public static final int error_tips_fmt_error_email                              = 0x7f080095;
        public static final int error_tips_fmt_error_mobile                             = 0x7f080096;
        public static final int error_tips_fmt_error_password                           = 0x7f080097;

        public static final int error_tips_out_of_range                                 = 0x7f080098;

        public static final int error_tips_sso_application_key_error                    = 0x7f080099;
        public static final int error_tips_sso_duplicate_user_error                     = 0x7f08009a;
        public static final int error_tips_sso_duplicate_email_error                    = 0x7f08009b;
        public static final int error_tips_sso_duplicate_mobile_error                   = 0x7f08009c;
        public static final int error_tips_sso_username_not_exist                       = 0x7f08009d;
        public static final int error_tips_sso_email_not_exist                          = 0x7f08009e;
        public static final int error_tips_sso_mobile_not_exist                         = 0x7f08009f;
        public static final int error_tips_sso_password_error                           = 0x7f0800a0;
        public static final int error_tips_sso_account_is_locked                        = 0x7f0800a1;
        public static final int error_tips_sso_account_is_oldlock                       = 0x7f080065;
        public static final int error_tips_sso_account_is_denied                        = 0x7f080066;


        //登录界面提示文本
        public static final int activity_login_title                                    = 0x7f08001c;
        public static final int activity_login_textview_account_name                    = 0x7f08001d;
        public static final int activity_login_textview_account_password                = 0x7f08001e;
        public static final int activity_login_checkbox_remember_password               = 0x7f08001f;
        public static final int activity_login_textview_forget_password                 = 0x7f080020;

        public static final int activity_login_button_register                          = 0x7f080021;
        public static final int activity_login_button_login_wx                          = 0x7f080022;
        public static final int activity_login_button_login_wx_facebook                 = 0x7f08006b;

        public static final int activity_login_textview_tips_content                    = 0x7f080023;
        public static final int activity_login_success_tips                             = 0x7f08000f;
        public static final int activity_login_tips                                     = 0x7f080025;
        public static final int activity_login_has_account                              = 0x7f080032;
        public static final int activity_login_accountname_empty                        = 0x7f080027;
        public static final int activity_login_accountname_format_error                 = 0x7f08002c;
        public static final int activity_login_accountpwd_format_error                  = 0x7f08002d;

        //异常错误提示文本
        public static final int activity_login_token_not_exit_error                     = 0x7f080034;
        public static final int activity_login_net_error_tips                           = 0x7f080036;
        public static final int activity_login_APPKEY_error                             = 0x7f080033;

        // 明文登录错误信息
        public static final int activity_login_account_not_exist                        = 0x7f08002a;
        public static final int activity_login_account_pwd_error                        = 0x7f08002b;
        public static final int activity_login_account_not_activate                     = 0x7f080029;

        public static final int activity_register_title                                 = 0x7f08004e;

        public static final int activity_register_submit_code                           = 0x7f08005c;

        public static final int activity_register_reguser_title                         = 0x7f08005d;
        public static final int activity_register_button_nextstep                       = 0x7f080058;

        public static final int dialog_check_password_validating                        = 0x7f080037;
        public static final int dialog_check_password_failed                            = 0x7f080038;
        public static final int activity_login_button_login                             = 0x7f0800a6;
        public static final int activity_login_textview_account_password_retry          = 0x7f08006e;
        public static final int activity_login_textview_account_password_hint          = 0x7f08006c;
        public static final int activity_login_loading                                  = 0x7f08006d;
        public static final int error_tips_server_not_surport_ver                       = 0x7f08006a;

        public static final int error_tips_sso_account_exception                        = 0x7f080067;
        public static final int activity_login_more_error_sure                          = 0x7f080031;
        public static final int activity_login_all_empty                                = 0x7f080026;
        public static final int error_tips_sso_account_not_actived                      = 0x7f080068;

        public static final int activity_login_account_freezing                         = 0x7f08002e;
        public static final int activity_login_more_error_tips                          = 0x7f080030;
        public static final int activity_login_accountpwd_empty                         = 0x7f080028;
        public static final int activity_login_account_server_error                     = 0x7f08002f;
        public static final int activity_other_error_tips                               = 0x7f080035;
        public static final int activity_register_bt_register                           = 0x7f08006f;
        public static final int activity_register_reg_success_signin_failed             = 0x7f080077;
        public static final int activity_register_reg_success_username_tips             = 0x7f080071;
        public static final int activity_register_reg_success_tips                      = 0x7f080074;
        public static final int activity_register_reg_success_title                     = 0x7f080070;
        public static final int activity_register_reg_success_modify_username           = 0x7f080073;
        public static final int activity_register_reg_success_username_modified_tips    = 0x7f080072;
        public static final int activity_register_username_empty                        = 0x7f080083;
        public static final int activity_register_username_pure_no_error                = 0x7f080084;
        public static final int activity_register_username_exist                        = 0x7f080086;
        public static final int activity_register_username_illegal                      = 0x7f080087;
        public static final int activity_register_smscode_error                         = 0x7f080082;
        public static final int activity_register_smscode_tips                          = 0x7f080081;
        public static final int activity_register_mobile_tips                           = 0x7f08007c;
        public static final int activity_register_mobile_not_read                       = 0x7f08007a;
        public static final int activity_register_mobile_empty                          = 0x7f08007b;
        public static final int activity_register_mobile_exist                          = 0x7f08007d;
        public static final int activity_register_mobile_not_support                    = 0x7f08007e;
        public static final int activity_register_success_title                         = 0x7f08008a;
        public static final int activity_register_success                               = 0x7f08008b;
        public static final int activity_register_info_miss                             = 0x7f08008c;
        //Register  View
        public static final int activity_register_button_send                           = 0x7f080052;
        public static final int activity_register_title_mobile                          = 0x7f080053;
        public static final int activity_register_label_mobile                          = 0x7f08004f;
        public static final int activity_register_hint_mobile                           = 0x7f080050;
        public static final int activity_register_label_terms                           = 0x7f080051;
        public static final int activity_register_tips                                  = 0x7f08005b;

        public static final int activity_register_checkcode_title                       = 0x7f080055;
        public static final int activity_register_button_timer                          = 0x7f080059;
        public static final int activity_register_button_resend                         = 0x7f08005a;
        public static final int activity_register_reg_success_signin                    = 0x7f080075;

        public static final int activity_get_bind_code_title = 0x7f080054;

        public static final int activity_register_smscode_timeout = 0x7f08007f;

        public static final int activity_register_username_format_error = 0x7f080085;
        public static final int activity_register_password_empty        = 0x7f080088;

        public static final int activity_register_label_username        = 0x7f08005e;
        public static final int activity_register_label_password        = 0x7f080060;
        public static final int activity_register_label_showpwd         = 0x7f080062;
        public static final int activity_register_hint_password         = 0x7f080061;
        public static final int activity_register_hint_username         = 0x7f08005f;
        public static final int activity_register_smscode_empty         = 0x7f080080;
        public static final int activity_register_reg_success_signin_success= 0x7f080076;
        public static final int activity_register_password_format_error = 0x7f080089;
        public static final int activity_register_register_net_error= 0x7f080064;
        public static final int activity_register_validate_net_error= 0x7f080063;

        public static final int activity_register_label_code         = 0x7f080056;
        public static final int activity_register_reg_dialog_cancel_title= 0x7f080078;
        public static final int activity_register_reg_dialog_cancel_msg = 0x7f080079;
        public static final int activity_register_hint_code = 0x7f080057;
        public static final int error_tips_sso_userid_not_exists  = 0x7f080069;

        public static final int activity_login_anim_tab_tips     = 0x7f0800aa;
        public static final int activity_login_autocompletetextview_hint_wx     = 0x7f080024;
        public static final int activity_login_autocompletetextview_hint     = 0x7f0800a7;

        public static final int error_tips_account_failed = 0x7f0800ab;

        public static final int facebook_login_tip = 0x7f0800a3;
        public static final int facebook_login_error = 0x7f0800a4;
        public static final int facebook_logining = 0x7f0800a5;
        public static final int dialog_login_tab_title = 0x7f0800a8;
        public static final int dialog_login_tab_tips = 0x7f0800a9;

        public static final int dialog_facebook_logout_tips = 0x7f08008d;

    }

/** 布局文件 */
    public static final class layout
    {
        public static final int activity_dialog_user_center           = 0x7f030000;
        public static final int activity_login_error_three_times_tap  = 0x7f030001;
        public static final int activity_login_tab  = 0x7f030002;
        public static final int activity_user_center                  = 0x7f030003;
        public static final int activity_user_center_new              = 0x7f030004;
        public static final int dialog_new_login    = 0x7f030005;
        public static final int dialog_new_login_anim                 = 0x7f030006;
        public static final int dialog_new_resignin                   = 0x7f030007;
        public static final int dialog_new_validate                   = 0x7f030008;
        public static final int main                = 0x7f03000d;

        public static final int dialog_standard_layout  = 0x7f03000a;
        public static final int dialog_waiting_layout   = 0x7f03000c;
        public static final int dialog_validate         = 0x7f03000b;
        public static final int dialog_resignin         = 0x7f030009;
    }

/** 唯一ID资源 */
    public static final class id
    {
        public static final int activity_login_vs_content       = 0x7f0a0000;
        public static final int activity_login_three_times_bt   = 0x7f0a0001;

        public static final int activity_login_bt_login_facebook = 0x7f0a000d;
        public static final int facebook_login_view             = 0x7f0a000e;
        public static final int facebook_login_tip              = 0x7f0a000f;

        public static final int dialog_login_ll = 0x7f0a0010;
        public static final int anim_login_name_tv = 0x7f0a0011;
        public static final int anim_login_avatar_iv = 0x7f0a0012;
        public static final int validateTips = 0x7f0a0014;
        public static final int et_password = 0x7f0a0016;

        public static final int dialog_resignin_et_name = 0x7f0a0017;
        public static final int dialog_resignin_et_pwd = 0x7f0a0015;
        public static final int dialog_resignin_ib_del_pwd = 0x7f0a0018;
        public static final int dialog_resignin_bt_yes = 0x7f0a0019;
        public static final int dialog_resignin_bt_no = 0x7f0a001a;


        public static final int dialog_standard_tv_title = 0x7f0a001b;
        public static final int dialog_standard_tv_message = 0x7f0a001c;

        public static final int dialog_standard_bt_yes = 0x7f0a001d;
        public static final int dialog_standard_bt_no = 0x7f0a001e;

        public static final int dialog_validate_tv_title = 0x7f0a001f;
        public static final int et_password_view = 0x7f0a0020;
        public static final int dialog_validate_bt_yes = 0x7f0a0022;
        public static final int dialog_validate_bt_no = 0x7f0a0023;


        public static final int activity_login_et_name = 0x7f0a0004;
        public static final int activity_login_ib_del_name = 0x7f0a0005;

        public static final int activity_login_et_pwd = 0x7f0a0007;
        public static final int activity_login_ib_del_pwd = 0x7f0a0008;
        public static final int activity_login_tv_forget_pwd = 0x7f0a000a;
        public static final int activity_login_bt_login = 0x7f0a000b;
        public static final int activity_login_bt_register = 0x7f0a000c;
        public static final int activity_login_ll_name = 0x7f0a0003;
        public static final int activity_login_ll_password = 0x7f0a0006;
        public static final int activity_login_ll_fgtpwd = 0x7f0a0009;
        public static final int activity_login_tv_tips = 0x7f0a0002;


        public static final int dialog_ib_del_password = 0x7f0a0021;


        public static final int bt1 = 0x7f0a0024;
        public static final int bt2 = 0x7f0a0025;
        public static final int bt3 = 0x7f0a0026;


        public static final int linearLayout1   = 0x7f0a0013;

    }


/**
*  图片显示资源
*/

    public static final class drawable
    {


        public static final int list_userinfo_item_selector     = 0x7f020031;

        public static final int oppo_center_background = 0x7f02003a;
        public static final int oppo_background_null = 0x7f020039;

        public static final int activity_dialog_title_background        = 0x7f020000;

        public static final int activity_divide_line                    = 0x7f020001;
        public static final int activity_input_background               = 0x7f020002;
        public static final int activity_title_bar                      = 0x7f020014;

        public static final int layout_shape                            = 0x7f02002e;

        public static final int dialog_background                       = 0x7f02001b;
        public static final int dialog_basic_background                 = 0x7f02001c;
        public static final int dialog_bottom_background                = 0x7f02001d;
        public static final int dialog_content_background               = 0x7f020021;
        public static final int dialog_title_background                 = 0x7f020023;

        public static final int dialog_single_content_background        = 0x7f020022;
        public static final int dialog_bt_selector                      = 0x7f02001e;
        public static final int dialog_button_normal                    = 0x7f02001f;
        public static final int dialog_button_pressed                   = 0x7f020020;

        public static final int list_userinfo_item_input_normal         = 0x7f02002f;
        public static final int list_userinfo_item_input_pressed        = 0x7f020030;

        public static final int anim_login_default_avatar               = 0x7f020015;
        public static final int anim_login_default_avatar_exp           = 0x7f020016;
        public static final int activity_login_anim_tab_bg              = 0x7f020004;

        public static final int activity_login_anim_tab_avatar_bg       = 0x7f020003;
        public static final int activity_login_background               = 0x7f020005;
        public static final int activity_login_button_focused           = 0x7f02000d;
        public static final int activity_login_cb_rempwd_inchecked      = 0x7f02000f;
        public static final int activity_login_cb_rempwd_checked        = 0x7f02000e;
        public static final int activity_login_content_background       = 0x7f020010;
        public static final int activity_login_dialog_background        = 0x7f020011;
        public static final int activity_login_divider                  = 0x7f020012;
        public static final int activity_login_logo                     = 0x7f020013;
        public static final int activity_login_bt_login_normal          = 0x7f020007;
        public static final int activity_login_bt_login_disabled        = 0x7f020006;
        public static final int activity_login_bt_login_pressed         = 0x7f020008;
        public static final int activity_login_bt_login_selector        = 0x7f020009;
        public static final int activity_login_bt_register_normal       = 0x7f02000a;
        public static final int activity_login_bt_register_pressed      = 0x7f02000b;
        public static final int activity_login_bt_register_selector     = 0x7f02000c;

        public static final int btn_oppo_text_edit_delete_selector  = 0x7f020019;
        public static final int btn_oppo_text_edit_delete_normal    = 0x7f020017;
        public static final int btn_oppo_text_edit_delete_pressed   = 0x7f020018;

        public static final int close                               = 0x7f02001a;

        public static final int dialog_waiting_1                    = 0x7f020024;
        public static final int dialog_waiting_2                    = 0x7f020025;
        public static final int dialog_waiting_3                    = 0x7f020026;
        public static final int dialog_waiting_4                    = 0x7f020027;
        public static final int dialog_waiting_5                    = 0x7f020028;
        public static final int dialog_waiting_6                    = 0x7f020029;
        public static final int dialog_waiting_7                    = 0x7f02002a;
        public static final int dialog_waiting_8                    = 0x7f02002b;

        public static final int first_tips                          = 0x7f02002c;
        public static final int icon                                = 0x7f02002d;
        public static final int loading_page                        = 0x7f020032;

        public static final int login_waiting_1                     = 0x7f020033;
        public static final int login_waiting_2                     = 0x7f020034;
        public static final int login_waiting_3                     = 0x7f020035;
        public static final int login_waiting_4                     = 0x7f020036;
        public static final int login_waiting_5                     = 0x7f020037;
        public static final int login_waiting_6                     = 0x7f020038;

        public static final int transparent                         = 0x7f02003b;
        public static final int scrollviewbg                        = 0x7f02003c;
        public static final int chargetitlebg                       = 0x7f02003d;
    }

/**
* 尺寸定义资源
*/
    public static final class dimen
    {
            public static final int title_size = 0x7f070000;
            public static final int list_title_size = 0x7f070001;
            public static final int list_label_small = 0x7f070002;

            public static final int activity_textsize_large = 0x7f070003;
            public static final int activity_textsize = 0x7f070004;
            public static final int activity_textsize_small = 0x7f070005;

            public static final int text_normal_size = 0x7f070006;
            public static final int text_normal_small_size = 0x7f070007;
            public static final int text_small_normal_size = 0x7f070008;
            public static final int text_small_size = 0x7f070009;
            public static final int text_middle_normal_size = 0x7f07000a;
            public static final int text_tips_size = 0x7f07000b;

            public static final int actationbar_text_size = 0x7f07000c;
            public static final int title_text_big_size = 0x7f07000d;
            public static final int title_text_small_size = 0x7f07000e;
            public static final int tab_text_size = 0x7f07000f;
            public static final int single_list_text_size = 0x7f070010;
            public static final int input_text_size = 0x7f070011;
            public static final int context_text_size = 0x7f070012;
            public static final int button_text_size = 0x7f070013;
            public static final int icon_text_size = 0x7f070014;

            public static final int dialog_title_text_size = 0x7f070015;
            public static final int dialog_context_text_size = 0x7f070016;
            public static final int dialog_single_list_text_big_size = 0x7f070017;
            public static final int dialog_single_list_text_small_size = 0x7f070018;
            public static final int dialog_input_text_size = 0x7f070019;
            public static final int dialog_button_text_size = 0x7f07001a;

            public static final int activity_login_tab_marging_lr = 0x7f07001b;
            public static final int activity_login_edit_marging_lr = 0x7f07001c;
            public static final int activity_login_edit_height = 0x7f07001d;
            public static final int activity_login_anim_text_size = 0x7f07001e;
            public static final int activity_login_anim_tab_height = 0x7f07001f;
            public static final int activity_login_anim_tab_width = 0x7f070020;
            public static final int activity_login_anim_tab_ll_height = 0x7f070021;

            public static final int login_margin_top_1 = 0x7f070022;
            public static final int login_margin_top_2 = 0x7f070023;
            public static final int login_margin_top_3 = 0x7f070024;

    }

/**
* 颜色定义资源
*/
    public static final class color
    {
        public static final int text_white                             = 0x7f060000;
        public static final int text_black                             = 0x7f060001;
        public static final int text_grey                              = 0x7f060002;
        public static final int about_text                             = 0x7f060003;
        public static final int login_background                       = 0x7f060004;
        public static final int activity_divide_line                   = 0x7f060005;
        public static final int app_background                         = 0x7f060006;
        public static final int title_color                            = 0x7f060007;
        public static final int title_shadow_color                     = 0x7f060008;
        public static final int title_shadowlight_color                = 0x7f060009;
        public static final int elegant_black_other                    = 0x7f06000a;
        public static final int title_new_black                        = 0x7f06000b;
        public static final int register_color                         = 0x7f06000c;
        public static final int btn_text_color                         = 0x7f06000d;
        public static final int background                             = 0x7f06000e;

        public static final int red                                    = 0x7f06000f;
        public static final int green                                  = 0x7f060010;
        public static final int blue                                   = 0x7f060011;
        public static final int yellow                                 = 0x7f060012;
        public static final int white                                  = 0x7f060013;
        public static final int black                                  = 0x7f060014;
        public static final int grey                                   = 0x7f060015;
        public static final int cyan                                   = 0x7f060016;
        public static final int magenta                                = 0x7f060017;

        public static final int light_red                              = 0x7f060018;
        public static final int light_green                            = 0x7f060019;
        public static final int light_blue                             = 0x7f06001a;
        public static final int light_yellow                           = 0x7f06001b;
        public static final int light_white                            = 0x7f06001c;
        public static final int light_grey                             = 0x7f06001d;
        public static final int light_cyan                             = 0x7f06001e;
        public static final int light_magenta                          = 0x7f06001f;
        public static final int light_black                            = 0x7f060020;

        public static final int dark_red                               = 0x7f060021;
        public static final int dark_green                             = 0x7f060022;
        public static final int dark_blue                              = 0x7f060023;
        public static final int dark_yellow                            = 0x7f060024;
        public static final int dark_grey                              = 0x7f060025;
        public static final int dark_cyan                              = 0x7f060026;

        public static final int elegant_black                          = 0x7f060027;
        public static final int elegant_blue                           = 0x7f060028;
        public static final int elegant_grey                           = 0x7f060029;
        public static final int tips_grey                              = 0x7f06002a;
        public static final int enable_grey                            = 0x7f06002b;
        public static final int tab_grey                               = 0x7f06002c;
        public static final int transparent                            = 0x7f06002d;
        public static final int link_blue                              = 0x7f06002e;

        public static final int actationbar_text_color                 = 0x7f06002f;
        public static final int title_text_big_color                   = 0x7f060030;
        public static final int title_text_small_color                 = 0x7f060031;
        public static final int tab_text_color                         = 0x7f060032;
        public static final int single_list_text_color                 = 0x7f060033;
        public static final int input_title_text_color                 = 0x7f060034;
        public static final int input_text_color                       = 0x7f060035;
        public static final int context_text_color                     = 0x7f060036;
        public static final int button_text_color                      = 0x7f060037;
        public static final int icon_text_color                        = 0x7f060038;

        public static final int dialog_title_text_color                = 0x7f060039;
        public static final int dialog_context_text_color              = 0x7f06003a;
        public static final int dialog_single_list_text_big_color      = 0x7f06003b;
        public static final int dialog_single_list_text_small_color    = 0x7f06003c;
        public static final int dialog_input_title_text_color          = 0x7f06003d;
        public static final int dialog_input_text_color                = 0x7f06003e;
        public static final int dialog_button_text_color               = 0x7f06003f;

        public static final int other_black_color                      = 0x7f060040;
        public static final int activity_login_anim_text_color         = 0x7f060041;
    }

/**
* 属性定义资源
*/
    public static final class attr
    {
    }

/**
* 动画资源
*/
    public static final class anim
    {
        public static final int dialog_waiting_animation               = 0x7f040000;
        public static final int login_waiting_animation                = 0x7f040001;
    }

    /**
* 格式定义资源
*/
    public static final class style
    {
        public static final int ActivityBasicScrollView                 = 0x7f090000;
        public static final int ActivityScrollLinearLayout              = 0x7f090001;
        public static final int ActivityBasicLinearLayout               = 0x7f090002;
        public static final int ActivityRegisterListItem                = 0x7f090003;
        public static final int ActivityBasicTipsLinearLayout           = 0x7f090004;
        public static final int ActivityBasicTips                       = 0x7f090005;
        public static final int ActivityLoginInput                      = 0x7f090006;

        public static final int ActivityTextShadow                      = 0x7f090009;

        public static final int ActivityInputDeleteButton               = 0x7f090007;
        public static final int ActivityLoginButton                     = 0x7f090008;

        //文本
        public static final int TitleBar                               = 0x7f09000a;
        public static final int TitleBarText                           = 0x7f09000b;
        //Non Title Bar Dialog
        public static final int DialogNoTitleBar                       = 0x7f09000c;
        public static final int DialogNoTitleBarNoFloat                = 0x7f09000d;

        public static final int DialogContainer                        = 0x7f09000e;

        public static final int DialogTitle                            = 0x7f09000f;
        public static final int ActivityBasicBoldlDivide               = 0x7f090010;

        public static final int DialogTitleText                        = 0x7f090011;
        public static final int DialogContent                          = 0x7f090012;
        public static final int DialogContentText                      = 0x7f090013;
        public static final int DialogBottom                           = 0x7f090014;
        public static final int DialogButton                           = 0x7f090015;

        public static final int ActivityRegisterInput                   = 0x7f090017;
        public static final int ActivityRegisterLabel                   = 0x7f090016;
        
        public static final int OppoTheme                              = 0x7f090018;
        public static final int OppoNoTitleTheme                       = 0x7f090019;
        //相关Theme
        public static final int Background                             = 0x7f09001a;
        public static final int UserCenterThemeMain                    = 0x7f09001b;
        public static final int UCServiceTheme                         = 0x7f09001c;
        
    }
}
