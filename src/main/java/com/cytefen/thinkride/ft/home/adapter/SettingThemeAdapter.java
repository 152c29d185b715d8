/*
 * Binds device themes into a grid of cards, each sized to a third of the screen width minus fixed
 * paddings. A real theme shows its name, cover, a check mark when in use and an update badge. An
 * empty theme shows a placeholder slot with its extra text and more tip. Each click goes to a
 * listener taken from the constructor's context, when that context implements one.
 */
package com.cytefen.thinkride.ft.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;

import java.util.List;

public class SettingThemeAdapter extends BaseQuickAdapter<DeviceTheme, SettingThemeAdapter.ThemeViewHolder> {

    /**
     * Used for dimensions, colors and Glide requests. Glide requests are therefore tied to this
     * context rather than to the row's view.
     */
    public Context context;
    /**
     * Stays null unless the context passed to the constructor implements OnItemClickListener. In
     * that case, clicks are silently ignored.
     */
    public OnItemClickListener<DeviceTheme> itemClickListener;

    /**
     * Looks up each card's views once per holder, so convert can use the fields directly on every
     * bind.
     */
    public static class ThemeViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView titleView, extraView;
        public ImageView coverView, markView, moreTipView,
                updateView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = rootView.findViewById(R.id.tv_theme_title);
            extraView = rootView.findViewById(R.id.tv_theme_extra);
            coverView = rootView.findViewById(R.id.iv_theme_cover);
            moreTipView = rootView.findViewById(R.id.iv_theme_more_tip);
            markView = rootView.findViewById(R.id.iv_theme_mark);
            updateView = rootView.findViewById(R.id.iv_theme_update);
        }
    }

    public SettingThemeAdapter(Context context, int layoutResId, List<DeviceTheme> data) {
        super(layoutResId, data);
        this.context = context;
        if (context instanceof OnItemClickListener) {
            // The cast is unchecked: only the raw interface can be verified at runtime, not its
            // DeviceTheme type argument.
            itemClickListener = (OnItemClickListener<DeviceTheme>) context;
        }
    }

    @Override
    public void convert(ThemeViewHolder holder, DeviceTheme item) {
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // Two sqdp_15 outer paddings plus four sqdp_8 gaps. For example, if sqdp_15 is 45 px and
        // sqdp_8 is 24 px, the total is 90 + 96 = 186.
        int totalPadding = context.getResources().getDimensionPixelSize(R.dimen.sqdp_15) * 2
                + context.getResources().getDimensionPixelSize(R.dimen.sqdp_8) * 2
                + context.getResources().getDimensionPixelSize(R.dimen.sqdp_8) * 2;
        // Integer division spreads the rest over three columns. With a 1080 px screen and the 186
        // px above, each card is (1080 - 186) / 3 = 298 px wide.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels - totalPadding) / 3;
        holder.rootView.setLayoutParams(layoutParams);

        // The position is captured at bind time. A click reports this value until the row is bound
        // again, even if items have moved since.
        int position = holder.getAdapterPosition();
        boolean isUsing = item.getIsUsing();

        // isUsing drives both the title color here and the check mark below.
        if (isUsing) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.textMinorColor));
        }

        if (isUsing) {
            holder.markView.setImageResource(R.drawable.ic_theme_check);
        } else {
            holder.markView.setImageResource(R.drawable.ic_theme_uncheck);
        }
        // The update badge needs both an available update and a non-empty theme. An empty slot
        // never shows it.
        if (item.getHasUpdate() && !item.isEmpty()) {
            holder.updateView.setVisibility(View.VISIBLE);
        } else {
            holder.updateView.setVisibility(View.GONE);
        }

        LogWrapper.e("SettingThemeAdapter", "主题信息:: " + item);

        if (!item.isEmpty()) {
            holder.titleView.setText(item.getName());

            holder.moreTipView.setVisibility(View.GONE);
            holder.extraView.setVisibility(View.GONE);
            holder.markView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getCover())
                    .placeholder(R.drawable.img_layer_placeholder)
                    .error(R.drawable.img_layer_placeholder_fail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.coverView);
        } else {
            holder.moreTipView.setVisibility(View.VISIBLE);
            holder.extraView.setVisibility(View.VISIBLE);
            holder.markView.setVisibility(View.GONE);
            holder.titleView.setText("");
            // Clearing cancels any pending Glide load into this recycled view, so a cover from an
            // earlier theme cannot land in an empty slot after the bitmap is nulled.
            Glide.with(context).clear(holder.coverView);
            holder.coverView.setImageBitmap(null);
        }
        // A new listener is set on each bind, replacing the one bound to whatever item this holder
        // showed before.
        holder.rootView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        });

    }


}
