/*
 * Drives the account management screen under Robolectric: listing saved accounts, switching users,
 * swipe-to-delete with and without logout, and refreshes triggered by bus events. Helpers save
 * accounts and log in before each launch, read the rows as one "|"-joined string, and fake a
 * leftward swipe with raw touch events.
 */
package com.cyvimex.suining.activity.Setting;

import static com.cyvimex.suining.util.AccountUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;
import com.cyvimex.suining.*;
import com.cyvimex.suining.entity.cmd.UpdateUserInfoEvent;
import com.cyvimex.suining.event.*;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {
    String H = "|点击切换账号|";
    ManagerAccountActivity a;

    @Before
    public void up() throws Exception { TestSupport.startServer(); }
    UserDataEntity user(int id, String n) {
        UserDataEntity u = new UserDataEntity();
        u.uid = id;
        u.username = n;
        return u;
    }
    /**
     * Saves each stored account first, then makes me current before the activity starts.
     */
    void open(int me, int... stored) {
        for (int u : stored) saveOldAccount(user(u, "u" + u));
        UserDataUtils.getInstance().login(user(me, "u" + me));
        a = Robolectric.setupActivity(ManagerAccountActivity.class);
    }
    View row(int p) {
        // Runs pending UI tasks so list changes are laid out before a row is read.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return a.recyclerView.getChildAt(p);
    }
    /**
     * Reads rows recursively until one is missing; for example, the header, u1 and the current u2
     * give H + "u1|u2（当前）".
     */
    String shown(int i) { return row(i) == null ? "" : "|" + ((TextView) row(i)).getText() + shown(i + 1); }
    PopupWindow swipe(int p) {
        float y = row(p).getY() + 5;
        // Down at x 300, then move and up at x 9 along the row's y; action codes 0, 2 and 1 are
        // down, move and up.
        for (int act : new int[]{0, 2, 1}) a.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, act > 0 ? 9 : 300, y, 0));
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }
    /**
     * Swipes row 1 and presses the first view in the popup.
     */
    void delete() { ((ViewGroup) swipe(1).getContentView()).getChildAt(0).performClick(); }
    void restarted() {
        // peek leaves the intent queued for the get on the next line.
        assertEquals(MainTabActivity.class, shadowOf(shadowOf(a).peekNextStartedActivity()).getIntentClass());
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("restart", false));
    }
    void post(Object e) { MyApplication.getBus().post(e); }

    @Test
    public void list() {
        open(2, 1, 3);
        assertEquals(H + "u1|u2（当前）|u3", shown(0));
    }

    @Test
    public void switchAndBack() {
        open(2, 1);
        row(1).performClick();
        // Clicking u1's row makes uid 1 the current user.
        assertEquals(1, UserDataUtils.getInstance().getUid());
        assertTrue(a.adapter.isChanged());
        a.onBackPressed();
        restarted();
    }

    @Test
    public void swipeDelete() throws Exception {
        open(2, 1);
        assertNull(swipe(2));
        delete();
        assertEquals(H + "u2（当前）", shown(0));
        assertNull(getEntityById(1));
        // Row 1 is now the current user, so deleting it goes through server logout before the
        // restart.
        delete();
        TestSupport.waitUntil(() -> getEntityById(2) == null);
        restarted();
        open(9);
        delete();
        // For uid 9 the logout fails, so its saved account stays.
        TestSupport.waitUntil(() -> "退出登录失败……".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(getEntityById(9));
    }

    @Test
    public void busEvents() {
        open(2, 1);
        post(new DeleteAccountEvent(1));
        assertEquals(H + "u2（当前）", shown(0));
        post(new UpdateUserInfoEvent());
        // UpdateUserInfoEvent reloads from the table, where u1 was never deleted.
        assertEquals(H + "u1|u2（当前）", shown(0));
        saveOldAccount(user(1, "新"));
        saveOldAccount(user(3, "u3"));
        post(new LoginEvent(1));
        post(new LoginEvent(3));
        assertEquals(H + "新|u2（当前）|u3", shown(0));
    }
}
