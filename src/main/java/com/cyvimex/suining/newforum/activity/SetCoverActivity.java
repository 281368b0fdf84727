/*
 * Picker for a post cover image. navToActivity copies the candidates into a static list with null
 * at index 0, which means no cover. The wrapped listener turns the choice into a list of zero or
 * one attachment plus a show type.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.newforum.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

public class SetCoverActivity extends ChooserActivity<AttachesEntity> {
    private static List<AttachesEntity> attaches;

    public interface OnCoverListener {
        void onCover(List<AttachesEntity> attaches, int showType);
    }

    public static void navToActivity(Context context, List<AttachesEntity> candidates, String title, OnCoverListener l) {
        // Copying leaves the caller's list untouched by the null inserted next. For candidates [a,
        // b] the rows become [null, a, b].
        attaches = new ArrayList<>(candidates);
        attaches.add(0, null);
        start(context, SetCoverActivity.class, (AttachesEntity item) -> {
            List<AttachesEntity> cover = new ArrayList<>();
            if (item != null) {
                cover.add(item);
            }
            // Row 0 gives ([], -1) and row 2 gives ([b], 1).
            l.onCover(cover, item == null ? -1 : 1);
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(list(attaches, listener));
    }

    @Override
    protected String name(AttachesEntity item) {
        // Null is the no-cover row; other rows are labelled by their URL.
        return item == null ? "不设置封面" : item.getUrl();
    }
}
