package com.cyvimex.suining.newforum.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxSubscriber;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

// The choosers' list: a tap hands the row's item to the listener and closes the screen.
public abstract class ChooserActivity<T> extends BaseActivity {

    protected String name(T item) {
        return String.valueOf(item);
    }

    protected ListView list(List<T> items, GetDataListener<T> listener) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name(item));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listener.getData(items.get(position));
            finish();
        });
        return listView;
    }

    protected static ForumService api() {
        return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class);
    }

    protected void load(Flowable<BaseEntity<List<T>>> call, GetDataListener<T> listener) {
        call.compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .subscribe(new RxSubscriber<List<T>>() {
                    @Override
                    protected void onSuccess(List<T> items) {
                        setContentView(list(items, listener));
                    }

                    @Override
                    protected void onFail(Throwable e, int code) {
                        showToast(e.getMessage());
                    }

                    @Override
                    protected void onOtherRet(BaseEntity entity, int ret) {
                        showToast(entity.text);
                    }
                });
    }
}
