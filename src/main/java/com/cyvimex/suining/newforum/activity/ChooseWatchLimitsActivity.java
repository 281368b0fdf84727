/*
 * Shows the show_range options from ForumPublishDataManager's publish configuration and marks the
 * one whose type equals the range passed in. navToActivity adapts the caller's String listener, so
 * picking an option returns only its type.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.cyvimex.suining.newforum.entity.ShowRangeBean;
import com.cyvimex.suining.newforum.utils.ForumPublishDataManager;

public class ChooseWatchLimitsActivity extends ChooserActivity<ShowRangeBean> {
    /**
     * Static because the activity is started with a bare Intent carrying no extras, so
     * navToActivity leaves the current range here for name to read.
     */
    private static String showRange;

    public static void navToActivity(Context context, String range, GetDataListener<String> l) {
        showRange = range;
        start(context, ChooseWatchLimitsActivity.class, (ShowRangeBean item) -> l.getData(item.type));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // publishInitConfig must already be set when this screen opens, because its show_range
        // list is read directly.
        setContentView(list(ForumPublishDataManager.getInstance().publishInitConfig.show_range, listener));
    }

    @Override
    protected String name(ShowRangeBean item) {
        return item.type.equals(showRange) ? item.name + " ✓" : item.name;
    }
}
