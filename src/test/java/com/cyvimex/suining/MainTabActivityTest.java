/*
 * Opens both screens reachable from the main tab page under Robolectric and checks what each
 * shows. It starts the test server, makes user 1 current, then clicks each button, checks which
 * activity was started and builds it from the captured intent.
 */
package com.cyvimex.suining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    /**
     * Clicks child number button of the content root's first child, asserts that the next started
     * activity is screen, and builds it from the same intent.
     */
    private <T extends Activity> T open(MainTabActivity main, int button, Class<T> screen) {
        ((ViewGroup) main.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getChildAt(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void opensBothScreens() throws Exception {
        TestSupport.startServer();
        UserDataEntity user = new UserDataEntity();
        user.uid = 1;
        user.username = "遂宁人";
        UserDataUtils.getInstance().login(user);
        MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);

        // The title is filled only after the server answers, hence the wait.
        TextView forum = open(main, 0, NewForumPublishActivity.class).findViewById(R.id.publish_forum_title);
        TestSupport.waitUntil(() -> forum.getText().length() > 0);
        RecyclerView list = open(main, 1, ManagerAccountActivity.class).findViewById(R.id.recyclerView);
        // Laying out the list makes the RecyclerView create its row views.
        list.layout(0, 0, 480, 800);
        // Child 1 is the first account row; child 0 is the list header.
        String account = ((TextView) list.getChildAt(1)).getText().toString();
        System.out.println("发帖页: " + forum.getText() + "\n账号管理: " + account);
        assertEquals("遂宁茶馆", forum.getText().toString());
        assertEquals("遂宁人（当前）", account);
    }
}
