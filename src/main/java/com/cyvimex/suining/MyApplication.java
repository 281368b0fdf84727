/*
 * Sets up process-wide helpers once at start-up, before any activity runs: an event bus, the
 * application utilities and Retrofit pointed at the base_url string resource.
 */
package com.cyvimex.suining;

import android.app.Application;

import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ApplicationUtils;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    /**
     * Assigned only in onCreate, so getBus returns null if it is called earlier.
     */
    private static EventBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        bus = new EventBus();
        ApplicationUtils.init(this);
        RetrofitUtils.init(getString(R.string.base_url));
    }

    public static EventBus getBus() {
        return bus;
    }
}
