/*
 * Binds saved routes to rows of item_collect_road. Each row shows the route's name, start address
 * and end address, and passes taps on its more icon, share view and delete view to one
 * RoadActionListener. The fragment sets that listener and clears it on destroy; taps while it is
 * null are ignored. Rows use the nested RoadViewHolder, which finds its views by id once.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.data.bean.MyRoadCollect;
import com.cytefen.thinkride.R;

import java.util.ArrayList;

public class MyRoadAdapter extends BaseQuickAdapter<MyRoadCollect, MyRoadAdapter.RoadViewHolder> {
    private RoadActionListener listener;

    public MyRoadAdapter() {
        // Starts with an empty mutable list so that each fetched page can be appended with
        // addData.
        super(R.layout.item_collect_road, new ArrayList<>());
    }

    @Override
    public void convert(RoadViewHolder helper, final MyRoadCollect road) {
        helper.nameText.setText(road.getName());
        helper.fromText.setText(road.getStartAddress());
        helper.toText.setText(road.getEndAddress());
        helper.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(road);
                }
            }
        });
        helper.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(road);
                }
            }
        });
        helper.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(road);
                }
            }
        });
    }

    /**
     * Passing null turns every row action into a no-op.
     */
    public void setListener(RoadActionListener roadActionListener) {
        this.listener = roadActionListener;
    }

    public interface RoadActionListener {
        //路线更多
        void onMoreClick(MyRoadCollect road);

        //删除
        void onDeleteClick(MyRoadCollect road);

        //分享
        void onShareClick(MyRoadCollect road);
    }

    /**
     * Holds each row's views, found once at creation so that convert does not repeat the lookups
     * on every bind.
     */
    public class RoadViewHolder extends BaseViewHolder {

        public TextView nameText;
        public TextView fromText;
        public TextView toText;
        public TextView shareText;
        public TextView deleteText;
        public ImageView moreIcon;

        public RoadViewHolder(View itemView) {
            super(itemView);
            //名称
            nameText = itemView.findViewById(R.id.item_name_tv);
            //起点
            fromText = itemView.findViewById(R.id.from_location_des_tv);
            //终点
            toText = itemView.findViewById(R.id.to_location_des_tv);
            //分享按钮
            shareText = itemView.findViewById(R.id.tv_share);
            //删除按钮
            deleteText = itemView.findViewById(R.id.tv_delete);
            //更多按钮
            moreIcon = itemView.findViewById(R.id.iv_more);
        }
    }
}
