package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

public class SummaryActivity extends BaseActivity {
    public static final Companion Instance = new Companion();
    private static String summary;
    private static GetDataListener<String> listener;

    public static class Companion {
        public void navToActivity(Context context, boolean edit, String s, GetDataListener<String> l) {
            summary = edit ? s : "";
            listener = l;
            context.startActivity(new Intent(context, SummaryActivity.class));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(this);
        editText.setText(summary);
        Button button = new Button(this);
        button.setText("完成");
        button.setOnClickListener(v -> {
            listener.getData(editText.getText().toString());
            finish();
        });
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }
}
