/*
 * Lists contacts from the server by nickname. navToActivityFromForum stores the caller's listener
 * through the shared chooser start, so tapping a row hands that contact back and closes the
 * screen.
 */
package com.cyvimex.suining.activity.My;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.entity.chat.ContactsDetailEntity;
import com.cyvimex.suining.newforum.activity.ChooserActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

public class SelectContactsActivity extends ChooserActivity<ContactsDetailEntity> {
    public static void navToActivityFromForum(Context context, GetDataListener<ContactsDetailEntity> l) {
        start(context, SelectContactsActivity.class, l);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // listener is the static slot filled by start, so this screen must be opened through
        // navToActivityFromForum.
        load(api().contactsListRx(), listener);
    }

    @Override
    protected String name(ContactsDetailEntity item) {
        return item.nickname;
    }
}
