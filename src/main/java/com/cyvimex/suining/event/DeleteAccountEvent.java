/*
 * Carries the uid of a removed account for bus subscribers.
 */
package com.cyvimex.suining.event;

public class DeleteAccountEvent {
    private final int uid;

    public DeleteAccountEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
