package com.cyvimex.suining.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 盖在页面内容之上的加载中、加载失败提示
 */
public class LoadingView extends LinearLayout {
    private final Activity activity;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        progressBar = new ProgressBar(activity);
        textView = new TextView(activity);
        addView(progressBar);
        addView(textView);
    }

    private void attach() {
        if (getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * @param cover 为 true 时以白色背景遮住页面内容
     */
    public void showLoading(boolean cover) {
        attach();
        setBackgroundColor(cover ? Color.WHITE : Color.TRANSPARENT);
        progressBar.setVisibility(VISIBLE);
        textView.setText("加载中…");
    }

    public void showFailed(int code) {
        attach();
        progressBar.setVisibility(GONE);
        textView.setText("加载失败（" + code + "）");
    }

    public void dismissLoadingView() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
