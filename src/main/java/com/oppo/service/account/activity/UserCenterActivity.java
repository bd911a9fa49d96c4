/*
 * Drives a login dialog shown over this activity, either with typed account name and password or
 * with credentials obtained through Facebook, and reports the outcome to the caller through
 * setResult. onResume shows DIALOG_LOGIN_INPUT unless StoreInfoProvider already reports a login;
 * onCreateDialog builds that dialog by inflating the form in setupView. Both login paths end in
 * BaseAgent.login, whose ResultEntity arrives in handler and leads either to clientDidLogin (a
 * two-second animation, then finish) or to clientDidFailWithError, which mostly re-shows the form.
 * The Facebook path runs authorize, then onActivityResult, a background "me" request and a server
 * exchange in FriendsRequestListener, and hands back to the main thread through
 * facebookLoginHandler. Every exit frees the signin and account-selection locks from LockHelper.
 */
package com.oppo.service.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.ImageService;
import com.facebook.android.StoreFacebookInfoProvider;
import com.nearme.sync.net.HttpEngine;
import com.oppo.service.account.R;
import com.oppo.service.account.dialog.DialogCreator;
import com.oppo.service.account.helper.DBHandlerHelper;
import com.oppo.service.account.helper.LockHelper;
import com.oppo.service.account.helper.NetInfoHelper;
import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.provider.ErrorStringProvider;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.NetErrorUtil;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.StatisticsUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ------------------------------------------------------------ 
 * 标题: UserCenterActivity Activity
 * 内容: 用户登录功能的实现
 * -----------------------------------------------------------
 */
public class UserCenterActivity extends BaseClientActivity implements View.OnClickListener, View.OnFocusChangeListener {

	private static final String TAG = "UserCenterActivity";
	/**
	 * Dialog ids handled in onCreateDialog, next to the inherited DIALOG_WAIT, DIALOG_PARAM_ERROR,
	 * DIALOG_NET_ERROR and DIALOG_SERVER_ERROR ids.
	 */
	public static final int DIALOG_NO_NET_ERROR = 8;
	public static final int DIALOG_CONNECTTING = 9;
	public static final int DIALOG_MORE_ERROR_TIPS = 10;
	public static final int DIALOG_LOGIN_THREE_TIPS = 11;
	public static final int DIALOG_LOGIN_INPUT = 12;
	public static final int DIALOG_LOGIN_ANIM = 13;
	
	/**
	 * Message.what posted to loginAnimHandler once the login animation has shown long enough.
	 */
	private static final int FINISH_LOGIN_ANIM = 0;

	// Facebook 授权请求的权限
	public static final String[] PERMISSIONS = new String[] { "xmpp_login", "user_photos", "user_birthday", "user_events" };
	
	/**
	 * Inflated again by each setupView call, so the field views below always refer to the most
	 * recently built form.
	 */
	private View loginView;

	private LinearLayout llAccount;
	private LinearLayout llPwd;
	private LinearLayout  facebookloginview;

	private EditText etAccountName;
	private EditText etAccountPwd;

	private ImageButton ibDelName;
	private ImageButton ibDelPwd;

	private Button btLogin;
	private TextView btLoginfacebook;
	private Button btRegister;

	private TextView tvForgetPwd;

	//监听返回,home按键
	private HomeKeyEventBroadCastReceiver receiver = new HomeKeyEventBroadCastReceiver(this, StatisticsUtil.USERCENTER_KEY_HOME_CODE);

	/**
	 * Counts failures of the 'account not found' and 'wrong password' kinds across attempts; other
	 * errors leave it unchanged. When it reaches 3, the tips dialog is shown and the count returns
	 * to 0.
	 */
	private int errorTime = 0; //登录错误此时，超过3次，提示用户选择找回密码等操作

	/**
	 * Track whether each field holds text; the TextWatchers in setupView keep them current.
	 */
	private boolean isAccountNotEmpty = false;
	private boolean isPwdNotEmpty = false;

	/**
	 * Name passed to the login animation dialog; clickLogin and clickFacebookLogin always take it
	 * from the name field, even when the credentials came from Facebook.
	 */
	private String kekeName; //用户名

	private Context mcontext_usercenter = null; //上下文
	
	//facebook
	public Facebook facebook = null;
	/**
	 * Facebook path state: facebookname, facebookpassword and fbFirstLogin are filled from the
	 * server's JSON reply in FriendsRequestListener and then read by clickFacebookLogin.
	 */
	private String  facebook_token =null;
	private AsyncFacebookRunner mAsyncRunner;
	private TextView facebook_login_tip;
	private String facebookname = null;
	private String facebookpassword = null;
	private Boolean fbFirstLogin = false;
	
	/**
	 * Handler.用于接收Facebook登录返回的信息
	 */
	private Handler facebookLoginHandler = new Handler(){
		// Dispatches on msg.arg1, not msg.what: 1 from FriendsRequestListener after a 200 reply, 2
		// after any other status, 3 from LoginDialogListener.onComplete. Posting here moves these
		// UI steps onto the main thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			
				case 1: // 开始Facebook账号登录
					// Reaches clickFacebookLogin only after facebookname and facebookpassword have
					// been set in FriendsRequestListener.
					clickFacebookLogin();
					break;
					
				case 2: // Facebook登录失败
					Toast.makeText(getBaseContext(), R.string.facebook_login_error, Toast.LENGTH_SHORT).show();
					break;
					
				case 3: // 显示进度对话框
					showMyDialog(DIALOG_WAIT);
					break;

			}

		}
	};
	
	/**
	 * Handler ,用于显示注册成功后的登录动画，显示2s后用户自动登录
	 */
	private Handler loginAnimHandler= new Handler() {
		// Runs 2000 ms after clientDidLogin; it releases both locks before finishing so that
		// another login can start.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FINISH_LOGIN_ANIM:
				Log.e(Constants.LOG_TAG, "loginAnimHandler:LockHelper.freeSigninLock()--LockHelper.freeSelAccountLock()");
				LockHelper.freeSigninLock();
				LockHelper.freeSelAccountLock();
				// Code returned to the caller on this success path; the cancel paths use 30001004
				// instead.
				setResult(30001001);
				removeMyDialog(DIALOG_LOGIN_ANIM);
				finish();
				break;
			}
		}
	};
	/**
	 * activity的生命周期的方法
	 * @param savedInstanceState 可保存的实例状态
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The form is built later, in onCreateDialog, not here.
		super.onCreate(savedInstanceState);
		Log.e("onCreate", "onCreate");
		Log.e("Demo", "Usercenter Activity Oncretea()");
	}

	/**
	 * 回退键响应事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Action-bar up button; no cancel state is recorded here, unlike the back key.
		case android.R.id.home:
			finish(); // close this activity and return to preview activity
						// (if there is any)
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 注册广播接收，显示登录输入框
	 */
	@Override
	public void onResume() {
		// Registered on every resume and paired with the unregister in onStop.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)); // 注册广播接收
		// An account that is already logged in ends this screen right away, without showing the
		// form.
		if (StoreInfoProvider.isLogin(UserCenterActivity.this)) {
			finish();//登录直接finish本activity
		} else {
			showMyDialog(DIALOG_LOGIN_INPUT);//显示登录输入框
		}
		Log.e("onResume", "after");
		
		//清除升级提示标记
		try {
			// Clearing happens on every resume; any exception from PrefUtil is ignored so that the
			// resume can go on.
			if(PrefUtil.getUpdateTips(mContext)){
				PrefUtil.setUpdateTips(mContext, false);
			}
		} catch (Exception e) {
		}
		super.onResume();
	}

	/**
	 * 布局的属性设置，包括注册，登录，找回密码等
	 */
	private void setupView() {
		// Called from onCreateDialog for DIALOG_LOGIN_INPUT, so a new view tree is inflated each
		// time that dialog is created, and all listeners are attached to the new views.
		loginView = LayoutInflater.from(this).inflate(R.layout.dialog_new_login, null, false);

		llAccount = (LinearLayout) loginView.findViewById(R.id.activity_login_ll_name);
		llPwd = (LinearLayout) loginView.findViewById(R.id.activity_login_ll_password);
		
		
		
		ibDelName = (ImageButton) loginView.findViewById(R.id.activity_login_ib_del_name);
		ibDelPwd = (ImageButton) loginView.findViewById(R.id.activity_login_ib_del_pwd);
		
		// 删除号码
		ibDelName.setOnClickListener(this);
		ibDelPwd.setOnClickListener(this);
		
		btLogin = (Button) loginView.findViewById(R.id.activity_login_bt_login);
		btRegister = (Button) loginView.findViewById(R.id.activity_login_bt_register);

		etAccountName = (EditText) loginView.findViewById(R.id.activity_login_et_name);
		etAccountName.setOnFocusChangeListener(this);//设置焦点事件
		
		/* AcountName Enter事件*/
		
		etAccountName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			  
			@Override  
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
				boolean last = false;
				// Moves focus to the password field and consumes the event; any other IME action
				// returns false, so the editor's default handling applies.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					//切换焦点到密码输入框
					etAccountPwd.requestFocus();
					last = true;
				}
				return last;
			}
		});
		etAccountPwd = (EditText) loginView.findViewById(R.id.activity_login_et_pwd);
		etAccountPwd.setOnFocusChangeListener(this); //设置焦点事件
		tvForgetPwd = (TextView) loginView.findViewById(R.id.activity_login_tv_forget_pwd);
		
		btLoginfacebook = (TextView) loginView.findViewById(R.id.activity_login_bt_login_facebook);
		btLogin.setOnClickListener(this);
		btRegister.setOnClickListener(this);
		btLoginfacebook.setOnClickListener(this);
		
		// 输入框及找回密码的点击事件
		etAccountName.setOnClickListener(this);
		etAccountPwd.setOnClickListener(this);
		tvForgetPwd.setOnClickListener(this);

		/**
		 * 输入变化时显示或隐藏删除按钮
		 */
		etAccountName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is only visible while the field has text; INVISIBLE keeps its
				// space in the layout, so the field does not resize.
				if (s.length() > 0) {
					ibDelName.setVisibility(View.VISIBLE);
					isAccountNotEmpty = true;
					// 判断用户名密码是否为空
					if (isAccountNotEmpty && isPwdNotEmpty) {
					}
				} else {
					isAccountNotEmpty = false;
					ibDelName.setVisibility(View.INVISIBLE);
				}
			}
		});
		etAccountPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {

				// Mirrors the name watcher for the password field and its clear button.
				if (s.length() > 0) {
					ibDelPwd.setVisibility(View.VISIBLE);
					isPwdNotEmpty = true;
					// 判断用户名密码是否为空
					if (isAccountNotEmpty && isPwdNotEmpty) {
					}
				} else {
					ibDelPwd.setVisibility(View.INVISIBLE);
					isPwdNotEmpty = false;
				}
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		
		
		
	}

	/**
	 * 焦点离开Activity的方法
	 */
	@Override
	protected void onPause() {
		// Any pause ends this screen: locks are freed, the current dialog is removed and the
		// activity finishes, so returning later starts a new login.
		Log.e(Constants.LOG_TAG,"onPause:LockHelper.freeSigninLock()--LockHelper.freeSelAccountLock();");
		LockHelper.freeSigninLock();
		LockHelper.freeSelAccountLock();
		removeMyDialog(currentDialog);
		finish();
		super.onPause();
	}

	/**
	 * 取消广播接收
	 */
	@Override
	protected void onStop() {
		// The exception is swallowed so that stopping without a matching registration does not
		// crash.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {

		}
		super.onStop();
	}

	/**
	 * 点击设置网络，出现网络设置界面
	 */
	private void clickSettings() {
		Intent intent = new Intent();
		// Opens the system wireless settings; called when the positive button of
		// DIALOG_NO_NET_ERROR is pressed.
		intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(intent);
	}

	/**
	 * 点击登录，数据正确性的检验
	 */
	private void clickLogin()  {
		String accountName = "";
		String accountPwd = "";
		//facebook的账号密码
		
		if (StoreFacebookInfoProvider.getIsFacebookLogin()) {
			accountName = facebookname;
			accountPwd = facebookpassword;
		} else {
			accountName = etAccountName.getText().toString();
			accountPwd = etAccountPwd.getText().toString();
		}

		// Checks run in this order: both empty, then name, then password, and each moves focus to
		// the field to correct. No request is sent until all pass and the device reports a
		// connection.
		if (TextUtils.isEmpty(accountName) && TextUtils.isEmpty(accountPwd)) {
			Toast.makeText(this, R.string.activity_login_all_empty, Toast.LENGTH_SHORT).show();
			etAccountName.requestFocus();
		} else if (TextUtils.isEmpty(accountName)) {
			Toast.makeText(this, R.string.activity_login_accountname_empty, Toast.LENGTH_SHORT).show();
			etAccountName.requestFocus();
		} else if (TextUtils.isEmpty(accountPwd)) {
			Toast.makeText(this, R.string.activity_login_accountpwd_empty, Toast.LENGTH_SHORT).show();
			etAccountPwd.requestFocus();
		} else {
			// 判断网络链接状态
			if (!NetInfoHelper.isConnectNet(this)) { //true 断网
				Toast.makeText(this, R.string.activity_login_net_error_tips, Toast.LENGTH_SHORT).show();
			} else {
				kekeName = etAccountName.getText().toString().trim();
				// The result comes back asynchronously through handler; the form is removed and
				// the wait dialog stays up until then.
				BaseAgent.login(handler, this, accountName, accountPwd);
				removeMyDialog(DIALOG_LOGIN_INPUT);
				showMyDialog(DIALOG_WAIT); // 进度对话框
			}
		}
	}
	
	
	
	/**
	 * Facebook 登陆时，调用此方法
	 */
	private void clickFacebookLogin()  {
		// Same checks and request as clickLogin; it runs from facebookLoginHandler once the
		// Facebook exchange has stored a name and password.
		String accountName = "";
		String accountPwd = "";
		//facebook的账号密码
		if(StoreFacebookInfoProvider.getIsFacebookLogin()){
			accountName = facebookname;
			accountPwd = facebookpassword;
		}else{
			accountName = etAccountName.getText().toString();
			accountPwd = etAccountPwd.getText().toString();
		}
		
		if (TextUtils.isEmpty(accountName) && TextUtils.isEmpty(accountPwd)) {
			Toast.makeText(this, R.string.activity_login_all_empty, Toast.LENGTH_SHORT).show();
			etAccountName.requestFocus();
		} else if (TextUtils.isEmpty(accountName)) {
			Toast.makeText(this, R.string.activity_login_accountname_empty, Toast.LENGTH_SHORT).show();
			etAccountName.requestFocus();
		} else if (TextUtils.isEmpty(accountPwd)) {
			Toast.makeText(this, R.string.activity_login_accountpwd_empty, Toast.LENGTH_SHORT).show();
			etAccountPwd.requestFocus();
		} else {
			// 判断网络链接状态
			if (!NetInfoHelper.isConnectNet(this)) { //true 断网
				Toast.makeText(this, R.string.activity_login_net_error_tips, Toast.LENGTH_SHORT).show();
			} else {
				kekeName = etAccountName.getText().toString().trim();
				BaseAgent.login(handler, this, accountName, accountPwd);
				removeMyDialog(DIALOG_LOGIN_INPUT);
				showMyDialog(DIALOG_WAIT); // 进度对话框
			}
		}
	}

	/**
	 * 取消登录并跳转到注册页面
	 */
	private void clickRegister() {
		// cancelLogin runs first, so cancel state is recorded and the activity finishes before
		// registration starts.
		cancelLogin();
		Intent intent = new Intent("oppo.intent.action.regcheckemail");
		// Forwards an int from the launching intent, read under the key
		// "oppo.intent.action.regcheckmobile" with -1 when absent, as the "user.intent.from"
		// extra.
		intent.putExtra("user.intent.from", getIntent().getIntExtra("oppo.intent.action.regcheckmobile", -1));//把手机注册的标志传回，回到注册页面时再回到Usercenter
		startActivity(intent);
	}


	/**
	 * 显示弹出框
	 */
	@Override
	public Dialog onCreateDialog(int id) {

		// Each id builds its dialog through DialogCreator or by hand; ids not listed fall back to
		// the base class.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_NO_NET_ERROR:
			dialog = DialogCreator.createMsgDialog(mContext, id, getString(R.string.dialog_net_error_title), getString(R.string.dialog_net_error_content), getString(R.string.dialog_net_error_set),
					getString(R.string.dialog_tips_cancel), false);
			break;
		case DIALOG_WAIT: // 进度对话框
			dialog = DialogCreator.createProgessingDialog(mContext, id, true);
			break;
		// This and DIALOG_LOGIN_THREE_TIPS use the same texts and differ only in the final boolean
		// passed to createMsgDialog.
		case DIALOG_MORE_ERROR_TIPS:
			dialog = DialogCreator.createMsgDialog(mContext, id, getString(R.string.dialog_tips_title), getString(R.string.activity_login_more_error_tips), getString(R.string.activity_login_more_error_sure), false);
			break;
		case DIALOG_LOGIN_THREE_TIPS:
			dialog = DialogCreator.createMsgDialog(mContext, id, getString(R.string.dialog_tips_title), getString(R.string.activity_login_more_error_tips), getString(R.string.activity_login_more_error_sure),
					true);
			break;
		// The three retry dialogs lead back to clickLogin through dialogPositiveButtonListener.
		case DIALOG_PARAM_ERROR: // 数据解析错误重试
			dialog = DialogCreator.createRetryDialog(mContext, id, getString(R.string.dialog_xml_error, getString(R.string.activity_login_button_login)));
			break;
		case DIALOG_NET_ERROR: // 网络错误重试
			dialog = DialogCreator.createRetryDialog(mContext, id, getString(R.string.dialog_net_error, getString(R.string.activity_login_button_login)));
			break;
		case DIALOG_SERVER_ERROR: // 服务器错误重试
			dialog = DialogCreator.createRetryDialog(mContext, id, getString(R.string.dialog_server_error, getString(R.string.activity_login_button_login)));
			break;
		case DIALOG_LOGIN_INPUT:
			Log.e("Demo", "on Show Usercenter Dialog()");
			// The form is inflated here, so each creation of this dialog yields new, empty fields.
			setupView();
			initData();
			dialog = new Dialog(UserCenterActivity.this, R.style.DialogNoTitleBar);
			// Only the back key (handled below) or the form's own buttons can close this dialog.
			dialog.setCanceledOnTouchOutside(false); //点击对话框外，不取消自身
			Button btNo = (Button) loginView.findViewById(R.id.dialog_validate_bt_no);
			Button btYes = (Button) loginView.findViewById(R.id.dialog_validate_bt_yes);
			dialog.setContentView(loginView);
			
			WindowManager wm  = this.getWindowManager();
		
			Display d = wm.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// The first setAttributes call applies the 0.5 dim; the width is set afterwards, and
			// the second setAttributes call applies it.
			lp.dimAmount=0.5f;
			dialog.getWindow().setAttributes(lp);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);    	 
			// Dialog width is 90 % of the display width; for example, a 720-pixel display gives
			// (int)(720 × 0.9) = 648 pixels.
			lp.width = (int)(d.getWidth() * 0.9);
			LinearLayout ll = (LinearLayout)loginView.findViewById(R.id.dialog_login_ll);
			// The inner layout gets the same width so that the form fills the dialog.
			ll.setLayoutParams(new LinearLayout.LayoutParams(lp.width, LinearLayout.LayoutParams.MATCH_PARENT)); //宽度与对话框一致
			dialog.getWindow().setAttributes(lp);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean ret = false;
					// While the dialog is showing it receives the keys: search is swallowed, and
					// the first back key-down cancels the login exactly as the activity's own back
					// handling does.
					if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
						ret = true;
					} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
						clickCancel();
						ret = true;
					}
					return ret;
				}
			});
			break;
		case DIALOG_LOGIN_ANIM:
			// The avatar is read from the database for Constants.REQ_APP_CODE and shown with
			// kekeName in the animation dialog.
			String avatar = DBHandlerHelper.getAvatarByAppCode(this, Constants.REQ_APP_CODE);
			Log.e("loginAvatar", "loginAvatar=" + avatar);
			dialog = DialogCreator.createLoginAnimDialog(mContext, id, kekeName, avatar);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;

		}
		return dialog;
	}

	@Override
	public void onClick(View v) {
		//升级提示 
		PrefUtil.setUpdateTips(this, false);
		switch (v.getId()) {
		 case R.id.activity_login_ib_del_name: // 取消填写
		 	// Clearing the name also clears the password, while the password clear button leaves
		 	// the name intact.
		 	etAccountName.setText("");
		 	etAccountPwd.setText("");
		 	etAccountName.requestFocus();
		 	break;
		 case R.id.activity_login_ib_del_pwd: // 取消填写
		 	etAccountPwd.setText("");
		 	etAccountPwd.requestFocus();
		 	break;
		case R.id.activity_login_tv_forget_pwd:
			// Cancels and finishes this activity before opening password recovery.
			cancelLogin();
			startActivity(new Intent("oppo.intent.action.forgetpwdfs")); //跳转找回密码Activity
			break;
		case R.id.activity_login_bt_login:
			//点击登录按钮的时候,传值给StoreFacebookInfoProvide,让他把值存到偏好设置中
			StoreFacebookInfoProvider.setFacebookLogin(false);
			StoreFacebookInfoProvider.setFacebookFirstLogin(false);
			StoreFacebookInfoProvider.setFacebookName("");
			StoreFacebookInfoProvider.setFacebookOriginalPwd("");
			storageFacebookInfo("userservicefacebookloginifo",false,false,"","","");
			clickLogin();
			break;
		case R.id.activity_login_bt_register:
			clickRegister();
			break;
		case R.id.activity_login_bt_login_facebook:
			 facebook = new Facebook("YOUR_FACEBOOK_APP_ID");	
			 Log.d(TAG, "facebook="+facebook);
			// Request code 0; the result returns through onActivityResult, and LoginDialogListener
			// receives the dialog callbacks.
			facebook.authorize(this, PERMISSIONS, 0, new LoginDialogListener());

			//判断是facebook登录的
			StoreFacebookInfoProvider.setFacebookLogin(true);
			break;
		}
	}

	/**
	 * 弹出对话框，点击[是]，收索相关资源并进行相关处理
	 * @param dialogCode 对话框的返回码
	 */
	@Override
	public void dialogPositiveButtonListener(int dialogCode) 
	{
		// The three retry dialogs resend the login; the no-network dialog opens settings; the base
		// class still runs for every code.
		switch (dialogCode) 
		{
			case DIALOG_PARAM_ERROR:
			case DIALOG_NET_ERROR:
			case DIALOG_SERVER_ERROR:
				clickLogin();
				break;
			case DIALOG_NO_NET_ERROR://断网进入设置界面
				clickSettings();
				break;
			default:
				break;
		}
		super.dialogPositiveButtonListener(dialogCode);
	}

	/**
	 * Handler
	 */
	Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the ResultEntity from BaseAgent.login; it may be null, which is handled
			// as a generic failure.
			ResultEntity resultEntity = (ResultEntity) msg.obj;
			
			
			if (resultEntity != null && resultEntity.getResultCode() == NetErrorUtil.STATUS_OK) 
			{
				// Stores the OK status with the current time before the success animation starts.
				PrefUtil.setReqTokenRecord(UserCenterActivity.this, NetErrorUtil.STATUS_OK, TimeInfoHelper.getCurrentTime()); //临时保存用户信息
				clientDidLogin(resultEntity.getToken());
			} else 
			{
				if (resultEntity != null) 
				{
					clientDidFailWithError(resultEntity.getResultCode(), resultEntity.getResultMsg());
				} else 
				{
					// With no result at all, the user sees a generic error and the form again.
					Toast.makeText(getBaseContext(), R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
					showMyDialog(DIALOG_LOGIN_INPUT); //重新 显示登录页面
				}
			}
		}
	};
	/**
	 * 根据服务器的返回转台嘛展示结果界面
	 * @param token 与服务器交互生成的Token
	 */
	public void clientDidLogin(String token) {
		// The token is not stored here; this method only swaps the wait dialog for the animation
		// and schedules loginAnimHandler.
		removeMyDialog(DIALOG_WAIT);
		showMyDialog(DIALOG_LOGIN_ANIM); //显示登录成功界面
		loginAnimHandler.sendEmptyMessageDelayed(FINISH_LOGIN_ANIM, 2000L);
	}

	/**
	 * 服务器返回码处理，客户端处理
	 * @param statusCode 状态吗
	 * @param errorStr 错误码
	 */
	public void clientDidFailWithError(int statusCode, String errorStr) 
	{
		// Cases that break out of the switch fall through to the showMyDialog call at the end,
		// which shows the form again; cases that return show it themselves, apart from the
		// 30001001–30004000 range.
		removeMyDialog(DIALOG_WAIT); //移除对话框
		switch (statusCode) 
		{
			case NetErrorUtil.FMT_ERROR_USERNAME: //1501 用户名为空
				etAccountName.requestFocus();
				Toast.makeText(this, R.string.activity_login_accountname_format_error, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.FMT_ERROR_PASSWORD://1504 密码为空
				etAccountPwd.requestFocus();
				Toast.makeText(this, R.string.activity_login_accountpwd_format_error, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SSO_ACCOUNT_IS_LOCKED://3010 邮箱账号被禁用
				etAccountName.requestFocus();
				Toast.makeText(this, R.string.activity_login_account_freezing, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SSO_ACCOUNT_IS_DENIED://3012 邮箱账号被临时禁用
				etAccountName.requestFocus();
				Toast.makeText(this, R.string.activity_login_account_freezing, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.NEED_PARAM: //1400 参数未传递完整,username字段没有填充
				Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SSO_USERNAME_NOT_EXIST://3005 用户注册的账号不存在
			case NetErrorUtil.SSO_USERID_NOT_EXISTS: //3031 注册并绑定时，用户 的统一账号不存在
				errorTime++;   //登录错误次数加1
				// On the third counted failure the tips dialog replaces the toast and the count
				// returns to 0; the break still reaches the showMyDialog call at the end. For
				// example, failures 1 and 2 show toasts, failure 3 shows the dialog and errorTime
				// becomes 0.
				if (errorTime >= 3) 
				{
					showMyDialog(DIALOG_LOGIN_THREE_TIPS);
					errorTime = 0;
					break;
				}
				etAccountPwd.requestFocus();
				Toast.makeText(this, R.string.activity_login_account_not_exist, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SSO_PASSWORD_ERROR://3008 用户名或者密码错误
				errorTime++;   //登录错误次数加1
				if (errorTime >= 3) 
				{
					showMyDialog(DIALOG_LOGIN_THREE_TIPS);
					errorTime = 0;
					break;
				}
				etAccountPwd.requestFocus();
				Toast.makeText(this, R.string.activity_login_account_pwd_error, Toast.LENGTH_SHORT).show();
				break;
				
			case NetErrorUtil.SSO_ACCOUNT_NOT_ACTIVED: //3015 用户未激活
				etAccountName.requestFocus();
				Toast.makeText(this, R.string.activity_login_account_not_activate, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SSO_ACCOUNT_EXCEPTION: //3013 系统错误，其他错误
				Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
				break;
			case NetErrorUtil.SERVER_ERROR:// 5001 AccessToken异常
				Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
				break;
			default:
				// Both bounds are exclusive: 30002000 gets its text from ErrorStringProvider,
				// while 30001001 itself goes to the inner switch. This branch returns without
				// showing the form again.
				if (statusCode > 30001001 && statusCode < 30004000) 
				{
					Toast.makeText(mContext, ErrorStringProvider.getStatusErrorMsg(this, statusCode), Toast.LENGTH_SHORT).show();
					return;
				} else 
				{
					switch (statusCode) 
					{
					case NetErrorUtil.SC_UNKNOWN: //-1, 来自OPPO的错误信息
					case NetErrorUtil.SC_SERVER_ERROR: //1
						Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
						showMyDialog(DIALOG_LOGIN_INPUT);
						return;
					case NetErrorUtil.SC_TIMEOUT_ERROR: //2 网络不可用
						
						Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
						showMyDialog(DIALOG_LOGIN_INPUT);
						return;
					default:
						// An empty or 'unknown' message falls back to ErrorStringProvider, but
						// only for codes above 200; for example, 404 shows a mapped message, while
						// 150 shows no toast. Either way the form is shown again.
						if (errorStr.equals("") || errorStr.equals(getString(R.string.error_unknown))) 
						{
							if (statusCode > 200) 
							{
								Toast.makeText(mContext, ErrorStringProvider.getStatusErrorMsg(this, statusCode), Toast.LENGTH_SHORT).show();
							}
							showMyDialog(DIALOG_LOGIN_INPUT);
							return;
						} else {
							Toast.makeText(this, R.string.activity_other_error_tips, Toast.LENGTH_SHORT).show();
							showMyDialog(DIALOG_LOGIN_INPUT);
							return;
						}
					}
				}
		}
		
		showMyDialog(DIALOG_LOGIN_INPUT);
	}

	/**
	 * 取消登录
	 */
	private void cancelLogin() {
		// Records a cancel with the current time, stores a cancel entity under code 30001004,
		// frees both locks and returns 30001004 to the caller.
		PrefUtil.setReqTokenRecord(this, NetErrorUtil.STATUS_CANCEL, TimeInfoHelper.getCurrentTime());
		PrefUtil.storeEntity(this, 30001004, "cancel", "", "");
		
		LockHelper.freeSigninLock();
		LockHelper.freeSelAccountLock();
		setResult(30001004);
		finish();
	}

	  /**取消按钮
	   * 
	   */
	private void clickCancel() {
		
		// Same effects as cancelLogin; the back key uses this, both on the activity and on the
		// input dialog.
		PrefUtil.setReqTokenRecord(this, NetErrorUtil.STATUS_CANCEL, TimeInfoHelper.getCurrentTime());
		PrefUtil.storeEntity(this, 30001004, "cancel", "", "");
		Log.e(Constants.LOG_TAG,"clickCancel（）:LockHelper.freeSigninLock()--LockHelper.freeSelAccountLock();");
		Log.e("Demo","LockHelper.freeSigninLock();");
		LockHelper.freeSigninLock();
		LockHelper.freeSelAccountLock();
		setResult(30001004);
		finish();
	}
	/**
	 * 按键处理：返回键取消登录，屏蔽搜索键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ret starts as true, so a search key is consumed with no action; back cancels first and
		// then lets the base class handle the key.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			clickCancel();
			ret = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_SEARCH:
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}
	/**
	 * 对于EditText焦点变化的方法
	 * @param v View类的对象
	 * @param hasFocus 是否获得焦点
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// The row background switches to the pressed drawable while its field has focus, and back
		// to normal when focus leaves.
		switch (v.getId()) {
		// 用户名的输入框颜色的变换
		case R.id.activity_login_et_name:
			if (hasFocus) {
				llAccount.setBackgroundResource(R.drawable.list_userinfo_item_input_pressed);
			} else {
				llAccount.setBackgroundResource(R.drawable.list_userinfo_item_input_normal);
			}
			break;
		// 密码输入框颜色的变换
		case R.id.activity_login_et_pwd:
			if (hasFocus) {
				llPwd.setBackgroundResource(R.drawable.list_userinfo_item_input_pressed);
			} else {
				llPwd.setBackgroundResource(R.drawable.list_userinfo_item_input_normal);
			}
			break;
		}
	}
	    
	    /**
	     * 为facebook提供的方法，通过回调
	     * @param resultCode facebook返回的返回码
	     */
	     
	     @Override
	     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        	Log.d(TAG ,"resultCode= "+resultCode);
	             // Only resultCode is examined, so any RESULT_OK result delivered here is passed
	             // to the Facebook object created in onClick.
	             switch (resultCode) {
	             case RESULT_OK:	 	            	
		            	 facebook.authorizeCallback(requestCode, resultCode, data);
		            	 //name,picture
		            	 new Thread() {
		            		 @Override
		            		 public void run() {
		            			 try {
		            				 mAsyncRunner = new AsyncFacebookRunner(facebook);
		            				 Bundle bundle = new Bundle();
		            				 bundle.putString("fields", "name,picture.type(large)");
		            				 // Its reply is handled in FriendsRequestListener.onComplete.
		            				 mAsyncRunner.request("me", bundle, new FriendsRequestListener());
		            				 } 
		            			 catch (ParseException e) 
		            			 {
		            		      	Log.d(TAG ,"2");
		            			 } 
		            			 catch (Exception e) {
		            				 e.printStackTrace();
		            			 }
		            			 }
		            			 }.start();

		            	 Log.d(TAG ,"LoginDialogListener onComplete");  
	    		 break;			   
    		 case RESULT_CANCELED:
    			 break;
    		 default:
    			 break;
             }          
		        
	        	 
	    }
	   

	/**
	 * Encodes as PNG; the quality value 100 has no effect for the lossless PNG format. Used to
	 * store the Facebook avatar as Base64.
	 */
	private byte[] bitmap2Bytes(Bitmap bm){
	           ByteArrayOutputStream baos = new ByteArrayOutputStream();
	           bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
	           return baos.toByteArray();
	  }
	
	
	/**
	 * 用于存储Facebook的信息
	*/
	 private void storageFacebookInfo(String path,boolean facebookLogin,boolean firstLogin,String name,String originalPwd,String avatar)
	 {
	     // Overwrites all five keys of the named preference file and commits synchronously; the
	     // login button calls it with false and empty strings to clear it.
	     SharedPreferences facebookLoginInfomation = getSharedPreferences(path,MODE_PRIVATE);
	     SharedPreferences.Editor editdata = facebookLoginInfomation.edit();
	     editdata.putBoolean("facebookLogin", facebookLogin);
	     editdata.putBoolean("fbfirstlogin", firstLogin);
	     editdata.putString("facebookname", name);
	     editdata.putString("originalpwd", originalPwd);
	     editdata.putString("facebookavatar", avatar);
	     editdata.commit();
	 }
	 /**
	     * 弹出Facebook的登录框
	     * 
	     */
	final private class LoginDialogListener implements Facebook.DialogListener {
		@Override
	public void onComplete(Bundle values) {
			// Signals arg1 = 3 so that the wait dialog appears on the main thread while the
			// profile request and server exchange run.
			Message msg = facebookLoginHandler.obtainMessage();
			msg.arg1 = 3;
			facebookLoginHandler.sendMessage(msg);			
			}
		
		 @Override
		public void onFacebookError(FacebookError error) {
			Log.d(TAG ,"LoginDialogListener onFacebookError");
			// On error or cancel the wait dialog is removed, and the form stays as it was.
			removeMyDialog(DIALOG_WAIT); //移除对话框
		}

		@Override
		public void onError(DialogError e) {
			Log.d(TAG ,"LoginDialogListener onError");
			removeMyDialog(DIALOG_WAIT); //移除对话框
		}

		@Override
		public void onCancel()
		{
			Log.d(TAG ,"LoginDialogListener onCancel");
			removeMyDialog(DIALOG_WAIT); //移除对话框
		}
	 }


	  /**
	  * Facebook的访问
	  * */
 
	 public class FriendsRequestListener implements AsyncFacebookRunner.RequestListener {
			@Override
			public void onComplete(String response, Object state) {
				try {
					// A JSONException from reading "name" reaches only the outer catch, which
					// leaves the screen unchanged.
					JSONObject jsonObject = new JSONObject(response);
					StoreFacebookInfoProvider.setFacebookName(jsonObject.getString("name"));
				 try {	
				    // The picture URL is read from picture.data.url in the Graph reply.
				    URL url_facebook = new URL(jsonObject.getJSONObject("picture").getJSONObject("data").getString("url"));	
					StoreFacebookInfoProvider.setFacebookAvatar(ImageService.getImage(url_facebook));
					
					//Post
					Log.d(TAG ,"facebook access token received");
					// The Facebook access token is sent as the UTF-8 request body; the server's
					// reply supplies the account name and password used for BaseAgent.login.
					HttpEntity entity = new StringEntity(facebook.getAccessToken(), "UTF-8");
					Log.d(TAG ,"entity="+entity.getContent());
					HttpResponse httpResponse = new HttpEngine().makeRequest_forfacebook(entity, UserCenterActivity.this);
					Log.d(TAG ,"httpResponse.getStatusLine().getStatusCode()="+httpResponse.getStatusLine().getStatusCode());
					if (httpResponse.getStatusLine().getStatusCode() == 200)
					{
						Log.d(TAG ,"httpResponse OK");
						String strResult = EntityUtils.toString(httpResponse.getEntity()); //得到服务器的返回中的数据
						Log.d(TAG ,"facebook login result received");
						JSONObject resultJson = new JSONObject(strResult);
						facebookname = resultJson.getString("username");
						facebookpassword = resultJson.getString("password");
						fbFirstLogin = resultJson.getBoolean("fbfirstlogin");
						StoreFacebookInfoProvider.setFacebookFirstLogin(fbFirstLogin);
						Log.d(TAG ,"facebookname = "+facebookname);
						// The password is kept in the provider and in preferences only when the
						// server reports a first Facebook login; otherwise an empty string is
						// stored in both.
						if (StoreFacebookInfoProvider.getIsFacebookFirstLogin()) 
						{
							StoreFacebookInfoProvider.setFacebookOriginalPwd(facebookpassword);
							// ImageService.getImage is called again here, and its bitmap is
							// PNG-encoded and Base64-encoded for the preference file.
							storageFacebookInfo("userservicefacebookloginifo", true, fbFirstLogin, jsonObject.getString("name"), facebookpassword, Base64.encodeToString(bitmap2Bytes(ImageService.getImage(url_facebook)), Base64.DEFAULT)); 
						}	
						else
						{
							StoreFacebookInfoProvider.setFacebookOriginalPwd("");
							storageFacebookInfo("userservicefacebookloginifo", true, fbFirstLogin, jsonObject.getString("name"), "", Base64.encodeToString(bitmap2Bytes(ImageService.getImage(url_facebook)), Base64.DEFAULT)); 
						}						
						Message msg = facebookLoginHandler.obtainMessage();

						msg.arg1 = 1;
						// Only after the credentials are stored does arg1 = 1 trigger
						// clickFacebookLogin.
						facebookLoginHandler.sendMessage(msg);
					} else 
					{
						Message msg = facebookLoginHandler.obtainMessage();
						// Any status other than 200 ends in a toast through arg1 = 2.
						msg.arg1 = 2;
						facebookLoginHandler.sendMessage(msg);		
					}
				}
				catch (UnsupportedEncodingException e) 
				{
					Log.d(TAG ,"1");
					// An encoding failure is rethrown as a RuntimeException; the remaining
					// exceptions are only logged.
					throw new RuntimeException(e);
				} 
				catch (ParseException e) 
				{
					Log.d(TAG ,"2");
				} 
				catch (IOException e) 
				{
					Log.d(TAG ,"3");
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}	
				} catch (JSONException e) {	
					}
						
			}

			/**
			 * These callbacks do nothing, so when these failures occur no message is sent to
			 * facebookLoginHandler.
			 */
			@Override
			public void onIOException(IOException e, Object state)
			{
				
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,
					Object state) {
				
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					Object state) {
				
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {
				
			}
		}
	 
		  /**
		   * Returns actionId unchanged for values 0 to 6 and 0 for anything else; for example, 4
		   * gives 4 and 9 gives 0.
		   */
		  private int whichImeAction(int actionId) {  
	            int resultId = 0;  
	            switch (actionId) {  
	            case 0:  
	                resultId = 0;  
	                break;  
	            case 1:  
	                resultId = 1;  
	                break;  
	            case 2:  
	                   resultId = 2;  
	                break;  
	            case 3:  
	                resultId = 3;  
	                break;  
	            case 4:  
	                resultId = 4;  
	                break;  
	            case 5:  
	                resultId = 5;  
	                break;  
	            case 6:  
	                resultId = 6;  
	                break;  
	            }  
	            return resultId;  
	        }  

}
