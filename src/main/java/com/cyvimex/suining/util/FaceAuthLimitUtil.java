/*
 * Reads the face_auth setting and the current user's status on each call; when it blocks, the
 * notice opens on the activity that ApplicationUtils reports as topmost.
 */
package com.cyvimex.suining.util;

import com.cyvimex.suining.wedgit.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * 站点要求人脸认证而当前用户尚未通过时，提示并拦截
 */
public class FaceAuthLimitUtil {
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    /**
     * @return true 已弹出提示，调用方不再继续
     */
    public boolean showFaceAuthDialog(int type) {
        UserDataEntity user = UserDataUtils.getInstance().getUserDataEntity();
        // Example: setting 1 with no logged-in user, or with status 0, blocks; any setting other
        // than 1 never blocks.
        if (BaseSettingUtils.getInstance().getFace_auth() != 1 || (user != null && user.face_auth_status == 1)) {
            return false;
        }
        new Custom2btnDialog(ApplicationUtils.getTopActivity()).showInfo("根据站点要求，请先完成人脸认证", "知道了", "取消");
        return true;
    }
}
