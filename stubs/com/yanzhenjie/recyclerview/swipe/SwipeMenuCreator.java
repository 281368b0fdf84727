// Stand-in for com.yanzhenjie recyclerview-swipe, written from its callers.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position);
}
