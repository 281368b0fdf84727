/*
 * Serializable draft holding its database id and the post JSON, carried in ForumPublishPageParmer.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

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
