package com.cyvimex.suining.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvimex.suining.wedgit.LoadingView;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DeviceUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected LoadingView mLoadingView;
    private GestureDetector slideBackDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ApplicationUtils.activities.add(this);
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
     * 从屏幕左边缘向右滑动时返回
     */
    protected void setSlideBack() {
        final int edge = DeviceUtils.dp2px(this, 30);
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e1.getX() < edge && e2.getX() - e1.getX() > edge * 3 && velocityX > Math.abs(velocityY)) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
