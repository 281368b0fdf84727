/*
 * Assigns the activity's toolbar and recyclerView fields from views found by id in a source view,
 * which defaults to the window's decor view; a missing or mistyped view makes the required lookup
 * fail. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.cyvimex.suining.activity.Setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvimex.suining.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
    private ManagerAccountActivity target;

    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        ManagerAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
