/*
 * Holds a contact; its nickname is used for the picker label and @-mentions.
 */
package com.cyvimex.suining.entity.chat;

public class ContactsDetailEntity {
    public int uid;
    public String nickname;
}
