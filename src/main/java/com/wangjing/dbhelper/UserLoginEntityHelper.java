/*
 * Reads and writes saved accounts in user_login on the connection DbUtil supplies, copying each
 * row to and from UserLoginEntity field by field.
 */
package com.wangjing.dbhelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

public class UserLoginEntityHelper {
    private final SQLiteDatabase db;

    UserLoginEntityHelper(SQLiteDatabase db) {
        this.db = db;
    }

    public List<UserLoginEntity> queryAll() {
        List<UserLoginEntity> list = new ArrayList<>();
        // Ordering by rowid is ordering by uid, because uid aliases the rowid. Example: rows saved
        // as 3 then 1 come back as 1, 3. The cursor is closed when the block ends.
        try (Cursor cursor = db.query("user_login", new String[]{"uid", "username", "avatar"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                UserLoginEntity entity = new UserLoginEntity();
                entity.uid = cursor.getInt(0);
                entity.username = cursor.getString(1);
                entity.avatar = cursor.getString(2);
                list.add(entity);
            }
        }
        return list;
    }

    public void insertOrReplace(UserLoginEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.uid);
        values.put("username", entity.username);
        values.put("avatar", entity.avatar);
        // A row with the same uid is replaced, not duplicated.
        db.insertWithOnConflict("user_login", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(UserLoginEntity entity) {
        db.delete("user_login", "uid = ?", new String[]{String.valueOf(entity.uid)});
    }
}
