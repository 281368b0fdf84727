/*
 * Writes and deletes post drafts in the new_draft table through the shared DbUtil connection.
 */
package com.cyvimex.suining.service;

import android.database.DatabaseUtils;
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
        SQLiteDatabase db = DbUtil.getDatabase();
        // Values are positional and follow new_draft's column order. A null _id lets AUTOINCREMENT
        // pick a new id, while an existing id makes REPLACE overwrite that row. draftId must not
        // be null, because it is unboxed for the -1 test.
        db.execSQL("INSERT OR REPLACE INTO new_draft VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{
                draftId == -1 ? null : draftId, targetId, uid, title, content, state, fid, forumName, coverType, coverUrl, publishJson, type});
        // Gives the id of the row just written on this connection, whether new or replaced.
        return DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null);
    }

    public static void deleteMyDraft(Long draftId) {
        DbUtil.getDatabase().delete("new_draft", "_id = ?", new String[]{String.valueOf(draftId)});
    }
}
