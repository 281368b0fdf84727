/*
 * Adds itself to the activity's content frame on first show and fills it, switching between a
 * spinner with loading text and failure text with a code. dismissLoadingView detaches it again. It
 * must be built with the Activity whose page it covers.
 */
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
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Being clickable lets it take taps, so they do not reach the views beneath.
        setClickable(true);
        progressBar = new ProgressBar(activity);
        textView = new TextView(activity);
        addView(progressBar);
        addView(textView);
    }

    private void show(boolean loading, String text) {
        if (getParent() == null) {
            ((Activity) getContext()).<ViewGroup>findViewById(android.R.id.content).addView(this, -1, -1);
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(text);
    }

    /**
     * @param cover 为 true 时以白色背景遮住页面内容
     */
    public void showLoading(boolean cover) {
        setBackgroundColor(cover ? Color.WHITE : Color.TRANSPARENT);
        show(true, "加载中…");
    }

    public void showFailed(int code) {
        // Example: code 1 shows "加载失败（1）" with the spinner hidden.
        show(false, "加载失败（" + code + "）");
    }

    public void dismissLoadingView() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
