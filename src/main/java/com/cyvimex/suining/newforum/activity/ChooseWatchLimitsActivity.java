package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.cyvimex.suining.newforum.entity.ShowRangeBean;
import com.cyvimex.suining.newforum.utils.ForumPublishDataManager;

public class ChooseWatchLimitsActivity extends ChooserActivity<ShowRangeBean> {
    private static String showRange;
    private static GetDataListener<String> listener;

    public static void navToActivity(Context context, String range, GetDataListener<String> l) {
        showRange = range;
        listener = l;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(list(ForumPublishDataManager.getInstance().publishInitConfig.show_range, item -> listener.getData(item.type)));
    }

    @Override
    protected String name(ShowRangeBean item) {
        return item.type.equals(showRange) ? item.name + " ✓" : item.name;
    }
}
