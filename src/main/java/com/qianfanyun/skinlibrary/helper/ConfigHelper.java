/*
 * Looks up the money_name string through the given context.
 */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import com.cyvimex.suining.R;

public class ConfigHelper {
    public static String getAnonymous(Context context) {
        return context.getString(R.string.money_name);
    }
}
