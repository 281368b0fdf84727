/*
 * Sets the message and both button labels in one call; the getters let callers or tests press a
 * button once showInfo has shown the dialog.
 */
package com.cyvimex.suining.wedgit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * 一段提示文字和确定、取消两个按钮；两个按钮默认关闭对话框
 */
public class Custom2btnDialog extends AlertDialog {

    public Custom2btnDialog(Context context) {
        super(context);
    }

    public void showInfo(String msg, String ok, String cancel) {
        setMessage(msg);
        // The cast selects the OnClickListener overload of setButton over the Message one.
        setButton(BUTTON_POSITIVE, ok, (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, cancel, (DialogInterface.OnClickListener) null);
        show();
    }

    public Button getOkButton() {
        return getButton(BUTTON_POSITIVE);
    }

    public Button getCancelButton() {
        return getButton(BUTTON_NEGATIVE);
    }
}
