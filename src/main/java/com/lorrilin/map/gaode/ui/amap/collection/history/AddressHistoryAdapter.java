/*
 * Shows saved address history in a list, with one footer view whose label and clear control follow
 * the item count and a paging State. Call setContextWeakReference and setFootView before
 * freshData, because freshData reads the footer's text views and the stored context. freshData
 * wraps each AddressHistory, which works out its distance on construction, replaces the whole
 * list, updates the footer and redraws. getState returns the State that the last freshData call
 * passed in.
 */
package com.lorrilin.map.gaode.ui.amap.collection.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.holder.HistoryHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddressHistoryAdapter extends BaseQuickAdapter<AddressHistoryWrapper, HistoryHolder> {

    private State state;
    private TextView footText;
    private TextView clearText;
    private View footView;
    /**
     * Holds the context without keeping it alive, and freshData needs it to look up the footer
     * strings.
     */
    private WeakReference<Context> contextWeakReference;

    public void setContextWeakReference(Context context) {
        contextWeakReference=new WeakReference<Context>(context);
    }

    public enum State{
        Normal,End
    }

    /**
     * Looks up both footer text views and attaches the footer, so this must run before the first
     * freshData.
     */
    public void setFootView(View view){
        footView=view;
        footText=footView.findViewById(R.id.tv_foot);
        clearText=footView.findViewById(R.id.tv_clear);
        addFooterView(footView);
    }

    public AddressHistoryAdapter(int layoutResId, List<AddressHistoryWrapper> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HistoryHolder historyHolder, AddressHistoryWrapper addressHistoryWrapper) {
        historyHolder.titleTv.setText(addressHistoryWrapper.getHistory().getName());
        historyHolder.addressTv.setText(addressHistoryWrapper.getHistory().getAddress());
    }

    /**
     * Replaces the current items rather than appending. The state is kept so that callers can
     * later read it through getState.
     */
    public void freshData(List<AddressHistory> itemList, State state){
        this.state=state;
        getData().clear();
        List<AddressHistoryWrapper> wrapperList= new ArrayList<>();
        for(AddressHistory history:itemList){
            wrapperList.add(new AddressHistoryWrapper(history));
        }
        getData().addAll(wrapperList);
        // A Normal state with items reads view_all_history. Items with any other state read
        // no_more_history, and an empty list always reads no_history. For example, End with 3
        // items gives no_more_history, and Normal with 0 items gives no_history.
        footText.setText(contextWeakReference.get().getString(state==State.Normal&&itemList.size()>0?R.string.view_all_history:(itemList.size()>0?R.string.no_more_history:R.string.no_history)));
        // The clear control is hidden whenever the list is empty.
        clearText.setVisibility(itemList.size()>0?View.VISIBLE:View.GONE);
        notifyDataSetChanged();
    }

    public State getState(){
        return this.state;
    }
}
