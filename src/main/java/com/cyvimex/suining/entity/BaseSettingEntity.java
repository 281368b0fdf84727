/*
 * Holds the site settings that the site/setting endpoint returns.
 */
package com.cyvimex.suining.entity;

public class BaseSettingEntity {
    /**
     * 1 发帖必须填写标题
     */
    public int title_must;
    /**
     * 1 发帖前须通过人脸认证
     */
    public int face_auth;
}
