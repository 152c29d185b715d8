/*
 * Adapter for BaseQuickAdapter that hands all per-item work to an IPageBaseAdapterView. It gets
 * the layout id from that view interface, inflates rows with it, builds holders through it and has
 * it bind each item.
 */
package com.pelnorex.thinkride.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SQBaseAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private final IPageBaseAdapterView<T, V> viewInterface;

    public SQBaseAdapter(IPageBaseAdapterView<T, V> iPageBaseAdapterView) {
        // The interface's layout id is given to the superclass and read again in
        // onCreateDefViewHolder, so both paths use the same row layout.
        super(iPageBaseAdapterView.getLayoutId());
        viewInterface = iPageBaseAdapterView;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated by the library helper with parent as its parent, and the interface
        // then wraps it in its own holder type V.
        View item = AdapterUtilsKt.getItemView(parent, viewInterface.getLayoutId());
        return viewInterface.getViewHolder(item);
    }

    @Override
    protected void convert(V holder, T item) {
        // Binding gets the adapter's context along with the item and holder.
        viewInterface.setData(getContext(), item, holder);
    }

    public IPageBaseAdapterView<T, V> getViewInterface() {
        return viewInterface;
    }
}
