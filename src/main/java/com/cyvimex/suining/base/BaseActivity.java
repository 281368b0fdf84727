/*
 * Base class for the app's screens. onCreate records the context, registers the activity in
 * ApplicationUtils.activities (onDestroy removes it), runs the theme hook, creates a LoadingView
 * and then calls init, so subclasses build their UI in init and never override onCreate.
 * dispatchTouchEvent adds an optional swipe from the left edge that goes back, turned on by
 * setSlideBack.
 */
package com.cyvimex.suining.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvimex.suining.wedgit.LoadingView;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DeviceUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected LoadingView mLoadingView;
    private boolean slideBack;
    private float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ApplicationUtils.activities.add(this);
        // Runs before init so a theme set by a subclass is in place before any views are created.
        setAppTheme();
        mLoadingView = new LoadingView(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ApplicationUtils.activities.remove(this);
        super.onDestroy();
    }

    protected abstract void init(Bundle savedInstanceState);

    protected void setAppTheme() {
    }

    /**
     * 从屏幕左边缘向右滑过时返回
     */
    protected void setSlideBack() {
        slideBack = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example at density 2: edge is 60 px, so a touch that starts at x < 60 and lifts more
        // than 180 px further right counts as a back swipe.
        int edge = DeviceUtils.dp2px(this, 30);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // downX is recorded on every down, even when slideBack is off.
            downX = ev.getX();
        } else if (slideBack && ev.getAction() == MotionEvent.ACTION_UP && downX < edge && ev.getX() - downX > edge * 3) {
            onBackPressed();
            // Returning true consumes the up event, so the views under the finger never receive
            // it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
