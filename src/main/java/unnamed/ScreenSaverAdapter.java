/*
 * Adapts screen-saver list entries to item_screensaver rows for the IPageBaseAdapterView list
 * framework. getLayoutId supplies the layout, getViewHolder wraps each row view, and setData binds
 * one entry by loading its image with Glide and toggling the selection marker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

/**
 * 文 件 名: ScreenSaverAdapter
 * 描    述: 屏保适配器
 */
public class ScreenSaverAdapter implements IPageBaseAdapterView {

    @Override
    public int getLayoutId() {
        return R.layout.item_screensaver;
    }

    @Override
    public void setData(Context context, Object dataBean, BaseViewHolder viewHolder) {
        // Casts without checks, so the framework must pass a ScreenSaverListEntity and the holder
        // made by getViewHolder; anything else throws ClassCastException.
        bindScreenSaverItem(context, (ScreenSaverListEntity) dataBean, (ScreenSaverViewHolder) viewHolder);
    }

    @Override
    public ScreenSaverViewHolder getViewHolder(View itemView) {
        return new ScreenSaverViewHolder(itemView);
    }

    public void bindScreenSaverItem(Context context, ScreenSaverListEntity screenSaverListEntity, ScreenSaverViewHolder layoutManager) {
        ScreenSaverListEntity dataBean = screenSaverListEntity;
        ScreenSaverViewHolder viewHolder = layoutManager;
        Glide.with(context).load(dataBean.getImage()).into(viewHolder.image);
        // The marker is hidden only when isScreenSaver is 0, and any other value shows it.
        viewHolder.selectView.setVisibility(dataBean.getIsScreenSaver() == 0 ? View.GONE : View.VISIBLE);
    }

    public class ScreenSaverViewHolder extends BaseViewHolder {

        public ImageView image;
        public ImageView selectView;

        public ScreenSaverViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_screensaver);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
