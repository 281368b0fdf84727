/*
 * Shows eight fixed emoji as large TextViews; tapping one hands the listener a new Emojicon built
 * from that character.
 */
package com.cyvimex.suining.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cyvimex.suining.emoji.model.Emojicon;
import com.cyvimex.suining.newforum.callback.GetDataListener;

public class ExpressionView extends LinearLayout {

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call appends another eight views, so call it once per view.
     */
    public void initView(FragmentManager fm, GetDataListener<Emojicon> listener) {
        for (String s : new String[]{"😀", "😂", "😍", "😭", "😡", "👍", "🙏", "🌹"}) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            // The size is in sp by default, while the padding is in raw pixels.
            tv.setTextSize(24);
            tv.setPadding(16, 16, 16, 16);
            tv.setOnClickListener(v -> listener.getData(new Emojicon(s)));
            addView(tv);
        }
    }
}
