/*
 * Shows a list of group members as cards, each with a nickname and an avatar. The adapter holds
 * the caller's list by reference, and setDatas swaps in another one. While binding, it tags each
 * card with the member it shows, so an avatar that arrives late is dropped if the card has since
 * been reused.
 */
package net.sytaren.baidumap.view.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.model.GroupUserInfo;
import net.sytaren.baidumap.utils.GroupAvatarUtil;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;

public class GroupCardAdapter extends RecyclerView.Adapter<GroupCardAdapter.GroupCardHolder> {

    private RequestOptions options;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read whichever list was
     * last passed to the constructor or to setDatas.
     */
    private CopyOnWriteArrayList<GroupUserInfo> mDatas;

    public GroupCardAdapter(CopyOnWriteArrayList<GroupUserInfo> infos) {
        this.mDatas = infos;
    }

    @NonNull
    @Override
    public GroupCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_card, parent, false);
        return new GroupCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupCardHolder holder, int position) {
        GroupUserInfo userInfo = mDatas.get(position);
        // The avatar loads asynchronously. The nickname is set at once and the icon is cleared; the
        // icon is set only when both key and bitmap arrive and the card still shows this member.
        holder.itemView.setTag(userInfo);
        holder.vText.setText(userInfo.nickName);
        // Without this clear, a recycled card would keep showing the previous member's avatar
        // until the new bitmap arrives, or for good if the load yields null.
        holder.vIcon.setImageDrawable(null);
        GroupAvatarUtil.getBitmap(MainApplication.getInstance(), userInfo.avatar, (key, bitmap) -> {
            if (key != null && bitmap != null && holder.itemView.getTag() == userInfo) {
                holder.vIcon.setImageBitmap(bitmap);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(CopyOnWriteArrayList<GroupUserInfo> mDatas) {
        this.mDatas = mDatas;
    }

    protected class GroupCardHolder extends RecyclerView.ViewHolder {
        LatLng vLatLng;
        ImageView vIcon;
        TextView vText;

        GroupCardHolder(View itemView) {
            super(itemView);
            vIcon = itemView.findViewById(R.id.iv_icon);
            vText = itemView.findViewById(R.id.tv_text);
        }
    }
}
