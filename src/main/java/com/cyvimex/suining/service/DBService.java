package com.cyvimex.suining.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.DbUtil;

public class DBService {

    /**
     * 存入草稿箱；draftId 不为 -1 时以该 id 保存，替换原草稿
     *
     * @return 草稿 id
     */
    public static long insertPublicForumToMyDraft(Long draftId, int targetId, String uid, String title, String content,
                                                  int state, String fid, String forumName, int coverType, String coverUrl,
                                                  String publishJson, int type) {
        ContentValues values = new ContentValues();
        if (draftId != -1) {
            values.put("_id", draftId);
        }
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("state", state);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("cover_type", coverType);
        values.put("cover_url", coverUrl);
        values.put("publish_json", publishJson);
        values.put("type", type);
        return DbUtil.getDatabase().insertWithOnConflict("new_draft", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteMyDraft(Long draftId) {
        DbUtil.getDatabase().delete("new_draft", "_id = ?", new String[]{String.valueOf(draftId)});
    }
}
