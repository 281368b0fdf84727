// Stand-in for com.yanzhenjie recyclerview-swipe, written from its callers.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView implements Closeable {
    private SwipeMenuCreator creator;
    private OnSwipeMenuItemClickListener listener;
    private PopupWindow menu;
    private float downX, downY;
    private boolean swiping;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dx = downX - e.getX();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !swiping
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(e.getY() - downY)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
        } else if (e.getAction() == MotionEvent.ACTION_UP && swiping) {
            showMenu(findChildViewUnder(downX, downY));
        }
        return swiping || super.dispatchTouchEvent(e);
    }

    /**
     * Unlike the library, which slides the menu out of the row while dragging, this stub shows it
     * as a popup over the row's right end once the finger lifts, and ignores the left menu.
     */
    private void showMenu(View row) {
        if (row == null) return;
        int position = getChildAdapterPosition(row);
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(new SwipeMenu(), right, position);
        if (right.items.isEmpty()) return;
        LinearLayout layout = new LinearLayout(getContext());
        int width = 0;
        for (SwipeMenuItem item : right.items) {
            TextView tv = new TextView(getContext());
            tv.setText(item.text);
            tv.setTextColor(item.textColor);
            tv.setTextSize(item.textSize);
            tv.setBackground(item.background);
            tv.setGravity(Gravity.CENTER);
            int index = layout.getChildCount();
            tv.setOnClickListener(v -> listener.onItemClick(this, position, index, -1));
            layout.addView(tv, item.width, -1);
            width += item.width;
        }
        menu = new PopupWindow(layout, width, row.getHeight(), true);
        menu.showAsDropDown(row, row.getWidth() - width, -row.getHeight());
    }

    @Override
    public void smoothCloseMenu() {
        // Dismisses the popup at once, with none of the library's closing animation.
        if (menu != null) menu.dismiss();
    }
}
