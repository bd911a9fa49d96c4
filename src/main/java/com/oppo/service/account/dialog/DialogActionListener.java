/*
 * Declares callbacks a dialog uses to report button presses, cancellation and its view to its
 * receiver, each keyed by an integer dialog code so one receiver can tell several dialogs apart.
 */
package com.oppo.service.account.dialog;

import android.view.View;

public interface DialogActionListener {
	public void dialogPositiveButtonListener(final int dialogCode);
	public void dialogNegativeButtonListener(final int dialogCode);
	public void dialogNeutralButtonListener(final int dialogCode);
	public void dialogPositiveButtonListener(final int dialogCode, final View dialogView);
	public void dialogNegativeButtonListener(final int dialogCode,final View dialogView);
	public void dialogNeutralButtonListener(final int dialogCode,final View dialogView);
	public void dialogCancelListener(final int dialogCode);
	public void dialogViewListener(View dialogView, final int dialogCode);
}
