/*
 * Binds a day-group row that holds a nested RecyclerView and a select icon. The nested adapter is
 * owned by the VideoOneDayBean at this row's position, and canClick picks a vertical list or a
 * two-column grid. Selection taps are posted as CountState with the row index.
 */
package com.cytefen.thinkride.ft.dvr.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoOneDayBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountState;

public class VideoOneDayViewHolder extends BaseViewHolder{
    /**
     *
     * @param view 视图文件
     */
    public VideoOneDayViewHolder(View view) {
        super(view);
    }

    /**
     *
     * @param videoOneDayBeanList 视频数据集合
     * @param context 上下文Activity,Fragment
     * @param canClick 是不是能点击状态
     * @param isVideoFolder 是不是视频目录
     */
    public void bindRecycler(List<VideoOneDayBean> videoOneDayBeanList, Context context,boolean canClick,boolean isVideoFolder){
        // An empty list returns early, leaving whatever layout manager and adapter a recycled view
        // already had.
        if (videoOneDayBeanList.size() == 0) return;
        RecyclerView recyclerView = (RecyclerView) getView(R.id.dvr_title_day_recycler);
        if (canClick){

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            recyclerView.setLayoutManager(linearLayoutManager);

        }else{

            // Two columns when items are not clickable; clickable items get the vertical list
            // above.
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));

        }
        //设置适配器
        if (isVideoFolder){
            // Element p of the list is used for the holder at adapter position p, so the list must
            // match the outer adapter's data.
            recyclerView.setAdapter(videoOneDayBeanList.get(getAdapterPosition()).getVideoAdapter());
        }else{
            recyclerView.setAdapter(videoOneDayBeanList.get(getAdapterPosition()).getPicAdapter());
        }
    }

    /**
     *
     * @param canSelect 是不是能选择的状态
     * @param isSelect 是不是选择状态
     * @param position 遍历集合的索引
     */
    public void bindSelect(boolean canSelect,boolean isSelect,int position){
        ImageView imageView = getView(R.id.one_day_select_img);
        imageView.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        imageView.setImageResource(isSelect ? R.drawable.dvr_select_sel : R.drawable.dvr_select_def);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is captured at bind time, so repeated taps before a rebind keep posting
                // the same value. For example, a row bound unselected posts true on every tap
                // while its icon stays on the selected drawable.
                EventBus.getDefault().post(new CountState(position, isSelect ? false : true));
                imageView.setImageResource(isSelect ? R.drawable.dvr_select_def : R.drawable.dvr_select_sel);
            }
        });
    }
}
