/*
 * Exercises the publish page end to end under Robolectric against the test server. It covers forum
 * loading and load failures, publish checks, pickers, drafts saved to and restored from new_draft,
 * drag reordering, the face-auth gate and the editing tools. Helpers start the page from a plain
 * host activity, follow each started intent into a built activity, and read a screen as its
 * visible TextView texts joined by "|".
 */
package com.cyvimex.suining.newforum.activity;

import static com.cyvimex.suining.R.id.*;
import static com.cyvimex.suining.R.mipmap.*;
import static com.cyvimex.suining.TestSupport.*;
import static com.cyvimex.suining.newforum.activity.NewForumPublishActivity.*;
import static com.cyvimex.suining.util.BaseSettingUtils.getInstance;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.cyvimex.suining.wedgit.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {
    static final int C = android.R.id.content;

    @Before
    public void setUp() throws Exception { startServer(); }

    /**
     * Consumes the next started intent and sets up its activity; returns null when nothing was
     * started.
     */
    static Activity go(Activity a) throws Exception {
        android.content.Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        return i == null ? null : Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    static Activity open(java.util.function.Consumer<Activity> nav) throws Exception {
        Activity h = Robolectric.setupActivity(Activity.class);
        nav.accept(h);
        Activity p = go(h);
        // Waits until the page no longer shows the loading text.
        waitUntil(() -> !v(p, C).contains("加载中"));
        return p;
    }

    static Activity fid(int f) throws Exception { return open(h -> navToActivityWithFid(h, f)); }

    static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Idles the looper so the click's work runs before the started intent is read.
        v(a, C);
        return go(a);
    }

    static void pick(Activity p, int id, int row) throws Exception {
        ViewGroup c = click(p, id).findViewById(C);
        // Waits until the picker has put its list into the content frame.
        waitUntil(() -> c.getChildCount() > 0);
        ((ListView) c.getChildAt(0)).performItemClick(null, row, 0);
    }

    static void type(Activity a, String s) {
        // Expects the screen's root to hold the text view second-to-last and the view to click
        // last.
        ViewGroup g = (ViewGroup) ((ViewGroup) a.findViewById(C)).getChildAt(0);
        ((TextView) g.getChildAt(g.getChildCount() - 2)).setText(s);
        g.getChildAt(g.getChildCount() - 1).performClick();
    }

    static String v(Activity a, int id) { ShadowLooper.idleMainLooper(99); return t(a.findViewById(id)); }

    static String t(View x) {
        // Walks the tree depth-first; a group with visible "a", hidden "b" and a visible empty
        // field gives "a||".
        String s = x instanceof TextView && x.isShown() ? ((TextView) x).getText() + "|" : "";
        for (int i = 0; x instanceof ViewGroup && i < ((ViewGroup) x).getChildCount(); i++) s += t(((ViewGroup) x).getChildAt(i));
        return s;
    }

    static void icon(Activity a, int id, int res) { assertEquals(res, Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId()); }

    /**
     * With no draft, the aggregate's NULL _id makes the whole string NULL, so the result is null;
     * one draft gives "1{id:…,publishJson:'…'}".
     */
    static String row() { return android.database.DatabaseUtils.stringForQuery(com.wangjing.dbhelper.DbUtil.getDatabase(), "select count(*)||'{id:'||_id||',publishJson:'||quote(publish_json)||'}' from new_draft", null); }

    static void back(Activity p, String text, boolean ok) {
        // Settles the page, then puts text into the first content row below the header.
        v(p, C);
        ((TextView) ((ViewGroup) p.findViewById(recyclerView)).getChildAt(1)).setText(text);
        p.onBackPressed();
        // true presses the save button and false presses cancel; either way the page must finish.
        Custom2btnDialog d = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        (ok ? d.getOkButton() : d.getCancelButton()).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void newPostAndDrafts() throws Exception {
        getInstance().loadFromServer();
        // The publish checks read title_must, so wait until the server's setting is stored.
        waitUntil(() -> getInstance().getTitle_Must() == 1);
        Activity p = fid(1);
        assertEquals("取消|遂宁茶馆|预览|显示位置|公开|本版发帖奖励2金币||闲聊|求助||", v(p, C));
        assertEquals("请输入标题（必填）", ((TextView) p.findViewById(et_title)).getHint());
        // title_must is 1 and the title is empty, so preview stops with the title tip.
        click(p, tv_forum_preview);
        assertEquals("请填写标题后再预览", ShadowToast.getTextOfLatestToast());
        Activity q = fid(99);
        // Forum 99 fails to load with code 1, yet its topic picker still works.
        assertTrue(v(q, C).contains("加载失败（1）"));
        pick(q, iv_huati, 0);
        assertTrue(v(fid(3), C).startsWith("取消|无奖版|"));
        click(p, tv_cancel);
        assertTrue(p.isFinishing());
        back(fid(1), "甲", false);
        // Cancelling the save dialog leaves new_draft empty.
        assertNull(row());
        p = fid(1);
        ((TextView) p.findViewById(et_title)).setText("标题");
        ((ViewGroup) p.findViewById(rv_biao_qian)).getChildAt(1).performClick();
        back(p, "甲", true);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // substring(1) drops the one-digit count so that fastjson parses the rest.
        NewDraftEntity d = com.alibaba.fastjson.JSON.parseObject(row().substring(1), NewDraftEntity.class);
        // Choosing tag child 1 stored target_sid 2.
        assertTrue(d.publishJson.matches(".*target_sid\":2,.*title\":\"标题\".*"));
        String j = d.publishJson;
        d.publishJson = j.replace("fid\":1", "fid\":9");
        assertTrue(v(open(h -> navToActivityFromDraft(h, d)), C).contains("加载失败（1）"));
        // Appends a second text item after the last type-7 item.
        d.publishJson = j.replace("7}]", "7},{type:7,content:'乙'}]");
        p = open(h -> navToActivityFromDraft(h, d));
        assertTrue(v(p, recyclerView).endsWith("标题|闲聊|求助|甲|乙|"));
        RecyclerView rv = p.findViewById(recyclerView);
        // The ItemTouchHelper is the list's first item decoration; its private callback is read by
        // reflection and asked to move row 1 onto row 2.
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0))).onMove(rv, rv.findViewHolderForAdapterPosition(1), rv.findViewHolderForAdapterPosition(2));
        back(p, "乙", true);
        // There is still one draft row with the same id, now with 乙 before 甲.
        assertTrue(row().matches("1\\{id:" + d.id + ",.*乙.*甲.*"));
        // commit writes at once, so the next settings read sees face_auth 1 and the page is not
        // started.
        p.getSharedPreferences("base_setting", 0).edit().putString("setting", "{face_auth:1}").commit();
        navToActivityWithFid(p, 1);
        assertNull(go(p));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editPostTools() throws Exception {
        Activity p = open(h -> navToActivityWithTid(h, 100));
        ViewGroup e = p.findViewById(expression_view);
        // The first click shows the emoji panel; the second one hides it.
        click(p, iv_emoje);
        assertTrue(e.isShown());
        e.getChildAt(0).performClick();
        click(p, iv_emoje);
        assertFalse(e.isShown());
        pick(p, iv_huati, 0);
        pick(p, iv_at, 0);
        ((NewForumPublishActivity) p).onEvent(new com.cyvimex.suining.event.forum.ForumChangeEvent("x", "坏", null));
        // The ForumChangeEvent left the forum name in the preview unchanged.
        assertEquals("周末去哪喝茶\n遂宁茶馆\n推荐几家好茶馆😀#遂宁美食#@小明 |", v(click(p, tv_forum_preview), C));
        pick(p, iv_fengmian, 1);
        type(click(p, iv_zaiyao), "摘要");
        pick(p, iv_yingyue, 0);
        // Picking a cover, summary and music switches each tool icon to its selected image.
        icon(p, iv_fengmian, cover_select);
        icon(p, iv_zaiyao, zai_yao_select);
        icon(p, iv_yingyue, music_select);
        type(click(p, tv_choose_address), "广场");
        pick(p, tv_choose_watch_limit, 2);
        // Watch-limit row 2 shows 付费 plus an extra pay line.
        assertTrue(v(p, C).contains("|广场|付费|本版发帖奖励2金币,金币5|"));
        View x = p.findViewById(iv_delete_address);
        assertTrue(x.isShown());
        type(click(p, tv_choose_address), "显示位置");
        // Typing the default 显示位置 text hides the delete-address icon.
        assertFalse(x.isShown());
        pick(p, publish_forum_title, 1);
        // Choosing forum row 1 from the title reloads the page for 美食天地.
        waitUntil(() -> v(p, C).startsWith("取消|美食天地|预览|显示位置|公开|本版发帖需支付1金币|"));
        // Repointing Retrofit's base url makes the next page's request fail with code -1.
        com.wangjing.retrofitutils.RetrofitUtils.init("http://127.0.0.1:1/");
        assertTrue(v(fid(1), C).contains("加载失败（-1）"));
    }
}
