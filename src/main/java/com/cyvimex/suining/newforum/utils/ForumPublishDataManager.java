/*
 * Process-wide holder of the current PublishInitConfig; it stays null until assigned, and readers
 * check for null.
 */
package com.cyvimex.suining.newforum.utils;

import com.cyvimex.suining.newforum.entity.PublishInitConfig;

public class ForumPublishDataManager {
    private static final ForumPublishDataManager instance = new ForumPublishDataManager();
    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return instance;
    }
}
