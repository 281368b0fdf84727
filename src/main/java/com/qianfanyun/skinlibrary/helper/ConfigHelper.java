package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import com.cyvimex.suining.R;

public class ConfigHelper {
    /**
     * 站点货币名称
     */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.money_name);
    }
}
