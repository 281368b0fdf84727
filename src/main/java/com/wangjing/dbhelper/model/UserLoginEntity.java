/*
 * One saved account row of user_login: uid, username and avatar.
 */
package com.wangjing.dbhelper.model;

public class UserLoginEntity {
    public int uid;
    public String username;
    public String avatar;
}
