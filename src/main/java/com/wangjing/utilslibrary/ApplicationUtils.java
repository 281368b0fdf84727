/*
 * Holds the Application object and the list of open activities, with the last entry treated as
 * topmost; init replaces the application and empties the list.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class ApplicationUtils {
    private static Application app;
    /**
     * 打开着的页面，由页面在创建和销毁时登记
     */
    public static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        app = application;
        activities.clear();
    }

    public static Application getApp() {
        return app;
    }

    public static int getActivitySize() {
        return activities.size();
    }

    public static Activity getTopActivity() {
        // Null when no activity is registered.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
