// A stand-in for com.samluys.filtertab.util.KeyboardUtils (FilterTab library), written from its callers.
package com.samluys.filtertab.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

public class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View decor = activity.getWindow().getDecorView();
        View content = activity.findViewById(android.R.id.content);
        OnGlobalLayoutListener l = new OnGlobalLayoutListener() {
            int last;

            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int height = decor.getHeight() - r.bottom;
                if (height != last) listener.onSoftInputChanged(last = height);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(l);
        content.setTag(l);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().removeOnGlobalLayoutListener((OnGlobalLayoutListener) content.getTag());
    }
}
