// Stand-in for com.yanzhenjie recyclerview-swipe, written from its callers.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
