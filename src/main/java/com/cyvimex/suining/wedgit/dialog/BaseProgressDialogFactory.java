/*
 * Builds a ProgressDialog that outside touches cannot close; callers set its text and show it.
 */
package com.cyvimex.suining.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class BaseProgressDialogFactory {

    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
