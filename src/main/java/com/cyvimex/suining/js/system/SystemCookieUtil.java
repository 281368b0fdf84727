/*
 * Clears every WebView cookie and then flushes, so the removal is written to storage and not kept
 * only in memory.
 */
package com.cyvimex.suining.js.system;

import android.webkit.CookieManager;

public class SystemCookieUtil {

    public static void removeCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
