package com.oppo.service.account.util;

/**
 * @description : 1.登录界面BT注册按钮点击量
 * 						PV flagCode:1000001
 * <p/>
 * 2.登录界面返回键点击量
 * 						PV flagCode:1000002
 * <p/>
 * 3.登录界面HOME键点击量
 * 						PV flagCode:1000003
 * <p/>
 */
public class StatisticsUtil {
	//登录界面BT注册按钮点击量    flagCode=1000001
	public static final int USERCENTER_BT_REGISTER_BT_CODE = 1000001;

	//登录界面返回键点击量flagCode=1000002
	public static final int USERCENTER_KEY_BACK_CODE = 1000002;

	//登录界面HOME键点击量	flagCode=1000003
	public static final int USERCENTER_KEY_HOME_CODE = 1000003;
}
