/*
 * Builds the two slash-separated values sent as the Ext-System and Ext-USER request headers and
 * caches each one in preferences through PrefUtil. The public getters build a value only while the
 * stored one is empty. As a result, device, network and app details are read once, and the stored
 * string is reused on every later call.
 */
package com.oppo.service.account.provider;

import android.content.Context;

import com.oppo.service.account.helper.ApkInfoHelper;
import com.oppo.service.account.helper.NetInfoHelper;
import com.oppo.service.account.helper.SystemInfoHelper;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.Utilities;

public class HeaderProvider {
	
	public static final String HEADER_SYSTEM = "Ext-System";
	public static final String HEADER_USER = "Ext-USER"; 
	
	/**
	 * ext-system格式为 model/版本/os/网络/包名/versionname
	 * */
	private static String createExtSystem(Context mContext) {
		StringBuilder extSystemBuilder = new StringBuilder();
		extSystemBuilder.append(SystemInfoHelper.getModel()); //model
		extSystemBuilder.append("/");
		extSystemBuilder.append(SystemInfoHelper.getRomVersion()); //版本
		extSystemBuilder.append("/");
		extSystemBuilder.append(SystemInfoHelper.getPlatForm()); // os
		extSystemBuilder.append("/");
		extSystemBuilder.append(NetInfoHelper.netType(mContext)); // 网络
		extSystemBuilder.append("/");
		extSystemBuilder.append(ApkInfoHelper.getAppCode(mContext)); //包名
		extSystemBuilder.append("/");
		extSystemBuilder.append(ApkInfoHelper.getVersionName(mContext)); //version name
		return extSystemBuilder.toString();
	}
	
	/**
	 * ext-user格式为 imieid/本机号码
	 * */
	private static String createExtUser(Context mContext) {
		StringBuilder extUserBuilder = new StringBuilder();
		extUserBuilder.append(SystemInfoHelper.getImei(mContext));  //imei
		extUserBuilder.append("/");
		extUserBuilder.append(SystemInfoHelper.getLocalPhoneNO(mContext)); //本机号码
		return extUserBuilder.toString();
	}
	
	
	/**
	 * Returns the cached Ext-System value, first building and storing it when PrefUtil holds an
	 * empty one. The network type inside it is therefore the one seen on that first call, not the
	 * current one.
	 */
	public static String getExtSystem(Context mContext){
		if(Utilities.isEmpty(PrefUtil.getSettingExtSystem(mContext))){
			PrefUtil.setSettingExtSystem(mContext, createExtSystem(mContext));
		}
		return PrefUtil.getSettingExtSystem(mContext);
	}
	
	/**
	 * Uses the same cache-on-first-use pattern as getExtSystem, here for the device identifier and
	 * the local phone number.
	 */
	public static String getExtUser(Context mContext){
		if(Utilities.isEmpty(PrefUtil.getSettingExtUser(mContext))){
			PrefUtil.setSettingExtUser(mContext, createExtUser(mContext));
		}
		return PrefUtil.getSettingExtUser(mContext);
	}

}
