/*
 * Creates the database file at version 1 with the user_login and new_draft tables, and hands out
 * writable connections. getDatabase rebuilds the helper whenever ApplicationUtils reports a
 * different Application than the one it was built with. getUserLoginEntityHelper wraps the current
 * connection in a new helper on each call.
 */
package com.wangjing.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * 应用唯一的数据库：草稿箱与已登录账号
 */
public class DbUtil extends SQLiteOpenHelper {
    private static DbUtil instance;
    private final Context context;

    private DbUtil(Context context) {
        super(context, "suining.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid INTEGER PRIMARY KEY aliases the rowid, so each uid appears once and rows sort by
        // uid.
        db.execSQL("CREATE TABLE user_login (uid INTEGER PRIMARY KEY, username TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE new_draft (_id INTEGER PRIMARY KEY AUTOINCREMENT, target_id INTEGER, uid TEXT,"
                + " title TEXT, content TEXT, state INTEGER, fid TEXT, forum_name TEXT, cover_type INTEGER,"
                + " cover_url TEXT, publish_json TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (instance == null || instance.context != ApplicationUtils.getApp()) {
            instance = new DbUtil(ApplicationUtils.getApp());
        }
        return instance.getWritableDatabase();
    }

    public static UserLoginEntityHelper getUserLoginEntityHelper() {
        return new UserLoginEntityHelper(getDatabase());
    }
}
