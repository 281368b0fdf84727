/*
 * Reorders the post's content list as rows are dragged in a RecyclerView whose first adapter row
 * has no list entry. Adapter position p maps to list index p - 1. Each move swaps two entries and
 * then reports the same move to the adapter, so the list passed in must be the one the adapter
 * draws from.
 */
package com.cyvimex.suining.newforum.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.suining.newforum.adapter.ForumPublishAdapter;
import com.cyvimex.suining.newforum.entity.ForumItemEntity;

import java.util.Collections;
import java.util.List;

// Long-press drag of content rows; the header (row 0) stays put.
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private ForumPublishAdapter adapter;
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
        // Row 0 gets no drag directions, and no row gets swipe directions.
        return makeMovementFlags(vh.getAdapterPosition() == 0 ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
        return target.getAdapterPosition() != 0;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
        int from = vh.getAdapterPosition(), to = target.getAdapterPosition();
        // Example: dragging adapter row 3 onto row 2 swaps list[2] and list[1].
        Collections.swap(list, from - 1, to - 1);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
    }
}
