/*
 * Single-choice row of type chips. The selected bean gets the first background color and the
 * others get the second. A tap marks only that bean as selected, redraws every row and reports the
 * bean's typeid to the listener.
 */
package com.cyvimex.suining.newforum.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> list;
    private final GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> list, GetDataListener<Integer> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(24, 8, 24, 8);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypesBean bean = list.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(bean.name);
        tv.setBackgroundColor(bean.select ? 0xFFFF9800 : 0xFFEEEEEE);
        tv.setOnClickListener(v -> {
            // Compares by identity, so exactly one bean ends up selected even if two beans are
            // equal.
            for (TypesBean t : list) t.setSelect(t == bean);
            notifyDataSetChanged();
            // The listener is called after the redraw is requested, so it sees the new selection
            // already stored in the beans.
            listener.getData(bean.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
