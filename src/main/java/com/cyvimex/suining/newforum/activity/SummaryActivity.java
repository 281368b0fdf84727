/*
 * Text-entry screen for a summary. The Companion stores the starting text statically and starts
 * the shared chooser, and the form's button returns whatever is typed as a String.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.suining.newforum.callback.GetDataListener;

public class SummaryActivity extends ChooserActivity<String> {
    public static final Companion Instance = new Companion();
    private static String summary;

    public static class Companion {
        public void navToActivity(Context context, boolean edit, String s, GetDataListener<String> l) {
            // Outside edit mode the box starts empty, whatever s holds.
            summary = edit ? s : "";
            start(context, SummaryActivity.class, l);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(form(summary, "完成"));
    }
}
