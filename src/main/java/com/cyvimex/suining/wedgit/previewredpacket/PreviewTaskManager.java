/*
 * Process-wide singleton owning a list of Runnable tasks; reset empties that list.
 */
package com.cyvimex.suining.wedgit.previewredpacket;

import java.util.ArrayList;
import java.util.List;

public class PreviewTaskManager {
    private static final PreviewTaskManager INSTANCE = new PreviewTaskManager();
    private final List<Runnable> tasks = new ArrayList<>();

    public static PreviewTaskManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        tasks.clear();
    }
}
