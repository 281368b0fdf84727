/*
 * Keeps the current user as JSON under "user" in the user_data preferences. Every getter parses it
 * again, so a login or logout shows on the next read. No stored value means there is no current
 * user.
 */
package com.wangjing.dbhelper.utils;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

public class UserDataUtils {
    private static final UserDataUtils instance = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationUtils.getApp().getSharedPreferences("user_data", 0);
    }

    public UserDataEntity getUserDataEntity() {
        String json = prefs().getString("user", null);
        return json == null ? null : JSON.parseObject(json, UserDataEntity.class);
    }

    /**
     * 未登录时为 0
     */
    public int getUid() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? 0 : user.uid;
    }

    /**
     * 登录的替身：使该用户成为当前登录用户（登录服务不属于本应用）
     */
    public void login(UserDataEntity user) {
        // apply updates the in-memory preferences at once, so a following getUid already sees the
        // new user.
        prefs().edit().putString("user", JSON.toJSONString(user)).apply();
    }

    public void logout() {
        prefs().edit().remove("user").apply();
    }
}
