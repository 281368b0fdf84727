package com.cyvimex.suining.util;

import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxSubscriber;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.qianfanyun.base.entity.BaseEntity;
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
        return DbUtil.getUserLoginEntityHelper().queryByUid(uid);
    }

    public static void saveOldAccount(UserDataEntity user) {
        UserLoginEntity entity = new UserLoginEntity();
        entity.uid = user.uid;
        entity.username = user.username;
        entity.avatar = user.avatar;
        DbUtil.getUserLoginEntityHelper().insertOrReplace(entity);
    }

    public static void logout(final LogoutStateListener listener) {
        listener.onStart();
        RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                .logoutRx(UserDataUtils.getInstance().getUid())
                .compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        UserDataUtils.getInstance().logout();
                        listener.onSuccess();
                    }

                    @Override
                    protected void onFail(Throwable e, int code) {
                        listener.onFailure(e.getMessage());
                    }

                    @Override
                    protected void onOtherRet(BaseEntity entity, int ret) {
                        listener.onFailure(entity.text);
                    }
                });
    }

    public interface LogoutStateListener {
        void onStart();
        void onSuccess();
        void onFailure(String msg);
    }
}
