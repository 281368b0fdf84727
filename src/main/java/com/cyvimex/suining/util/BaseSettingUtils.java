/*
 * Keeps the site settings as one JSON string under "setting" in the base_setting preferences. Each
 * getter parses that string again, so anything written by loadFromServer or cleared by
 * clearBaseSetting shows on the next read. With nothing stored, a fresh BaseSettingEntity is
 * returned.
 */
package com.cyvimex.suining.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.cyvimex.suining.entity.BaseSettingEntity;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * 站点设置，从服务器读取后保存在本地
 */
public class BaseSettingUtils {
    private static final BaseSettingUtils instance = new BaseSettingUtils();

    public static BaseSettingUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return ApplicationUtils.getApp().getSharedPreferences("base_setting", 0);
    }

    private BaseSettingEntity setting() {
        String json = prefs().getString("setting", null);
        return json == null ? new BaseSettingEntity() : JSON.parseObject(json, BaseSettingEntity.class);
    }

    public int getTitle_Must() {
        return setting().title_must;
    }

    public int getFace_auth() {
        return setting().face_auth;
    }

    public void clearBaseSetting() {
        // Removes every stored key, so the getters fall back to a default entity.
        prefs().edit().clear().apply();
    }

    /**
     * On success the whole entity replaces the stored JSON; errors are ignored and the previous
     * value stays.
     */
    public void loadFromServer() {
        RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).baseSettingRx()
                .compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .subscribe(entity -> prefs().edit().putString("setting", JSON.toJSONString(entity)).apply(), e -> {
                });
    }
}
