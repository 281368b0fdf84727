/*
 * Shows stored login accounts under one fixed header row, so an account at list index i sits at
 * adapter position i + 1. Tapping an account that is not the current one builds a UserDataEntity
 * from it, logs it in through UserDataUtils, sets the changed flag and redraws so the current
 * marker moves. updateUserInfo and deleteUserInfo keep the list in step with outside changes,
 * matching rows by uid.
 */
package com.cyvimex.suining.activity.Setting.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.suining.util.AccountUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserLoginEntity> users = new ArrayList<>();
    /**
     * Set to true on the first switch and never set back within this class, so it tells the owner
     * that at least one switch happened.
     */
    private boolean changed;

    public AccountManagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so later add, set and remove calls change that same
     * list, and it must support them.
     */
    public void setUsers(List<UserLoginEntity> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getUsers() {
        return users;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Returns the adapter position, not the list index, of the logged-in account: uid found at
     * index 2 gives 3, and an absent uid gives -1.
     */
    public int getCurrentAccount() {
        int i = indexOf(UserDataUtils.getInstance().getUid());
        return i < 0 ? -1 : i + 1;
    }

    /**
     * If no stored entity exists for the uid nothing changes. Otherwise a known uid is replaced in
     * place and an unknown one is appended at the end.
     */
    public void updateUserInfo(int uid) {
        UserLoginEntity entity = AccountUtils.getEntityById(uid);
        if (entity == null) return;
        int i = indexOf(uid);
        if (i < 0) users.add(entity);
        else users.set(i, entity);
        notifyDataSetChanged();
    }

    /**
     * An unknown uid leaves the list as it is but still triggers a redraw.
     */
    public void deleteUserInfo(int uid) {
        int i = indexOf(uid);
        if (i >= 0) users.remove(i);
        notifyDataSetChanged();
    }

    /**
     * A linear scan that returns the first match, so with duplicate uids only the earliest entry
     * is ever updated or removed.
     */
    private int indexOf(int uid) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).uid == uid) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row at position 0.
        return users.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        tv.setPadding(40, 40, 40, 40);
        tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(tv) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        // The listener is cleared because a holder recycled from an account row would otherwise
        // keep that row's switch action.
        if (position == 0) {
            tv.setText("点击切换账号");
            tv.setOnClickListener(null);
            return;
        }
        // Shifts back by one to skip the header.
        UserLoginEntity user = users.get(position - 1);
        boolean current = user.uid == UserDataUtils.getInstance().getUid();
        tv.setText(current ? user.username + "（当前）" : user.username);
        // The current account gets a null listener, so tapping it does nothing, and this also
        // clears any action left from a recycled row.
        tv.setOnClickListener(current ? null : v -> {
            UserDataEntity data = new UserDataEntity();
            data.uid = user.uid;
            data.username = user.username;
            data.avatar = user.avatar;
            UserDataUtils.getInstance().login(data);
            // Set before the redraw so the owner can see the switch even if it checks during the
            // refresh.
            changed = true;
            notifyDataSetChanged();
        });
    }
}
