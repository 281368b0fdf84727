/*
 * Manages saved login accounts and logout. Saved accounts live in user_login, keyed by uid, and
 * are found by scanning every row. logout asks the server to log out the current uid and clears
 * the local current user only when that call succeeds, reporting progress through
 * LogoutStateListener.
 */
package com.cyvimex.suining.util;

import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.wangjing.dbhelper.DbUtil;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.List;

public class AccountUtils {

    public static List<UserLoginEntity> getAllAccount() {
        return DbUtil.getUserLoginEntityHelper().queryAll();
    }

    public static UserLoginEntity getEntityById(int uid) {
        // Scans every saved account and returns null when the uid is absent.
        for (UserLoginEntity entity : getAllAccount()) {
            if (entity.uid == uid) {
                return entity;
            }
        }
        return null;
    }

    public static void saveOldAccount(UserDataEntity user) {
        UserLoginEntity entity = new UserLoginEntity();
        entity.uid = user.uid;
        entity.username = user.username;
        entity.avatar = user.avatar;
        // uid is the primary key, so saving an existing uid overwrites its name and avatar.
        DbUtil.getUserLoginEntityHelper().insertOrReplace(entity);
    }

    public static void logout(final LogoutStateListener listener) {
        // Runs synchronously, before the request is built.
        listener.onStart();
        RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                .logoutRx(UserDataUtils.getInstance().getUid())
                .compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .subscribe(s -> {
                    // The saved user_login row stays; only the current-user record is removed.
                    UserDataUtils.getInstance().logout();
                    listener.onSuccess();
                }, e -> listener.onFailure(e.getMessage()));
    }

    public interface LogoutStateListener {
        void onStart();
        void onSuccess();
        void onFailure(String msg);
    }
}
