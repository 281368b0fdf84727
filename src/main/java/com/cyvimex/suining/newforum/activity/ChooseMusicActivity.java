/*
 * Lists songs from the server by name. Callers reach it through the Companion singleton Instance,
 * whose navToActivity passes the listener to the shared chooser start, so tapping a song returns
 * it and closes the screen.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.cyvimex.suining.newforum.entity.MusicEntity;
import com.cyvimex.suining.newforum.entity.SongEntity;
import com.qianfanyun.base.uploadtoken.Position;

public class ChooseMusicActivity extends ChooserActivity<SongEntity> {
    /**
     * A single shared Companion instance, so callers write
     * ChooseMusicActivity.Instance.navToActivity(...).
     */
    public static final Companion Instance = new Companion();

    public static class Companion {
        public void navToActivity(Context context, boolean edit, MusicEntity music, Position position, GetDataListener<SongEntity> l) {
            start(context, ChooseMusicActivity.class, l);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the static listener stored by start, so the screen must be opened through the
        // Companion.
        load(api().musicListRx(), listener);
    }

    @Override
    protected String name(SongEntity item) {
        return item.name;
    }
}
