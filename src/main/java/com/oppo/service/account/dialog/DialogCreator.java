/*
 * Builds dialogs (login animation, progress spinners, message, error and retry prompts), each with
 * FLAG_DIM_BEHIND set and returned unshown to the caller. Button clicks and BACK presses go
 * through the static forwarders below to the hosting BaseClientActivity, tagged with the integer
 * id passed in, so the context given to any callback-bearing factory must be that activity. Key
 * handling uses setOnKeyListener, and a Dialog keeps only the listener set last. So when a factory
 * calls removeCurrentDialog and then shieldPress or shieldNotPress, the shield listener is the one
 * left in effect.
 */
package com.oppo.service.account.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.oppo.app.OppoNoTitleProgressDialog;
import com.oppo.service.account.R;
import com.oppo.service.account.activity.BaseClientActivity;
import com.oppo.service.account.helper.BitmapHelper;
import com.oppo.service.account.util.Utilities;

public class DialogCreator {
	
	/**
	 * Shows the given name and the avatar loaded from gameAvatar, made round by BitmapHelper; an
	 * empty gameAvatar falls back to the default drawable. Only shieldPress sets a key listener
	 * here, so the first BACK press is consumed and reported as a cancel for id.
	 */
	public static Dialog createLoginAnimDialog(final Context context, final int id, final String gameName, final String gameAvatar){
		
		LayoutInflater inflater = LayoutInflater.from(context);
	    View loginAnimView = inflater.inflate(R.layout.dialog_new_login_anim, null);
	    
	    TextView kekeNameTv = (TextView) loginAnimView.findViewById(R.id.anim_login_name_tv);
	    kekeNameTv.setText(gameName);
	    
	    ImageView avatarIv = (ImageView) loginAnimView.findViewById(R.id.anim_login_avatar_iv);
	    
	    if(!Utilities.isEmpty(gameAvatar)){
	    	Bitmap avatarBm = BitmapHelper.getRoundedAvatar(BitmapHelper.getUserAvatar(gameAvatar));
	    	avatarIv.setImageBitmap(avatarBm);
	    }else{
	    	avatarIv.setImageResource(R.drawable.anim_login_default_avatar_exp);
	    }
	    
	    Dialog loginAnimDialog = new Dialog(context,R.style.DialogNoTitleBar);
	    
	    WindowManager.LayoutParams lpTemp = loginAnimDialog.getWindow().getAttributes();
        // Darkens the content behind to half; the amount only takes effect with FLAG_DIM_BEHIND,
        // which is added below.
        lpTemp.dimAmount = 0.5F;
        
        loginAnimDialog.getWindow().setAttributes(lpTemp);
        
        loginAnimDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    
		loginAnimDialog.setContentView(loginAnimView);
		shieldPress(context, loginAnimDialog, id);
		return loginAnimDialog;
	}
	
	/**
	 * Spinner showing the standard loading text that cannot be canceled; shieldPress replaces the
	 * listener removeCurrentDialog just set, so BACK reports a cancel for id.
	 */
	public static Dialog createProgessingDialog(final Context context, final int id){
		
		OppoNoTitleProgressDialog progress = new OppoNoTitleProgressDialog(context);
		progress.setMessage(R.string.dialog_loading_title);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		
		WindowManager.LayoutParams lpTemp = progress.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        progress.getWindow().setAttributes(lpTemp);
        
        progress.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(progress, context);
		
        shieldPress(context, progress, id);
		return progress;
	}
	
	/**
	 * As above, but isShiledPress picks the key handling: true reports BACK as a cancel, false
	 * leaves BACK to the dialog's own handling; SEARCH is swallowed either way.
	 */
	public static Dialog createProgessingDialog(final Context context, final int id, boolean isShiledPress){
		
		OppoNoTitleProgressDialog progress = new OppoNoTitleProgressDialog(context);
		progress.setMessage(R.string.dialog_loading_title);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		
		WindowManager.LayoutParams lpTemp = progress.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        progress.getWindow().setAttributes(lpTemp);
        
        progress.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(progress, context);
        
        if(isShiledPress){
        	shieldPress(context, progress, id);
        }else{
        	shieldNotPress(context, progress, id);
        }
		
		return progress;
	}
	
	/**
	 * Same as the three-argument form, but shows the caller's message text instead of the loading
	 * string.
	 */
	public static Dialog createProgessingDialog(final Context context, final int id, String message, boolean isShiledPress){
		OppoNoTitleProgressDialog progress = new OppoNoTitleProgressDialog(context);
		progress.setMessage(message);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		
		WindowManager.LayoutParams lpTemp = progress.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        progress.getWindow().setAttributes(lpTemp);
        
        progress.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(progress, context);
        
        if(isShiledPress){
        	shieldPress(context, progress, id);
        }else{
        	shieldNotPress(context, progress, id);
        }
		
		return progress;
	}
	
	/**
	 * Shows a layout with a single confirm button; a click dismisses the dialog, then reports a
	 * positive press for id. The flag only decides whether shieldPress is installed; when it is
	 * false no key listener is set at all.
	 */
	public static Dialog createLoginTipsDialog(final Context context, final int id, boolean removeCurrentDialog){
		
		// ALPHA is on a 0–255 scale, so the dim amount below is 0/255 = 0.0: the dim flag is set
		// but nothing behind is darkened.
		final int ALPHA = 0;
		
		LayoutInflater inflater = LayoutInflater.from(context);
	    View userTipsView = inflater.inflate(R.layout.activity_dialog_user_center, null);
	   
	    @SuppressWarnings("deprecation")
		Button btYes = (Button)userTipsView.findViewById(R.id.activity_login_three_times_bt);
	    
	    final Dialog dialog = new Dialog(context,R.style.DialogNoTitleBarNoFloat);
		
		WindowManager.LayoutParams lpTemp = dialog.getWindow().getAttributes();
        lpTemp.dimAmount = ALPHA/(float)0xff;
        
        dialog.getWindow().setAttributes(lpTemp);
        
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        dialog.setContentView(userTipsView);
		
		 btYes.setOnClickListener(new View.OnClickListener() {

		 @Override
		 public void onClick(View v) {
			 dialog.dismiss();
			 // Runs after dismiss, so the activity's handler sees this dialog already closed; a
			 // context that is not a BaseClientActivity makes this cast throw ClassCastException
			 // on click.
			 dialogPositiveButtonListener((BaseClientActivity)context, id);
		 }
		 });
		
		if(removeCurrentDialog){
			shieldPress(context, dialog, id);	
		}
		return dialog;
	}
	
	/**
	 * Alert with title, message and a resource OK button; setCancelable(false) keeps it from
	 * closing on outside touches or on BACK. OK dismisses, then reports a positive press for id.
	 * With the flag true, shieldPress replaces removeCurrentDialog's listener, so BACK reports a
	 * cancel instead of removing the activity's current dialog.
	 */
	public static Dialog createMsgDialog(final Context context, final int id, String title, String msg, boolean removeCurrentDialog){
		
		Dialog dialog = new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				dialogPositiveButtonListener((BaseClientActivity)context, id);
			}
		})
		.create();
		
		WindowManager.LayoutParams lpTemp = dialog.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        dialog.getWindow().setAttributes(lpTemp);
        
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(dialog, context);
        
        if(removeCurrentDialog){
        	shieldPress(context, dialog, id);	
        }
        
        return dialog;
	}
	
	/**
	 * Same as above, with caller-supplied OK text.
	 */
	public static Dialog createMsgDialog(final Context context, final int id, String title, String msg, String dialogButtonOk, boolean removeCurrentDialog){
		
		Dialog dialog = new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(dialogButtonOk, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				dialogPositiveButtonListener((BaseClientActivity)context, id);
			}
		})
		.create();
		
		WindowManager.LayoutParams lpTemp = dialog.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        dialog.getWindow().setAttributes(lpTemp);
        
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(dialog, context);
        
        if(removeCurrentDialog){
        	shieldPress(context, dialog, id);	
        }
        
        return dialog;
	}
	
	/**
	 * Adds a negative button that dismisses and reports a negative press for id; the positive
	 * button behaves as in the other overloads.
	 */
	public static Dialog createMsgDialog(final Context context, final int id, String title, String msg, String dialogButtonOk, String dialogButtonCancel, boolean removeCurrentDialog){
		
		Dialog dialog = new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(dialogButtonOk, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				dialogPositiveButtonListener((BaseClientActivity)context, id);
			}
		})
		.setNegativeButton(dialogButtonCancel, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				dialogNegativeButtonListener((BaseClientActivity)context, id);
			}
		})
		.create();
		
		WindowManager.LayoutParams lpTemp = dialog.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        dialog.getWindow().setAttributes(lpTemp);
        
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(dialog, context);
        
        if(removeCurrentDialog){
        	shieldPress(context, dialog, id);	
        }
        
        return dialog;
	}
	
	/**
	 * Alert titled with the tips string whose OK only dismisses; nothing is reported to the
	 * activity, and BACK keeps removeCurrentDialog's handling because no shield replaces it.
	 */
	public static Dialog createErrorDialog(final Context context, String errorMsg){
		
		Dialog dialog = new AlertDialog.Builder(context)
		.setTitle(context.getString(R.string.dialog_tips_title))
		.setMessage(errorMsg)
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.create();
		
		WindowManager.LayoutParams lpTemp = dialog.getWindow().getAttributes();
        lpTemp.dimAmount = 0.5F;
        
        dialog.getWindow().setAttributes(lpTemp);
        
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        removeCurrentDialog(dialog, context);
        
        return dialog;
	}
	
	/**
	 * Retry maps to the positive callback and cancel to the negative one, both with id; passing
	 * false keeps removeCurrentDialog's BACK handling, which is set again on the returned dialog.
	 */
	public static Dialog createRetryDialog(final Context context, final int id, String errorMsg){
		Dialog dialog = DialogCreator.createMsgDialog(context, id, context.getString(R.string.dialog_tips_title), errorMsg, context.getString(R.string.dialog_tips_retry), context.getString(R.string.dialog_tips_cancel), false);
		removeCurrentDialog(dialog, context);
		return dialog;
	}
	
	/**
	 * SEARCH is consumed on any action with repeat count 0, while BACK is consumed only on its
	 * first down event, so its up event and repeats still reach the dialog's own key handling.
	 */
	private static void shieldPress(final Context context, final Dialog dialog, final int dialogCode){
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode ,KeyEvent event){
				boolean consumed = false;
					
				// Swallow SEARCH; BACK's press is consumed and reported as a cancel, once.
				if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
					consumed = true;
				} else if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN){
					dialogCancelListener((BaseClientActivity)context, dialogCode);
					consumed = true;
				}
				return consumed;
			}
		});
	}
	
	/**
	 * The BACK branch also returns false, so BACK and every other key except SEARCH go on to the
	 * dialog's own handling.
	 */
	private static void shieldNotPress(final Context context, final Dialog dialog, final int dialogCode){
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode ,KeyEvent event){
				boolean consumed = false;
					
				// Swallow SEARCH; BACK is left to the dialog's default handling.
				if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
					consumed = true;
				} else if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
					consumed = false;
				}
				return consumed;
			}
		});
	}
	
	/**
	 * Each forwarder passes a dialog event to the activity's method of the same name and does
	 * nothing for a null activity. Callers cast their Context first, so a context that is not a
	 * BaseClientActivity throws ClassCastException before reaching here.
	 */
	public static void dialogPositiveButtonListener(BaseClientActivity activity, final int dialogCode){
		if(activity != null){
			activity.dialogPositiveButtonListener(dialogCode);
		}
	}
	
	public static void dialogNegativeButtonListener(BaseClientActivity activity, final int dialogCode){
		if(activity != null){
			activity.dialogNegativeButtonListener(dialogCode);
		}
	}
	
	public static void dialogNeutralButtonListener(BaseClientActivity activity, final int dialogCode){
		if(activity != null){
			activity.dialogNeutralButtonListener(dialogCode);
		}
	}
	
	public static void dialogPositiveButtonListener(BaseClientActivity activity, final int dialogCode, final View dialogView){
		if(activity != null){
			activity.dialogPositiveButtonListener(dialogCode, dialogView);
		}
	}
	
	public static void dialogNegativeButtonListener(BaseClientActivity activity, final int dialogCode, final View dialogView){
		if(activity != null){
			activity.dialogNegativeButtonListener(dialogCode, dialogView);
		}
	}
	
	public static void dialogNeutralButtonListener(BaseClientActivity activity, final int dialogCode, final View dialogView){
		if(activity != null){
			activity.dialogNeutralButtonListener(dialogCode, dialogView);
		}
	}
	
	/**
	 * Reached from shieldPress on the first BACK down event.
	 */
	public static void dialogCancelListener(BaseClientActivity activity, final int dialogCode){
		if(activity != null){
			activity.dialogCancelListener(dialogCode);
		}
	}
	
	/**
	 * On BACK's first down event, asks the activity to remove whatever it reports as its current
	 * dialog, which need not be this one. Returning false still lets the dialog handle BACK
	 * itself, and SEARCH is swallowed. A later setOnKeyListener call on the same dialog replaces
	 * this listener.
	 */
	public static void removeCurrentDialog(Dialog dialog, final Context context){

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode ,KeyEvent event){
				boolean consumed = false;
					
				if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
					consumed = true;
				} else if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN){
					
					((BaseClientActivity)context).removeMyDialog(((BaseClientActivity)context).getCurrentDialog());
					consumed = false;
				}
				return consumed;
			}
		});
	}
	
}
