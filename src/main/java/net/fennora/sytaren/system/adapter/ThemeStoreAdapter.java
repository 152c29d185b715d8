/*
 * Fills a wallpaper grid of size-by-size tiles. Position 0 is a fixed gallery tile, and positions
 * 1 to n show mDatas[position - 1]. The gallery tile asks for permission and, when granted, opens
 * PictureSelectorLayer for a result. An image tile passes its ThemeStoreItem to the registered
 * OnImageSelectCallback. An image shows selection marks when its path equals the current wallpaper
 * path, except in wallpaper mode 3, where none are marked. onThemeChanged rebinds only the gallery
 * tile, the only tile that uses theme colours.
 */
package net.fennora.sytaren.system.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.layer.PictureSelectorLayer;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.theme.Wallpaper;
import net.fennora.sytaren.theme.WallpaperManager;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OutlineProvider;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.ScreenUtils;

public class ThemeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ThemeStoreAdapter";
    private final Context mContext;
    /**
     * Pixel width and height applied to every tile, square by construction.
     */
    private final int size;
    /**
     * Held by reference; adapter positions are offset by one from its indices because of the
     * gallery tile.
     */
    private final List<ThemeStoreItem> mDatas;
    private OnImageSelectCallback mCallback;

    public ThemeStoreAdapter(Context context, List<ThemeStoreItem> mDatas, int size) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 occurs only at position 0; every other type is the position itself and
        // builds a ViewHolderImage.
        boolean isSelect = viewType == 0;
        int res = isSelect ? R.layout.item_theme_store_select : R.layout.item_theme_store;
        View view = LayoutInflater.from(mContext).inflate(res, parent, false);
        return isSelect ? new ViewHolderSelect(view, size) : new ViewHolderImage(view, size);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderImage) {
            ViewHolderImage holderImage = (ViewHolderImage) holder;
            // Position 3 reads mDatas[2].
            ThemeStoreItem item = mDatas.get(position - 1);
            L.d(TAG, "path is: " + item.path);
            Glide.with(mContext).load(Uri.parse(item.path)).into(holderImage.vCover);
            int mode = WallpaperManager.get().getWallpaperMode();
            String url = WallpaperManager.get().getWallpaperPath();
            // In mode 3 every image hides both selection marks, regardless of path.
            if (mode == 3) {
                holderImage.vSelect.setVisibility(View.GONE);
                holderImage.vStroke.setVisibility(View.GONE);
            } else {
                // TextUtils.equals tolerates null on either side and treats two nulls as equal.
                boolean b = TextUtils.equals(url, item.path);
                holderImage.vSelect.setVisibility(b ? View.VISIBLE : View.GONE);
                holderImage.vStroke.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof ViewHolderSelect) {
            ViewHolderSelect holderSelect = (ViewHolderSelect) holder;
            Context context = holderSelect.itemView.getContext();
            // Applying the current theme again on bind is what makes the notifyItemChanged(0) in
            // onThemeChanged take effect.
            Theme theme = ThemeManager.get().getTheme();
            holderSelect.vText.setTextColor(theme.color(R.color.c_t1));
            holderSelect.vRoot.setBackground(theme.drawable(context, R.drawable.selector_theme_store_select));
            holderSelect.vIcon.setImageDrawable(theme.drawable(context, R.drawable.theme_ivi_theme_wallpaper_gallery));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields 1, leaving just the gallery tile.
        return mDatas.size() + 1;
    }

    public void onThemeChanged(Theme theme) {
        // The theme argument is unused; image tiles bind nothing from the theme, so only position
        // 0 is refreshed.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each image position becomes its own view type, so RecyclerView, which recycles holders
        // per type, never hands one image's holder to another position.
        return position == 0 ? 0 : position;
    }

    public void setOnImageSelectCallback(OnImageSelectCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface OnImageSelectCallback {
        void onImageSelect(ThemeStoreItem item);
    }

    /**
     * Within this adapter only path is read, for loading and for the selection check.
     */
    public static class ThemeStoreItem {
        public Wallpaper wallpaper;
        public int mode;
        public String path;
    }

    /**
     * Splits mSpace of horizontal gap across mCount tiles per line. Example with mCount 3 and
     * mSpace 30: index 0 gets left 0 and right 20, index 1 gets left 10 and right 10, index 2 gets
     * left 20 and right 0, so each tile gives up 20 in total.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        final int mCount;
        final int mSpace;

        public SpacesItemDecoration(int count, int space) {
            mCount = count;
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // row is the index within a line of mCount tiles.
            int row = position % mCount;
            int col = position / mCount;
            // Vertical gap is a fixed 8 dp below every tile, whatever the mSpace value.
            outRect.bottom = ScreenUtils.dp2px(parent.getContext(), 8);
            outRect.left = row * mSpace / mCount;
            outRect.right = mSpace - ((row + 1) * mSpace / mCount);
        }
    }

    public static class ViewHolderSelect extends RecyclerView.ViewHolder {
        ViewGroup vRoot;
        TextView vText;
        ImageView vIcon;

        public ViewHolderSelect(@NonNull View itemView, int width) {
            super(itemView);
            vRoot = itemView.findViewById(R.id.rl_card_root);
            vText = itemView.findViewById(R.id.tv_text);
            vIcon = itemView.findViewById(R.id.iv_icon);

            // The tile's card root is sized rather than the item view itself, so the gallery tile
            // is size by size.
            ViewGroup.LayoutParams params = vRoot.getLayoutParams();
            params.width = width;
            params.height = width;
            L.d(TAG, "size: " + width);

            OutlineProvider.clipRoundRect(vRoot, itemView.getResources().getDimension(R.dimen.r_3));

            // Theme colours and drawables are applied at creation and again on every bind.
            Theme theme = ThemeManager.get().getTheme();
            vText.setTextColor(theme.color(R.color.c_t1));
            vRoot.setBackground(theme.drawable(itemView.getContext(), R.drawable.selector_theme_store_select));
            vIcon.setImageDrawable(theme.drawable(itemView.getContext(), R.drawable.theme_ivi_theme_wallpaper_gallery));

            vRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // 打开图片选择器
                    PermissionCheck.startCheckPermission(1, (permit) -> {
                        if (permit) {
                            LayerManager.get().startForResult(new PictureSelectorLayer(), 1);
                        }
                    });
                }
            });
        }
    }

    /**
     * An inner class so the click handler can read the adapter's mCallback and mDatas;
     * ViewHolderSelect needs neither and is static.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {
        ImageView vCover;
        ImageView vSelect;
        View vStroke;

        public ViewHolderImage(@NonNull View itemView, int width) {
            super(itemView);
            vCover = itemView.findViewById(R.id.image_cover);
            vSelect = itemView.findViewById(R.id.iv_select);
            vStroke = itemView.findViewById(R.id.view_select_stroke);

            // Layout params exist here because the view was inflated against its parent with
            // attachToRoot false.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = width;
            params.height = width;

            OutlineProvider.clipRoundRect(itemView, itemView.getResources().getDimension(R.dimen.r_3));
            // The selection badge gets its own corner radius, r_4, separate from the tile's r_3.
            OutlineProvider.clipRoundRect(vSelect, itemView.getResources().getDimension(R.dimen.r_4));

            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int index = getAbsoluteAdapterPosition();
                    // The position is NO_POSITION while the holder is detached or its data is
                    // changing, so the click is dropped.
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mCallback != null) {
                        // Subtracts one for the gallery tile at position 0; with no callback set,
                        // the click does nothing.
                        mCallback.onImageSelect(mDatas.get(index - 1));
                    }
                }
            });
        }
    }
}
