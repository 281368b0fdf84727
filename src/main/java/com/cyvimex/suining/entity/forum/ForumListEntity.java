/*
 * Holds a forum from forum/list; all three fields go into ForumChangeEvent.
 */
package com.cyvimex.suining.entity.forum;

import com.cyvimex.suining.newforum.entity.ThemeTypeEntity;

public class ForumListEntity {
    public int fid;
    public String name;
    public ThemeTypeEntity forum_type;
}
