/*
 * Shows a post's body items under one header view: position 0 is the header (view type -1) and
 * item i sits at position i + 1. Items of type 7 get an EditText whose edits write back into the
 * item's content and contentWithOutHtml; other types appear as plain TextViews. addTopic,
 * addAtPerson and addEmojicon insert text at the cursor of the focused row or, failing that,
 * append it to the last type-7 item.
 */
package com.cyvimex.suining.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.suining.emoji.model.Emojicon;
import com.cyvimex.suining.entity.chat.ContactsDetailEntity;
import com.cyvimex.suining.entity.pai.InfoFlowTopicEntity;
import com.cyvimex.suining.newforum.entity.ForumItemEntity;

import java.util.List;

public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ForumItemEntity> list;
    private RecyclerView recyclerView;
    /**
     * Must be set through addHeaderView before the first layout, because onCreateViewHolder
     * returns this view for type -1.
     */
    private View header;

    public ForumPublishAdapter(List<ForumItemEntity> list, RecyclerView recyclerView) {
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View view) {
        header = view;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type picks its row view, so row kinds follow the item data.
        return position == 0 ? -1 : list.get(position - 1).getItemType();
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The header is the one view passed in; every other row is created fresh.
        View v = type == -1 ? header : type == 7 ? new EditText(parent.getContext()) : new TextView(parent.getContext());
        // Row views get full width and wrap-content height, and this applies to the header too.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding.
        if (position == 0) return;
        ForumItemEntity item = list.get(position - 1);
        TextView tv = (TextView) holder.itemView;
        // A recycled row still holds the watcher of the item it showed before.
        tv.removeTextChangedListener((TextWatcher) tv.getTag());
        // setText runs after the old watcher is removed and before the new one is added, so
        // binding neither writes this text into the old item nor echoes it back into the current
        // one.
        tv.setText(item.content);
        if (!(tv instanceof EditText)) return;
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                // The raw typed text goes into both fields.
                item.content = item.contentWithOutHtml = s.toString();
            }
        };
        // The tag keeps the watcher so the next bind of this row can remove it.
        tv.setTag(watcher);
        tv.addTextChangedListener(watcher);
    }

    public void addTopic(InfoFlowTopicEntity entity) {
        insert("#" + entity.name + "#");
    }

    public void addAtPerson(ContactsDetailEntity entity) {
        insert("@" + entity.nickname + " ");
    }

    public void addEmojicon(Emojicon emojicon) {
        insert(emojicon.getEmojiStr());
    }

    /**
     * Only an EditText that is a direct child of the RecyclerView counts as focused here, so
     * editors nested inside the header are skipped.
     */
    private void insert(String s) {
        View f = recyclerView.findFocus();
        if (f instanceof EditText && f.getParent() == recyclerView) {
            EditText et = (EditText) f;
            int a = et.getSelectionStart(), b = et.getSelectionEnd();
            // min and max handle a backward selection: a start of 5 and an end of 2 replace 2..5.
            // When both are equal the text is inserted at the cursor, and the row's watcher then
            // copies the result into its item.
            et.getText().replace(Math.min(a, b), Math.max(a, b), s);
            return;
        }
        // Scans from the end for the last type-7 item, treats null content as empty and refreshes
        // position i + 1 because of the header. If no type-7 item exists the text is dropped.
        for (int i = list.size() - 1; i >= 0; i--) {
            ForumItemEntity item = list.get(i);
            if (item.getItemType() == 7) {
                item.content = item.contentWithOutHtml = (item.content == null ? "" : item.content) + s;
                notifyItemChanged(i + 1);
                return;
            }
        }
    }
}
