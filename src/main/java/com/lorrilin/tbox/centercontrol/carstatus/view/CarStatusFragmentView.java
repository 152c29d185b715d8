/*
 * Shows the vehicle status as a vertical list whose rows are bound by ItemCarStatusViewView, with
 * a text footer for the update time and a label for the total distance. The setters fill these
 * views and need initView to have run first, since the adapter and views are created there.
 */
package com.lorrilin.tbox.centercontrol.carstatus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.ICarStatusFragmentView;
import com.lorrilin.tbox.centercontrol.carstatus.IItemCarStatusView;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;

import java.util.List;

public class CarStatusFragmentView extends PageBaseView<IPageActionListener> implements ICarStatusFragmentView {

    RecyclerView recyclerView;
    TextView footerView, tvAllDistance;

    IItemCarStatusView iItemCarStatusView;
    SQBaseAdapter<VehicleStatus, ItemCarStatusViewView.ViewHolder> adapter;

    public CarStatusFragmentView(BaseProActivity activity) {
        super(activity, null);
        // The row binder is created with the view so that initView can hand it to the adapter.
        iItemCarStatusView = new ItemCarStatusViewView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carstatus;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        tvAllDistance = view.findViewById(R.id.tv_all_distance);

        adapter = new SQBaseAdapter<>(iItemCarStatusView);
        recyclerView.setAdapter(adapter);

        // The root of the footer layout must be a TextView, or this cast throws
        // ClassCastException.
        footerView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.footer_car_status, null);

        adapter.setFooterView(footerView);


    }

    @Override
    public void setDataList(List<VehicleStatus> body) {
        adapter.setNewInstance(body);
    }

    @Override
    public void setUpdateTime(String updateTimer) {
        footerView.setText(updateTimer);
    }

    @Override
    public void setAllDistance(float allDistance) {
        // Formats with two decimals in the default locale, e.g. 3.5f gives 3.50km; some locales
        // use a comma as the decimal separator.
        tvAllDistance.setText(String.format("%.2fkm",allDistance));
    }


}
