/*
 * Base for the app's single-choice pickers. A caller goes through the static start method, which
 * stores its listener in a static field shared by every subclass and then launches the activity.
 * The subclass's init builds either a list, from local items or a server call via load, or a text
 * form. Picking a row or pressing the form button passes the value to the listener and finishes
 * the screen.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooserActivity<T> extends BaseActivity {
    /**
     * One slot shared by all pickers, and each start overwrites it. It is a raw type so form can
     * pass a String and list can pass any item type.
     */
    protected static GetDataListener listener;

    /**
     * The default row label is the item's toString; subclasses override this to show a field or
     * add a check mark.
     */
    protected String name(T item) {
        return String.valueOf(item);
    }

    /**
     * Names are built in the same order as items, so a clicked position maps straight back to its
     * item.
     */
    protected ListView list(List<T> items, GetDataListener<T> l) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name(item));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            l.getData(items.get(position));
            finish();
        });
        return listView;
    }

    /**
     * The button reads the static listener, not a parameter, and passes the typed text as a
     * String, so only screens started with a String listener can use it.
     */
    protected LinearLayout form(String text, String label) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(this);
        editText.setText(text);
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            listener.getData(editText.getText().toString());
            finish();
        });
        layout.addView(editText);
        layout.addView(button);
        return layout;
    }

    /**
     * The listener is stored before startActivity, because the new activity's init reads it when
     * it is created.
     */
    protected static void start(Context context, Class<?> cls, GetDataListener<?> l) {
        listener = l;
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Asks RetrofitUtils for the service on each call, through its Rx-adapter factory.
     */
    protected static ForumService api() {
        return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class);
    }

    /**
     * Unwraps the response by ret, moves the work off the main thread and back, and then replaces
     * the content with the list. On error the message, which for an ApiException is the server
     * text, is shown as a toast and no content view is set.
     */
    protected void load(Flowable<BaseEntity<List<T>>> call, GetDataListener<T> l) {
        call.compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .subscribe(items -> setContentView(list(items, l)), e -> showToast(e.getMessage()));
    }
}
