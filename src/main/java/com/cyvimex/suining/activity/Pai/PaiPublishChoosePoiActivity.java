/*
 * Lets the user type a place name, with one tappable fixed row above the text box.
 * startWithCallBack wraps the caller's listener so that the chosen String becomes poi_name on a
 * MapAddressResultData already holding the given coordinates, and then passes that object on.
 */
package com.cyvimex.suining.activity.Pai;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.cyvimex.suining.entity.MapAddressResultData;
import com.cyvimex.suining.newforum.activity.ChooserActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

import java.util.Collections;

public class PaiPublishChoosePoiActivity extends ChooserActivity<String> {
    public static void startWithCallBack(Context context, String lat, String lng, GetDataListener<MapAddressResultData> l) {
        MapAddressResultData data = new MapAddressResultData();
        data.latitude = lat;
        data.lontitude = lng;
        // One data object is created per start and captured here, so the coordinates set above
        // travel with whichever name is chosen.
        start(context, PaiPublishChoosePoiActivity.class, (String poiName) -> {
            data.poi_name = poiName;
            l.getData(data);
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = form("", "确定");
        // Index 0 puts the list above the edit box. Both the row and the confirm button feed the
        // same String listener, so either path fills poi_name.
        layout.addView(list(Collections.singletonList("显示位置"), listener), 0);
        setContentView(layout);
    }
}
