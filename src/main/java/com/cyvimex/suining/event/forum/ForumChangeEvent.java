/*
 * Immutable event that ForumPublishSelectActivity posts on the application bus when a forum is
 * picked. The fid travels as a String, converted from the int forum id, together with the forum
 * name and its type entity.
 */
package com.cyvimex.suining.event.forum;

import com.cyvimex.suining.newforum.entity.ThemeTypeEntity;

public class ForumChangeEvent {
    private final String fid;
    private final String fname;
    private final ThemeTypeEntity entity;

    public ForumChangeEvent(String fid, String fname, ThemeTypeEntity entity) {
        this.fid = fid;
        this.fname = fname;
        this.entity = entity;
    }

    public String getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public ThemeTypeEntity getEntity() {
        return entity;
    }
}
