/*
 * Binds group member entries to list rows, using the item_group_card layout given by
 * getItemLayout. For each row, convert puts the member's nickname in the text view and has Glide
 * load the avatar as a bitmap into the icon view.
 */
package net.sytaren.baidumap.view.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.base.adapter.RecyclerAdapter;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.model.GroupUserInfo;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

@Deprecated
public class GroupListAdapter extends RecyclerAdapter<GroupUserInfo> {

    private static final String TAG = "GroupListAdapter";

    /**
     * Shared by every row: fitCenter scaling, and DiskCacheStrategy.ALL caches both the source and
     * the transformed image on disk.
     */
    private static final RequestOptions OPTIONS = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);

    public GroupListAdapter(Context context, CopyOnWriteArrayList<GroupUserInfo> dataSet) {
        super(context, dataSet);
    }

    @Override
    protected void convert(ViewFinder holder, GroupUserInfo item, int position) {
        // Reads item.nickName directly, so a null item fails here before any view is touched.
        L.d(TAG, "convert-> position=" + position + " , item=" + item.nickName + " ,size=" + mDataSet.size());
        holder.setText(R.id.tv_text, item.nickName);
        ImageView view = (ImageView) holder.getView(R.id.iv_icon);
        // Tying the request to the application context makes Glide follow the application
        // lifecycle rather than the hosting screen's. The same drawable serves as the placeholder
        // while loading and as the error image.
        Glide.with(MainApplication.getInstance().getApplicationContext())
                .asBitmap().load(item.avatar)
                .placeholder(R.drawable.general_icon_im_user_circle_group)
                .error(R.drawable.general_icon_im_user_circle_group)
                .apply(OPTIONS)
                .into(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_group_card;
    }

}
