/*
 * Shows a text-only preview of a post. navToActivity turns PublishForumPageData into JSON with
 * fastjson and passes it in the "data" extra. init parses it back and shows the title, the forum
 * name, and the text of each item of type 7 (the type ForumPublishAdapter edits in an EditText),
 * one per line.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.newforum.entity.ForumItemEntity;
import com.cyvimex.suining.newforum.entity.PublishForumPageData;

public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("data", JSON.toJSONString(data)));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        PublishForumPageData data = JSON.parseObject(getIntent().getStringExtra("data"), PublishForumPageData.class);
        TextView textView = new TextView(this);
        textView.setText(data.title);
        textView.append("\n" + data.forum_name);
        for (ForumItemEntity item : data.items_data) {
            // Items of other types are left out of the preview.
            if (item.getItemType() == 7) {
                textView.append("\n" + item.contentWithOutHtml);
            }
        }
        setContentView(textView);
    }
}
