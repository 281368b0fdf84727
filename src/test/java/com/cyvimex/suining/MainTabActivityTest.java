package com.cyvimex.suining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.suining.activity.Setting.ManagerAccountActivity;
import com.cyvimex.suining.newforum.activity.NewForumPublishActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void opensBothScreens() throws Exception {
        TestSupport.startServer();
        UserDataEntity user = new UserDataEntity();
        user.uid = 1;
        user.username = "遂宁人";
        UserDataUtils.getInstance().login(user);

        MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);

        buttons.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewForumPublishActivity publish = Robolectric.buildActivity(NewForumPublishActivity.class, intent).setup().get();
        TextView forum = publish.findViewById(R.id.publish_forum_title);
        TestSupport.waitUntil(() -> forum.getText().length() > 0);
        System.out.println("发帖页: 版块 " + forum.getText() + ", " + ((TextView) publish.findViewById(R.id.tv_choose_watch_limit)).getText()
                + ", " + ((TextView) publish.findViewById(R.id.tv_choose_address)).getText());

        buttons.getChildAt(1).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        ManagerAccountActivity accounts = Robolectric.buildActivity(ManagerAccountActivity.class, intent).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        StringBuilder rows = new StringBuilder("账号管理:");
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(" | ").append(((TextView) list.getChildAt(i)).getText());
        }
        System.out.println(rows);
        assertEquals("遂宁茶馆", forum.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
