/*
 * A post content item: a type code, text with and without HTML, and attachments.
 */
package com.cyvimex.suining.newforum.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 发帖内容项，type 为 7 时是文本输入项
 */
public class ForumItemEntity {
    public int type;
    public String content;
    public String contentWithOutHtml;
    public List<AttachesEntity> attaches;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hidden from fastjson so the type is written once, as the public type field.
     */
    @JSONField(serialize = false)
    public int getItemType() {
        return type;
    }
}
