/*
 * Collects the integer result and error codes, grouped by range: 1001–1004 status, 12xx–17xx
 * general checks, 20xx–25xx payment and card errors, 30xx–31xx sign-on errors, 4xxx parse and
 * request errors, 5xxx header errors, and 999x local failures. HttpThread compares each response's
 * result code with STATUS_OK and falls back to SERVER_ERROR when a request returns null. Every
 * value in this class is distinct, so a code maps back to one name. Their order in the source
 * follows topic, not value.
 */
package com.oppo.service.account.util;

public class NetErrorUtil {
	
	/**
	 * NO_DATA_ERROR and OUTOFMEMORYERROR_EXCEPTION sit above every server range in this class,
	 * next to SELF_DEFINE_CODE (9999).
	 */
	public static final int NO_DATA_ERROR =9996;
	public static final int OUTOFMEMORYERROR_EXCEPTION = 9997; // 内存溢出
	
	// SDK自定义状态码
	public static final int STATUS_OK = 1001;
	/**
	 * Only STATUS_OK (1001) counts as success in HttpThread. Any other code, these included, makes
	 * it skip storing or clearing account data, though the PrefUtil request record is still
	 * written.
	 */
	public static final int STATUS_ERROR = 1002;
	public static final int STATUS_AIDL_TIMEOUT = 1003;
	public static final int STATUS_CANCEL = 1004;
	
	public static final int ASK_ILLEGAL = 4100;
	/**
	 * These three repeat Constants.SC_UNKNOWN, SC_SERVER_ERROR and SC_TIMEOUT_ERROR with the same
	 * values (-1, 1, 2), so either set can be compared against the same code.
	 */
	public static final int SC_UNKNOWN = -1;
	public static final int SC_SERVER_ERROR = 1;
	public static final int SC_TIMEOUT_ERROR = 2;

	/**
	 * Together with COMMON_ERROR (4000) and ASK_ILLEGAL (4100), these make up the 4xxx group.
	 */
	public static final int XML_PARSE_ERROR = 4001; // 解析xml出错
	public static final int VERIFYCODE_ERROR = 4002;
	/**
	 * 9999 is the highest value in the class.
	 */
	public static final int SELF_DEFINE_CODE = 9999;
	public static final int COMMON_ERROR = 4000;

	// HEAD 错误状态码
	public static final int SERVER_ERROR = 5001; // 服务器内部错误
	/**
	 * SERVER_ERROR (5001) can come from a response header, or from HttpThread itself when a
	 * request returns null. A 5001 result therefore does not show whether the server was reached.
	 */
	public static final int SERVER_NOT_SURPORT_VER = 5002; // 接口版本号错误

	// SSO 错误状态码
	public static final int SSO_APPLICATION_KEY_ERROR = 3001;
	/**
	 * Sign-on codes run 3001–3015 without gaps, then 3021–3023, 3031, 3040–3041 and 3101–3106.
	 * They are declared by topic, so 3022 and 3021 appear after 3041.
	 */
	public static final int SSO_DUPLICATE_USER_ERROR      =       3002;//注册用户名已存在
	public static final int SSO_DUPLICATE_EMAIL_ERROR     =       3003;//e-mail地址已存在
	public static final int SSO_DUPLICATE_MOBILE_ERROR    =       3004;//手机号已存在
	public static final int SSO_USERNAME_NOT_EXIST        =       3005;//用户名不存在
	public static final int SSO_EMAIL_NOT_EXIST           =       3006;//e-mail地址不存在
	public static final int SSO_MOBILE_NOT_EXIST          =       3007;//手机号不存在
	public static final int SSO_PASSWORD_ERROR            =       3008;//密码错误
	public static final int SSO_SESSION_NOT_EXIST         =       3009;//会话信息不存在，即用户未登录
	public static final int SSO_ACCOUNT_IS_LOCKED         =       3010;//该账号被锁定在线状态
	public static final int SSO_ACCOUNT_IS_OLDLOCK        =       3011;//该账号被锁定不能登录
	public static final int SSO_ACCOUNT_IS_DENIED         =       3012;//不允许该地址登录
	public static final int SSO_ACCOUNT_EXCEPTION         =       3013;//帐号异常不能提供服务
	public static final int SSO_VERIFYCODE_ERROR          =       3014;//验证码错误
	/**
	 * 3015 closes the unbroken run that starts at SSO_APPLICATION_KEY_ERROR (3001).
	 */
	public static final int SSO_ACCOUNT_NOT_ACTIVED       =       3015;//用户未激活
	
	/**
	 * 该修改账户资料的密码验证是至少保证SESSION_ID 、USERNAME 、OLD_PASSWORD 
	 * 三选一，但是如果不传OLD_PASSWORD，则会验证SESSION_ID 与 USERNAME；
	 * 如果不传USERNAME，则只验证SESSION_ID ；如果三参数都不传入，则返回错误码。
	 * 
	 */
	public static final int SSO_USERID_NOT_EXISTS         =       3031;//修改资料时用户标识不存在
	/**
	 * 3040 and 3041 differ only in the last digit, so compare against the constant, not a range,
	 * to tell them apart.
	 */
	public static final int SSO_TOKEN_NOT_EXIST           =       3040;//getTokenByOpenId接口调用时用户缓存拦截
	public static final int SSO_TOKEN_EXPIRED             =       3041;//getTokenByOpenId生成token已过期，续期异常
	
	public static final int SSO_SMS_SEND_FAILED	    	=	   3022;//短信发送失败
	
	public static final int SSO_LIBRARY_NOT_EXIST	        =		3021;//该模块未启用
	/**
	 * The safety-question codes form their own block, 3101–3106, apart from the other sign-on
	 * codes.
	 */
	public static final int SSO_SAFTYQUESTION_NOTSET       =     3101;//未设置安全问题
	public static final int SSO_SAFTYQUESTION_ERROR        =     3102;//安全问题验证失败
	public static final int SSO_SAFTYQUESTION_SETTED       =     3103;//已设置安全问题
	public static final int SSO_SAFTYQUESTION_QST_LEN      =     3104;//问题长度不能大于60
	public static final int SSO_SAFTYQUESTION_ANS_LEN      =     3105;//答案长度必须大于2小于60
	public static final int SSO_SAFTYQUESTION_SAME_QST     =     3106;//安全问题不能相同
	/**
	 * 3023 is declared last in this group but falls between 3022 and 3031 by value.
	 */
	public static final int SSO_MOBILENO_NOT_SUPPORT     =     3023;//手机号码非大陆手机号
 
	/**
	 * 通用错误（从1200开头）
	 */
	public static final int IDENTIFY_ERROR                 =     1200;//校验失败
	/**
	 * In the general codes the hundreds digit gives the kind (12xx check, 13xx words, 14xx missing
	 * parameter, 15xx format, 16xx limit, 17xx SMS) and the last digit the field. Example: 1504 is
	 * a password format error and 1404 a missing password, both ending in 4.
	 */
	public static final int IDENTIFY_APPKEY_ERROR          =     1201;//appkey未找到
	public static final int CONTAIN_FORBIDEN_WORDS           =   1300;//包含敏感词
	public static final int FMT_ERROR                        =   1500;//格式错误
	public static final int FMT_ERROR_USERNAME               =   1501;   //   用户名格式错误
	public static final int FMT_ERROR_EMAIL                  =   1502;   //   邮箱格式错误
	public static final int FMT_ERROR_MOBILE                 =   1503;   //   手机格式错误
	public static final int FMT_ERROR_PASSWORD               =   1504;  //    密码格式错误
	public static final int NEED_PARAM                       =   1400;          //需要传参数
	public static final int NEED_USERNAME                    =   1401;   //   需要填写用户名
	public static final int NEED_EMAIL                       =   1402;   //   需要填写Email
	public static final int NEED_MOBILE                      =   1403 ;    //  需要填手机号码
	public static final int NEED_PASSWORD                    =   1404;      //需要填密码
	public static final int OUT_OF_RANGE                     =   1600;         //调用超过限制
	public static final int SMS_REQUIRED_MORE                =    1700;       //发送短信超过规定封数
	
	
	/**
	 * 报错状况（从2开头）
	 */
	//提交某个分公司(现在是描述分公司，交易的分公司另算)过来的账号为空，或者不是SctId_SctNo这种格式的
	public static final int OPAY_SIGN_CUST_NOTEXISTS			=  2051;
	//提交某个分公司(现在是描述分公司，交易的分公司另算)过来的账号与协议不匹配
	public static final int OPAY_PARTNER_PROTOCOL				=  2053;
	//子账号不存在
	public static final int OPAY_CUST_NOTEXISTS					=  2054;
	//所关联的主账号的审核状态不合法
	public static final int OPAY_CUST_STATUS_ERROR				=  2052;
	//所关联的主账号已签过约或未申请的子账号
	public static final int OPAY_CUST_HAS_SIGN					=  2055;
	//商户不存在,不能签约，或商户为挂管理账号
	public static final int OPAY_MERCHANT_NOT_EXIST             =  2056;
	
	//CA登录时中心未找到账户
	public static final int OPAY_ACCOUNT_NOTEXISTS				=  2001;
	//中心对账户进行了冻结
	public static final int OPAY_ACCOUNT_FREEZED				=  2002;
	//用户在输入密码码之后取消SIP页面
	public static final int OPAY_OPERATE_CANCEL					=  2003;
	//账户余额不足
	public static final int OPAY_ACCOUNT_NOTENOUGH_MONEY		=  2004;
	//超过支付限额
	public static final int OPAY_EXCEED_LIMIT					=  2005;
	//交易不存在
	public static final int OPAY_TRADE_NOTEXISTS				=  2006;
	//查询后台异常，请在30分钟之后再右击订单操作
	public static final int OPAY_TRADE_EXTSTS					=  2007;
	//用户已经设置支付密码
	public static final int OPAY_TRADE_PASSWORD_SETTED			=  2008;
	//用户未设置支付密码
	public static final int OPAY_TRADE_PASSOWRD_NOTSET			=  2009;
	//密码错误
	public static final int OPAY_TRADE_PASSWORD_ERROR			=  2010;
	//交易失败
	public static final int OPAY_TRANSACTION					=  2011;
	
	
	//易宝返回的错误
	//易宝错误 请求号错误
	public static final int OPAY_REQUESTID_ERROR				=	2104;
	//易宝错误 银行账户余额不足
	public static final int OPAY_NOT_ENOUGH_MONEY				=	2105;
	//易宝错误 卡号不存在
	public static final int OPAY_CARD_NOT_EXISTS				=	2106;
	//易宝错误 卡被使用
	public static final int OPAY_CARD_USED						=	2107;
	//易宝错误 卡已被注销
	public static final int OPAY_CARD_CANCELED					=	2108;
	//易宝错误 卡已被冻结
	public static final int OPAY_CARD_FREEZED					=	2109;
	//易宝错误 卡未激活
	public static final int OPAY_CARD_NOT_ACTIVED				=	2110;
	//易宝错误 银行正在处理中
	public static final int OPAY_CARD_PROCESSING				=	2111;
	//易宝错误 特殊错误，具体描述要看提示
	public static final int OPAY_CARD_SPECIAL					=	2112;
	
	
	
	
	//银行卡信息相关
	//信息不全，需要用户充值的时候填写银行卡信息
	public static final int OPAY_NEED_CARDINFO					=	2407;   
	//卡号不存在
	public static final int OPAY_INTECARD_NOTEXISTS			=	2410;   
	//卡密码错误
	public static final int OPAY_INTECARD_PWD_ERROR				=	2411;
	//卡已被绑定
	public static final int OPAY_SERV_CARD_BINDED               =   2412;
	
	
	//该卡类型不支持
	public static final int OPAY_NOTSURPORT_CARDTYPE			=	2101;   
	//卡密码错误
	public static final int OPAY_PASSWORD_ERROR					=	2102;
	//卡已过期
	public static final int OPAY_CARD_OVERDUE					=	2103;
	
	//无效的金额，金额小于或等于0
	public static final int OPAY_RECHARGE_ZERO				    =	2201;   
	
	
	//参数非法
	public static final int OPAY_PARAM_ILLEGAL_ARGS				=	2401;
	
	//签名验证错误
	public static final int OPAY_PARAM_ILLEGAL_SIGN				=	2402;
	
	//交易单号重复
	public static final int OPAY_PARAM_DUMP_ORDERNO				=	2403;
	
	//交易密码错误
	public static final int OPAY_PAY_PWD_ERROR 					=	2404;
	
	//原始密码不正确
	public static final int OPAY_PAY_OLDPWD_ERROR 				=	2405;
	
	//交易密码不存在
	public static final int OPAY_PAY_PWD_NOTEXISTS 				=	2406;
	
	/**
	 * With these two, every value from 2401 to 2412 is taken: 2408 and 2409 fill the gap between
	 * OPAY_NEED_CARDINFO (2407) and OPAY_INTECARD_NOTEXISTS (2410), declared further up.
	 */
	public static final int OPAY_FMT_AMOUNT                     =    2408;//文件解析错误
	/**
	 * The 24xx block mixes parameter, trade-password, bank and card errors, so its values cannot
	 * be split into sub-ranges by meaning.
	 */
	public static final int OPAY_BANK_NOTEXISTS      			=   2409;//银行不存在
	
	
	//本地抛异常，联系客服进行追索
	public static final int OPAY_SERV_ERROR                      =   2500;//服务器端出错
	
	//连接易宝时出现异常
	public static final int OPAY_SERV_CONNECTION_ERROR           =   2501;
	
	//中心支付出现失败
	public static final int OPAY_SERV_PAY_FAILED                 =   2502;
	
	//网络断开
	public static final int OPAY_SERV_NETWORK_BREAK              =   2503;
	
	//非法的服务器
	public static final int OPAY_SERV_ILLEGAL_SERV               =   2504;
	
	//注册易宝用户失败
	public static final int OPAY_SERV_REG_YEEPAY_ERROR           =   2505;
	
	//易宝用户已经被注册
	public static final int OPAY_SERV_USER_REG_ERROR             =   2506;
	
	//易宝准备绑定的银行卡不存在
	public static final int OPAY_SERV_BINDCARD_ERROR             =   2507;
	
	//易宝准备解绑的银行卡不存在
	public static final int OPAY_SERV_CARDDESTORY_ERROR          =   2509;
}
