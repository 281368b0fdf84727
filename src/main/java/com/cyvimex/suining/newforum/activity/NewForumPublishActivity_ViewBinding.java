/*
 * Binds views of NewForumPublishActivity by id into its fields and routes clicks on the 13 ids in
 * CLICK_IDS through one listener to the activity's onViewClicked. The constructor does all the
 * binding at once. unbind detaches the click listeners and refuses a second call.
 * publish_forum_title is both a bound field and a click target.
 */
package com.cyvimex.suining.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.suining.R;
import com.cyvimex.suining.newforum.widget.ExpressionView;

public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here both finds that view and wires it to onViewClicked; clickViews is indexed
     * in the same order.
     */
    private static final int[] CLICK_IDS = {R.id.iv_emoje, R.id.iv_huati, R.id.iv_at, R.id.iv_dashang, R.id.iv_fengmian,
            R.id.iv_zaiyao, R.id.iv_yingyue, R.id.tv_cancel, R.id.publish_forum_title, R.id.tv_choose_address,
            R.id.iv_delete_address, R.id.tv_choose_watch_limit, R.id.tv_forum_preview};
    private NewForumPublishActivity target;
    /**
     * Sized from CLICK_IDS so each click view has a slot for unbind to clear.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Looks views up from the window's decor view, so it must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);

        // One instance is shared by all click views, and as a ButterKnife debouncing listener it
        // suppresses rapid repeat clicks before calling doClick.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Each view is required here too, so a layout without one of these ids fails at binding
        // time.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removes the shared listener from every wired view so clicks no longer reach the
        // activity.
        for (View v : clickViews) v.setOnClickListener(null);
        clickViews = null;
    }
}
