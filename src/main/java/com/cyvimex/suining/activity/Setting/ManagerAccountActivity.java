/*
 * Lists the saved login accounts and lets the user delete one by swiping. initData loads the
 * stored accounts, first saving the signed-in user if that user has no stored entry, and initView
 * hands the list to the adapter with a swipe menu. Deleting another account removes its database
 * row and list entry, while deleting the current account logs out and restarts the main tab
 * screen. Bus events refresh the adapter, and leaving after a change also restarts the main tab
 * screen.
 */
package com.cyvimex.suining.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvimex.suining.MainTabActivity;
import com.cyvimex.suining.MyApplication;
import com.cyvimex.suining.R;
import com.cyvimex.suining.activity.Setting.adapter.AccountManagerAdapter;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.entity.cmd.UpdateUserInfoEvent;
import com.cyvimex.suining.event.DeleteAccountEvent;
import com.cyvimex.suining.event.LoginEvent;
import com.cyvimex.suining.event.UpdateAvatarEvent;
import com.cyvimex.suining.js.system.SystemCookieUtil;
import com.cyvimex.suining.util.AccountUtils;
import com.cyvimex.suining.util.BaseSettingUtils;
import com.cyvimex.suining.wedgit.dialog.BaseProgressDialogFactory;
import com.cyvimex.suining.wedgit.previewredpacket.PreviewTaskManager;
import com.wangjing.dbhelper.DbUtil;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.DeviceUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class ManagerAccountActivity extends BaseActivity implements OnSwipeMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    AccountManagerAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Created in initView and shown only while a logout of the current account is in progress.
     */
    private ProgressDialog progressDialog;

    /**
     * Left empty, so this screen applies nothing in the base class's theme hook.
     */
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        // Binding must follow setContentView so that the toolbar and list views exist when the
        // next line uses them.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0,0);
        // Paired with the unregister in onDestroy; the handlers at the end of the class use the
        // adapter that initData creates next.
        MyApplication.getBus().register(this);
        // initData must run before initView, because initView passes the adapter and layout
        // manager it creates to the list.
        initData();
        initView();

    }

    private void initData() {
        adapter = new AccountManagerAdapter(ManagerAccountActivity.this);
        layoutManager = new LinearLayoutManager(ManagerAccountActivity.this);

        List<UserLoginEntity> users = AccountUtils.getAllAccount();

        UserLoginEntity userLoginEntity = AccountUtils.getEntityById(UserDataUtils.getInstance().getUid());

        // When the signed-in uid has no stored entry, the current user data, if present, is saved
        // as an account and the list is reread so it includes that user.
        if(userLoginEntity == null){
            if(UserDataUtils.getInstance().getUserDataEntity() != null)
                AccountUtils.saveOldAccount(UserDataUtils.getInstance().getUserDataEntity());
            users = AccountUtils.getAllAccount();
        }

        adapter.setUsers(users);

    }

    private void initView() {

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(this);

        progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }



    public void backClick(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // A changed account list restarts the main tab activity with the restart extra, and
        // CLEAR_TOP closes the activities stacked above it.
        if (adapter!=null&&adapter.isChanged()){
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart",true);
            startActivity(intent);
        }
        // Runs in both cases, so this screen always closes.
        finish();
    }

    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu closeableLeft, SwipeMenu closeableRight, int position) {
            // Only the row at adapter position 1 gets a right-side menu, a single delete item 70
            // dp wide, so other rows open no menu.
            if (position==1){
                int width = DeviceUtils.dp2px(mContext, 70);
                SwipeMenuItem closeItem=new SwipeMenuItem(mContext)
                        .setBackgroundDrawable(new ColorDrawable(Color.rgb(249,63,37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                closeableRight.addMenuItem(closeItem);
            }
        }
    };

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Menu position 0 is that single delete item.
        if(menuPosition == 0){
            // User list indexes are one less than adapter positions, so row 1 maps to
            // users.get(0); the current account needs a real logout rather than just removing its
            // record.
            if(adapter.getCurrentAccount() == adapterPosition){
                loginOut(adapterPosition - 1);
            }else{
                // The database row is deleted before the list entry is removed, while get() still
                // finds the entity.
                DbUtil.getUserLoginEntityHelper().delete(adapter.getUsers().get(adapterPosition - 1));
                adapter.getUsers().remove(adapterPosition - 1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loginOut(final int accountPosition){
        // On success, base settings and cookies are cleared, the entity is deleted, and the main
        // tab screen is restarted. On failure, only a toast is shown and the stored account stays.
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }
            @Override
            public void onSuccess() {
                BaseSettingUtils.getInstance().clearBaseSetting();
                SystemCookieUtil.removeCookie();
                DbUtil.getUserLoginEntityHelper().delete(adapter.getUsers().get(accountPosition));
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart",true);
                startActivity(intent);
            }
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Refreshes the row for the logged-in uid and resets the preview task manager.
     */
    public void onEventMainThread(final LoginEvent loginEvent) {
        int uid = loginEvent.getUid();
        adapter.updateUserInfo(uid);
        PreviewTaskManager.getInstance().reset();
    }
    public void onEventMainThread(final UpdateAvatarEvent updateAvatarEvent) {
        int uid = updateAvatarEvent.getUid();
        adapter.updateUserInfo(uid);
    }

    public void onEventMainThread(final DeleteAccountEvent deleteAccountEvent) {
        int uid = deleteAccountEvent.getUid();
        adapter.deleteUserInfo(uid);
    }

    /**
     * Rereads every stored account and replaces the adapter's whole list, instead of updating a
     * single uid.
     */
    public void onEvent(final UpdateUserInfoEvent updateUserInfoEvent) {
        List<UserLoginEntity> users = AccountUtils.getAllAccount();
        adapter.setUsers(users);
    }
}
