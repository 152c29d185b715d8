/*
 * Binds one row of the user's own sound effects list and lets the playing state of a row be
 * switched later by entity key. setData fills the name, wires the try and delete taps to the
 * ItemClick callback, and records which ImageView and TextView currently show each key in two
 * maps. showPlayingAnim and stopPlayingAnim look those views up by key and switch the row between
 * a looping playing GIF with a highlighted try button and the idle gray style. Because rows are
 * recycled, the maps are updated on every bind so a key never points at a row now showing another
 * entity.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.IItemSoundEffectCustomView;

import java.util.HashMap;

public class ItemSoundEffectCustomMineView implements IItemSoundEffectCustomView<ItemSoundEffectCustomMineView.ViewHolder> {
    ItemClick itemClick;

    /**
     * Maps an entity key to the playing-indicator image of the row bound to it; kept in step with
     * the text map below, both changed only in setData.
     */
    private final HashMap<String, ImageView> playingImageCache = new HashMap<>();
    private final HashMap<String, TextView> playingTextCache = new HashMap<>();

    public ItemSoundEffectCustomMineView(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sound_effect_mine;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void setData(Context context, SoundEffectEntity data, ViewHolder holder) {
        holder.tvName.setText(data.getName());
        // Drops the old key still mapped to this recycled holder: if holder A goes from key "x" to
        // "y", a later call for "x" finds nothing instead of animating the row that now shows "y".
        playingImageCache.values().remove(holder.ivPlaying);
        playingTextCache.values().remove(holder.tvTry);
        // If two entities share a key, the later bind wins and the earlier row loses its entry.
        playingImageCache.put(data.getKey(), holder.ivPlaying);
        playingTextCache.put(data.getKey(), holder.tvTry);
        holder.tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onTryClick(data);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onDeleteClick(data);
            }
        });
    }

    @Override
    public void showPlayingAnim(String key) {
        ImageView imageView = playingImageCache.get(key);
        TextView textView = playingTextCache.get(key);
        // Keys whose row is not bound, for example scrolled off or never shown, are skipped
        // without effect.
        if (imageView != null && textView != null) {
            imageView.setVisibility(View.VISIBLE);
            // Memory and disk caching are both off for this GIF, so each start loads it again from
            // the resource.
            Glide.with(imageView.getContext())
                    .asGif()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(R.drawable.ic_gif_sound_playing)
                    .into(imageView);
            textView.setBackgroundResource(R.drawable.bg_3976ff);
            textView.setTextColor(Color.WHITE);
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_sound_try_playing);
            // setCompoundDrawables does not size the drawable itself, so its intrinsic size is set
            // as bounds; the icon goes on the left of the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void stopPlayingAnim(String key) {
        ImageView imageView = playingImageCache.get(key);
        TextView textView = playingTextCache.get(key);
        if (imageView != null && textView != null) {
            imageView.setVisibility(View.GONE);
            // Clearing the Glide request stops the GIF and frees the view for the next play.
            Glide.with(imageView.getContext()).clear(imageView);
            textView.setBackgroundResource(R.drawable.bg_c8c8c8);
            textView.setTextColor(0xFF6C6D70);
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_sound_try);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public interface ItemClick {
        void onTryClick(SoundEffectEntity entity);

        void onDeleteClick(SoundEffectEntity entity);
    }

    /**
     * Looks up the four child views once per inflated row so setData and the maps can reuse them.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tvTry;
        private ImageView ivDelete;
        private ImageView ivPlaying;


        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTry = view.findViewById(R.id.tv_try);
            ivDelete = view.findViewById(R.id.iv_delete);
            ivPlaying = view.findViewById(R.id.iv_sound_playing);
        }
    }
}
