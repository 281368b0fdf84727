/*
 * Lists topics from the server by name. navToActivity stores the caller's listener, so tapping a
 * row returns that topic and closes the screen.
 */
package com.cyvimex.suining.activity.Pai;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.entity.pai.InfoFlowTopicEntity;
import com.cyvimex.suining.newforum.activity.ChooserActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

public class Pai_Publish_ChooseTopicActivity extends ChooserActivity<InfoFlowTopicEntity> {
    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> l) {
        start(context, Pai_Publish_ChooseTopicActivity.class, l);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the static listener set by navToActivity, so the screen must be opened through it.
        load(api().topicListRx(), listener);
    }

    @Override
    protected String name(InfoFlowTopicEntity item) {
        return item.name;
    }
}
