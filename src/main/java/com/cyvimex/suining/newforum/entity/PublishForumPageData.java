/*
 * Holds what the user enters on the publish page, from content items and target ids to cover,
 * music, visibility and location. Two shared sources are read on demand: the range name comes from
 * the config in ForumPublishDataManager, and the title-required flag comes from BaseSettingUtils.
 */
package com.cyvimex.suining.newforum.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.cyvimex.suining.newforum.utils.ForumPublishDataManager;
import com.cyvimex.suining.util.BaseSettingUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData {
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public int target_type;
    public int target_fid;
    public int target_id;
    public int target_sid;
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public String title;
    public List<AttachesEntity> attaches;
    public int show_type = -1; // -1 未设置封面
    public String summary;
    public MusicEntity music = new MusicEntity();
    public String show_range = "0";
    public String latitude = "";
    public String longitude = "";
    public String address = "";

    @JSONField(serialize = false)
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                // Example: show_range "0" and a config entry with type "0" return that entry's
                // name; with no config or no match the result is "".
                if (bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        return "";
    }

    /**
     * @param action 1 发布，2 预览
     */
    public boolean judgeIsPublishEnable(int action) {
        return unablePublishTip(action) == null;
    }

    // 不能发布（预览）的原因，可以时为 null
    public String unablePublishTip(int action) {
        String what = action == 2 ? "预览" : "发布";
        // The title check runs first, so when both title and content are missing only the title
        // tip comes back.
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1 && StringUtils.isEmpty(title)) {
            return "请填写标题后再" + what;
        }
        // One item with non-empty content or at least one attachment is enough; an empty
        // items_data list yields the content tip.
        for (ForumItemEntity item : items_data) {
            if (!StringUtils.isEmpty(item.content) || (item.attaches != null && !item.attaches.isEmpty())) {
                return null;
            }
        }
        return "请填写内容后再" + what;
    }
}
