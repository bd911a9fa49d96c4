/*
 * Puts the caret after the last character of an EditText before focusing it, so typing continues
 * at the end.
 */
package com.oppo.service.account.helper;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

public class EditTextHelper {

    public static void requestFocus(EditText editText) {
        Editable editable = editText.getText();
        int len = editable.length();

        if (len >= 0) {
            Selection.setSelection(editable, len);
        }
        editText.requestFocus();
    }
}
