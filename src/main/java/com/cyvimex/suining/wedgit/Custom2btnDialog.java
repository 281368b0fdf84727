package com.cyvimex.suining.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一段提示文字和确定、取消两个按钮；两个按钮默认关闭对话框
 */
public class Custom2btnDialog extends Dialog {
    private final TextView message;
    private final Button okButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 20);
        message = new TextView(context);
        okButton = new Button(context);
        cancelButton = new Button(context);
        View.OnClickListener dismiss = v -> dismiss();
        okButton.setOnClickListener(dismiss);
        cancelButton.setOnClickListener(dismiss);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
    }

    public void showInfo(String msg, String ok, String cancel) {
        message.setText(msg);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        show();
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
