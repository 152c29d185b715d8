/*
 * Holds the RecyclerView of distance options and reports each tap to its Listener by row position.
 * newSelect remembers the checked row, so setItemState can uncheck it and check the new one with
 * two notifyItemChanged calls instead of rebinding the whole list. setData has to run before
 * setItemState, because the adapter holds no items until then.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.distance.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.widget.HideLastDividerItemDecoration;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.digitalkey.distance.IDistanceView;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;

import java.util.List;

public class DistanceView extends PageBaseView<DistanceView.Listener> implements IDistanceView {

    public interface Listener extends IPageActionListener {

        void onItemclick(int pst);

    }

    private RecyclerView mRvList;
    private SQBaseAdapter mAdapter;

    public DistanceView(BaseProActivity activity,Listener mListener) {
        super(activity,mListener);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mAdapter = new SQBaseAdapter<>(new DistanceItemView());
        mRvList = findViewById(R.id.rv_list);
        mRvList.addItemDecoration(new HideLastDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pst) {
                mListener.onItemclick(pst);
            }
        });
    }
    /**
     * Index of the row shown as checked; it stays 0 until setData finds a checked entity.
     */
    private int newSelect = 0;
    @Override
    public void setItemState(int pst) {
        // Example: with newSelect 0 and pst 2, row 0 is unchecked and redrawn, then row 2 is
        // checked and redrawn. When pst equals newSelect, the same row ends up checked.
        DistanceEntity lastItem = (DistanceEntity) mAdapter.getItem(newSelect);
        lastItem.setChecked(false);
        mAdapter.notifyItemChanged(newSelect);
        DistanceEntity item = (DistanceEntity) mAdapter.getItem(pst);
        item.setChecked(true);
        mAdapter.notifyItemChanged(pst);
        newSelect = pst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digitalkey_distance;
    }

    @Override
    public void setData(List<DistanceEntity> list) {
        // If several entities are checked the last one wins; if none is, newSelect keeps its
        // previous value.
        for (int i=0;i<list.size();i++) {
            if(list.get(i).isChecked()){
                newSelect = i;
            }
        }
        mAdapter.setNewInstance(list);
    }

}
