/*
 * Banner adapter that binds every banner item into one image layout, loading the item's banner URL
 * into its image view. Each position uses the base class's view type, and every view type inflates
 * the same layout.
 */
package com.cytefen.thinkride.ft.home.adapter;

import android.widget.ImageView;

import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.mall.IBannerItem;
import com.cytefen.thinkride.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MultiViewTypesAdapter extends BaseBannerAdapter<IBannerItem> {

    public OnItemClickListener<IBannerItem> itemClickListener;

    @Override
    public void bindData(BaseViewHolder<IBannerItem> holder, IBannerItem data, int position, int pageSize) {
        ImageView bindView = holder.findViewById(R.id.banner_image);
        // The boolean argument is passed through to ImageLoader unchanged for every banner.
        ImageLoader.displayImage(holder.itemView.getContext(), data.getBannerUrl(), bindView, true);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_net_image;
    }


    public MultiViewTypesAdapter() {
    }

    public MultiViewTypesAdapter(OnItemClickListener<IBannerItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getViewType(int position) {
        return super.getViewType(position);
    }
}
