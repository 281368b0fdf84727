package com.cyvimex.suining.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvimex.suining.entity.MapAddressResultData;
import com.cyvimex.suining.newforum.activity.ChooserActivity;
import com.cyvimex.suining.newforum.callback.GetDataListener;

import java.util.Collections;

public class PaiPublishChoosePoiActivity extends ChooserActivity<String> {
    private static MapAddressResultData data;
    private static GetDataListener<MapAddressResultData> listener;

    public static void startWithCallBack(Context context, String lat, String lng, GetDataListener<MapAddressResultData> l) {
        data = new MapAddressResultData();
        data.latitude = lat;
        data.lontitude = lng;
        listener = l;
        context.startActivity(new Intent(context, PaiPublishChoosePoiActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(this);
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(v -> {
            back(editText.getText().toString());
            finish();
        });
        layout.addView(list(Collections.singletonList("显示位置"), this::back));
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }

    private void back(String poiName) {
        data.poi_name = poiName;
        listener.getData(data);
    }
}
