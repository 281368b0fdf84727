/*
 * The current user's id, name, avatar and face-auth status, stored by UserDataUtils.
 */
package com.wangjing.dbhelper.model;

public class UserDataEntity {
    public int uid;
    public String username;
    public String avatar;
    /**
     * 1 已通过人脸认证
     */
    public int face_auth_status;
}
