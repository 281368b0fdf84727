/*
 * Setup data for the publish page; ForumPublishDataManager keeps the current one, whose show_range
 * list names the visibility choices.
 */
package com.cyvimex.suining.newforum.entity;

import java.util.List;

public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public PublishPay publish_pay;

    public static class PublishPay {
        public String forum_pay_name;

        public String getForumPayName() {
            return forum_pay_name;
        }
    }
}
