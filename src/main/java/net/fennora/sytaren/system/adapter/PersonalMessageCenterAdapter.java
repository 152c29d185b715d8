package net.fennora.sytaren.system.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.httpapi.response.MessageCenterItem;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.fragment.personal.PersonalMessageDetailFragment;
import net.fennora.sytaren.utils.L;

/**
 * Message center list. Each row shows time, title, content, an optional first image and an unread
 * marker.
 */
public class PersonalMessageCenterAdapter extends RecyclerView.Adapter<PersonalMessageCenterAdapter.ViewHolder> {
    private static String TAG = "PersonalMessageCenterAdapter";
    private BaseActivity mContext;
    private List<MessageCenterItem> list;
    /**
     * The two spaces between date and time are part of the pattern. All rows share one instance,
     * and SimpleDateFormat is not thread-safe, so keep its use on the binding thread.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    private LayoutInflater inflater;

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSingleClickListener itemSingleClickListener;
        View itemView;
        TextView tv_time;
        TextView tv_title;
        ImageView iv_pic;
        TextView tv_content;
        ImageView iv_notRead;
        ImageView iv_holder;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initView(itemView);
        }

        private void initView(View itemView) {
            tv_time = itemView.findViewById(R.id.tv_message_center_time);
            tv_title = itemView.findViewById(R.id.tv_message_center_title);
            iv_pic = itemView.findViewById(R.id.iv_messge_center_pic);
            tv_content = itemView.findViewById(R.id.tv_message_center_content);
            iv_notRead = itemView.findViewById(R.id.iv_not_read);
            iv_holder = itemView.findViewById(R.id.iv_holder);
            // There is one listener per holder; each bind points it at the current item instead of
            // creating a new one.
            itemSingleClickListener = new ItemSingleClickListener(iv_notRead);
        }

        private void notifyData(int position) {
            final MessageCenterItem item = list.get(position);
            String time;
            // createdAt is parsed as epoch milliseconds. If it is not numeric, or is null, the
            // catch shows the raw value instead.
            try {
                time = format.format(new Date(Long.parseLong(item.getCreatedAt())));
            } catch (NumberFormatException e) {
                L.e(TAG, e);
                time = item.getCreatedAt();
            }

            tv_time.setText(time);

            String[] imgList = item.getImgList();
            // Without images the unread marker is set at once. With images it waits until the load
            // succeeds or fails.
            if (imgList == null || imgList.length == 0) {
                iv_pic.setVisibility(View.GONE);
                // Any read value other than 1 counts as unread.
                iv_notRead.setVisibility(item.getRead() != 1 ? View.VISIBLE : View.GONE);
            } else {
                iv_pic.setVisibility(View.VISIBLE);

                RequestOptions requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(mContext).load(imgList[0]).apply(requestOptions).into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_pic.setImageDrawable(resource);
                        iv_notRead.setVisibility(item.getRead() != 1 ? View.VISIBLE : View.GONE);
                        // The holder image stays visible until the picture arrives or the load
                        // fails.
                        iv_holder.setVisibility(View.GONE);
                    }

                    // Clearing leaves the last drawable in place.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_notRead.setVisibility(item.getRead() != 1 ? View.VISIBLE : View.GONE);
                        iv_holder.setVisibility(View.GONE);
                    }
                });

            }
            tv_title.setText(item.getTitle());
            tv_content.setText(item.getContent());

            setListener(item);
        }

        private void setListener(MessageCenterItem item) {
            itemSingleClickListener.setItem(item);
            if (itemView != null) {
                itemView.setOnClickListener(itemSingleClickListener);
            }
        }
    }

    public PersonalMessageCenterAdapter(BaseActivity context, List<MessageCenterItem> list) {
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_center_item_port, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.notifyData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item across inserts or removals.
        return position;
    }

    class ItemSingleClickListener extends OnSingleClickListener {
        private ImageView imageView;
        MessageCenterItem item;

        ItemSingleClickListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onSingleClick(View v) {
            Bundle bundle = new Bundle();
            // The message is passed under the key "item"; the detail fragment must read the same
            // key.
            bundle.putParcelable("item", item);
            if (imageView != null) {
                // Only the marker on screen is hidden; the item's read field is not changed here.
                imageView.setVisibility(View.GONE);
            }
            ActivityBridge.getImpl().addFragment(new PersonalMessageDetailFragment(), bundle);
        }

        public void setItem(MessageCenterItem item) {
            this.item = item;
        }
    }
}
