/*
 * Builds a two-button vertical screen in code and then asks the site-setting helper to load from
 * the server. The first button opens the publish screen for the forum id held in the publish_fid
 * integer resource. The second button opens account management. The settings load runs on every
 * init, after the content view is set, so each fresh launch fetches the settings again.
 */
package com.cyvimex.suining;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyvimex.suining.activity.Setting.ManagerAccountActivity;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.newforum.activity.NewForumPublishActivity;
import com.cyvimex.suining.util.BaseSettingUtils;

/**
 * 应用入口：发帖与账号管理。切换或退出账号后带 restart 重新打开，重新读取站点设置
 */
public class MainTabActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button publish = new Button(this);
        publish.setText("发帖");
        // The forum id is read from resources at click time and not stored, so a change to the
        // resource only needs a rebuild.
        publish.setOnClickListener(v -> NewForumPublishActivity.navToActivityWithFid(this, getResources().getInteger(R.integer.publish_fid)));
        Button account = new Button(this);
        account.setText("账号管理");
        account.setOnClickListener(v -> startActivity(new Intent(this, ManagerAccountActivity.class)));
        layout.addView(publish);
        layout.addView(account);
        setContentView(layout);
        // This runs after setContentView, so the buttons are already on screen while the settings
        // request is in flight.
        BaseSettingUtils.getInstance().loadFromServer();
    }
}
