/*
 * Carries the uid of the account that logged in for bus subscribers.
 */
package com.cyvimex.suining.event;

public class LoginEvent {
    private final int uid;

    public LoginEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
