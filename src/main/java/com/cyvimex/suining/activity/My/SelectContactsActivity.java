package com.cyvimex.suining.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvimex.suining.entity.chat.ContactsDetailEntity;
import com.cyvimex.suining.newforum.activity.ChooserActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

public class SelectContactsActivity extends ChooserActivity<ContactsDetailEntity> {
    private static GetDataListener<ContactsDetailEntity> listener;

    public static void navToActivityFromForum(Context context, GetDataListener<ContactsDetailEntity> l) {
        listener = l;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        load(api().contactsListRx(), listener);
    }

    @Override
    protected String name(ContactsDetailEntity item) {
        return item.nickname;
    }
}
