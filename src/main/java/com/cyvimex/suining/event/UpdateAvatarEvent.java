/*
 * Carries the uid whose avatar changed for bus subscribers.
 */
package com.cyvimex.suining.event;

public class UpdateAvatarEvent {
    private final int uid;

    public UpdateAvatarEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
