/*
 * Stand-in for the maker's platform widget (not part of this app): a plain progress dialog
 * without a title, whose message may be given as a string resource.
 */
package com.oppo.app;

import android.app.ProgressDialog;
import android.content.Context;

public class OppoNoTitleProgressDialog extends ProgressDialog {

	public OppoNoTitleProgressDialog(Context context) {
		super(context);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getString(resId));
	}
}
