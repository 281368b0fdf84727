package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * 草稿箱中的一条草稿（表 new_draft）
 */
public class NewDraftEntity implements Serializable {
    public Long id;
    public String publishJson;

    public Long getDraftId() {
        return id;
    }

    public String getPublishJson() {
        return publishJson;
    }
}
