/*
 * Lists forums from the server. Picking one posts a ForumChangeEvent on the application bus
 * instead of calling a stored listener. The forum whose fid matches the "fid" extra is marked with
 * a check.
 */
package com.cyvimex.suining.activity.Forum;

import android.os.Bundle;

import com.cyvimex.suining.MyApplication;
import com.cyvimex.suining.entity.forum.ForumListEntity;
import com.cyvimex.suining.event.forum.ForumChangeEvent;
import com.cyvimex.suining.newforum.activity.ChooserActivity;

public class ForumPublishSelectActivity extends ChooserActivity<ForumListEntity> {
    private int fid;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, so no row is checked unless some forum has fid 0.
        fid = getIntent().getIntExtra("fid", 0);
        load(api().forumListRx(), forum -> MyApplication.getBus().post(
                new ForumChangeEvent(String.valueOf(forum.fid), forum.name, forum.forum_type)));
    }

    @Override
    protected String name(ForumListEntity item) {
        return item.fid == fid ? item.name + " ✓" : item.name;
    }
}
