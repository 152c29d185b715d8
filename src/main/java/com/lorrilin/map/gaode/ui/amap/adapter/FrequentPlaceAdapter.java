/*
 * Shows saved frequent places with their name and address. Each row has a delete button that
 * removes the place from the list, redraws, and then deletes it through CollectionDbUtil.
 * freshData replaces all entries, addFrequentPlace appends one, and
 * setContextWeakReferenceAndFooterView attaches a footer view after the rows.
 */
package com.lorrilin.map.gaode.ui.amap.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.map.common.utils.CollectionDbUtil;
import com.lorrilin.map.gaode.ui.amap.collection.MoveListener;
import com.lorrilin.map.gaode.ui.amap.holder.FrequentPlaceHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class FrequentPlaceAdapter extends BaseQuickAdapter<FrequentPlace, FrequentPlaceHolder> {
    private WeakReference<Context> contextWeakReference;
    private View footerView;
    private MoveListener listener;

    public void setContextWeakReferenceAndFooterView(Context context, View view) {
        // Only a weak reference to the context is kept, so the adapter does not stop it from being
        // collected.
        contextWeakReference = new WeakReference<>(context);
        footerView = view;
        addFooterView(view);
    }

    public FrequentPlaceAdapter(int layoutResId, List<FrequentPlace> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(FrequentPlaceHolder holder, FrequentPlace address) {
        holder.titleTv.setText(address.getName());
        holder.addressTv.setText(address.getAddress());
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().remove(address);
                notifyDataSetChanged();
                CollectionDbUtil.deleteFrequentPlace(address);
            }
        });


    }

    /**
     * The list is cleared before copying, so passing the adapter's own list leaves it empty.
     */
    public void freshData(List<FrequentPlace> data) {
        getData().clear();
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void addFrequentPlace(FrequentPlace frequentPlace) {
        // A null place is ignored and nothing is redrawn.
        if (frequentPlace == null) {
            return;
        }
        getData().add(frequentPlace);
        notifyDataSetChanged();
    }

    public void setListener(MoveListener listener) {
        this.listener = listener;
    }
}
