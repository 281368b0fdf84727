// Stand-in for com.yanzhenjie recyclerview-swipe, written from its callers.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    Drawable background;
    String text;
    int textColor, textSize, width;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundDrawable(Drawable d) { background = d; return this; }

    public SwipeMenuItem setText(String s) { text = s; return this; }

    public SwipeMenuItem setTextColor(int c) { textColor = c; return this; }

    public SwipeMenuItem setTextSize(int sp) { textSize = sp; return this; }

    public SwipeMenuItem setWidth(int w) { width = w; return this; }

    /**
     * Ignores the height, unlike the library; items here always span the row.
     */
    public SwipeMenuItem setHeight(int h) { return this; }
}
