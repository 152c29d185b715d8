/*
 * A relative layout that inflates a favourites list with an empty placeholder, loads saved
 * addresses asynchronously and shows them in a RecyclerView. loadFavi fetches the favourites and
 * shows the placeholder for null, empty or failed results. Otherwise it sorts them with
 * stickComparator and hands them to the lazily created adapter, which keeps its own copy. The
 * adapter themes each row from the current map theme at bind time, so onMapModeChanged only needs
 * to rebind rows and refresh the placeholder. Row, icon and pin-area clicks are forwarded to the
 * one registered OnActionListener with that row's address.
 */
package net.fennora.sytaren.navi.layer.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.model.BaseSearchModel;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.view.MirrorInputEmptyView;

public class MirrorFaviView extends RelativeLayout {

    private OnActionListener actionListener;
    private MirrorInputEmptyView emptyView;

    public MirrorFaviView(Context context) {
        super(context);
        initView(context);
    }


    public MirrorFaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MirrorFaviView(Context context, boolean isPortrait) {
        super(context);
        initView(context);
    }

    private RecyclerView recyclerView;

    /**
     * Kept from construction for the favourites query and for reading text dimensions in the
     * adapter.
     */
    private Context context;

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout directly, so the returned view is
        // this layout and the lookups below search its children.
        View view = View.inflate(context, R.layout.mirror_view_favi, this);
        recyclerView = view.findViewById(R.id.list_view_favi);
        // LinearLayoutManager defaults to vertical orientation, giving a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.initContent(R.string.no_favi, 3,
                ThemeManager.get().getMapTheme());
        // The bottom margin changes only when the context is an Activity; the cast requires the
        // placeholder's layout params to be FrameLayout.LayoutParams.
        if (getContext() instanceof Activity) {
            ViewGroup.MarginLayoutParams marginParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            marginParams.bottomMargin = (int) DimenUtil.dp2Pixel(getContext(), 70);
            emptyView.setLayoutParams(marginParams);
        }
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private FavoriteAdapter adapter;

    public void loadFavi() {
        // A null or empty list from result.get() counts as no favourites, and the error consumer
        // shows the same empty state.
        BaseSearchModel.getFavorites(context).onErrorReturn(throwable -> null).subscribe(result -> {
            List<SearchAddress> favorites = result.get();
            // Null and empty lists are treated alike: placeholder shown, list hidden.
            if (favorites == null || favorites.isEmpty()) {
                emptyView.setVisible(VISIBLE, ThemeManager.get().getMapTheme());
                recyclerView.setVisibility(GONE);
            } else {
                emptyView.setVisible(GONE, ThemeManager.get().getMapTheme());
                recyclerView.setVisibility(VISIBLE);
                // Sorting happens on the fetched list before it is copied into the adapter, so
                // pinned entries come first.
                Collections.sort(favorites, stickComparator);
                // The adapter is created once, on the first non-empty load, and reused; later
                // loads only replace its data.
                if (adapter == null) {
                    adapter = new FavoriteAdapter();
                    recyclerView.setAdapter(adapter);
                }
                adapter.setFavorites(favorites);
            }
        }, throwable -> {
            emptyView.setVisible(VISIBLE, ThemeManager.get().getMapTheme());
            recyclerView.setVisibility(GONE);
        });
    }

    /**
     * Rows read the theme in onBindViewHolder, so notifyDataSetChanged is enough to repaint them.
     * Before the first non-empty load there is no adapter, and only the placeholder is updated.
     */
    public void onMapModeChanged(Theme mapTheme) {
        emptyView.onThemeChanged(mapTheme);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches each row's child views once so binding does not repeat findViewById.
     */
    private static class FaviViewHolder extends RecyclerView.ViewHolder {

        ImageView faviIcon;
        View topView;
        ImageView topIcon;
        TextView nameText;
        TextView districtText;

        public FaviViewHolder(View itemView) {
            super(itemView);
            faviIcon = itemView.findViewById(R.id.iv_favi);
            topView = itemView.findViewById(R.id.v_top);
            topIcon = itemView.findViewById(R.id.iv_top);
            nameText = itemView.findViewById(R.id.tv_name);
            districtText = itemView.findViewById(R.id.tv_district);
        }
    }

    /**
     * Callbacks for the three clickable parts of a row, each receiving that row's address.
     */
    public interface OnActionListener {
        void onDeleteFavoriteClick(SearchAddress address);

        void onTopFavoriteClick(SearchAddress address);

        void onFavoriteItemClick(SearchAddress address);
    }

    private class FavoriteAdapter extends RecyclerView.Adapter<FaviViewHolder> {

        /**
         * The adapter's own list, filled by setFavorites; it is null until the first call, which
         * getItemCount treats as zero rows.
         */
        private List<SearchAddress> favorites;

        @Override
        public FaviViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mirror_favorite_list_view_item,
                    parent, false);
            return new FaviViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FaviViewHolder holder, final int position) {
            // The theme is read on every bind rather than cached, which is what lets
            // onMapModeChanged restyle rows by rebinding.
            Theme mapTheme = ThemeManager.get().getMapTheme();
            holder.itemView.setBackground(mapTheme.drawable(getContext(), R.drawable.theme_selector_mirror_music_item));
            // District text size depends on orientation: t_3 in landscape, t_2 otherwise.
            // getDimension returns pixels, so COMPLEX_UNIT_PX avoids scaling them a second time.
            if (OrientationManager.get().isLand(getContext())) {
                holder.districtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.t_3));
            } else {
                holder.districtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.t_2));
            }
            holder.nameText.setTextColor(mapTheme.color(R.color.c_t1));
            holder.districtText.setTextColor(mapTheme.color(R.color.c_t2));
            holder.faviIcon.setImageDrawable(mapTheme.drawable(getContext(), R.drawable.theme_ivi_map_list_ic_collected));
            // position indexes the adapter's copy, which keeps the sorted order from loadFavi.
            final SearchAddress addressInfo = favorites.get(position);
            String new_name = addressInfo.getNew_name();
            // A non-empty new_name takes precedence over the stored name as the title.
            if (TextUtils.isEmpty(new_name)) {
                holder.nameText.setText(addressInfo.getName());
            } else {
                holder.nameText.setText(addressInfo.getNew_name());
            }
            String district = addressInfo.getDistrict();
            if (TextUtils.isEmpty(district)) {
                holder.districtText.setVisibility(View.GONE);
            } else {
                // When new_name is set and differs from name (case ignored), the original name
                // follows the district. For example, district "Downtown", name "Cafe" and new_name
                // "Work" give "Downtown-Cafe".
                if (addressInfo.getNew_name() != null && !addressInfo.getNew_name().equalsIgnoreCase(addressInfo.getName())) {
                    holder.districtText.setText(district + "-" + addressInfo.getName());
                } else {
                    holder.districtText.setText(district);
                }
                holder.districtText.setVisibility(View.VISIBLE);
            }
            // Only the value 1 counts as pinned for the icon; any other value shows the unpinned
            // icon.
            if (addressInfo.getIsStick() == 1) {
                holder.topIcon.setImageDrawable(mapTheme.drawable(getContext(),
                        R.drawable.theme_ivi_map_list_ic_placement_selected));
            } else {
                holder.topIcon.setImageDrawable(mapTheme.drawable(getContext(),
                        R.drawable.theme_ivi_map_list_ic_placement));
            }
            // Each bind installs fresh listeners that capture this position's address, so a
            // recycled row never reports its previous item.
            holder.itemView.setOnClickListener(new OnSingleClickListener(1000) {
                @Override
                public void onSingleClick(View v) {
                    if (actionListener != null) {
                        actionListener.onFavoriteItemClick(addressInfo);
                    }
                }
            });
            // The favourite icon doubles as the delete control.
            holder.faviIcon.setOnClickListener(new OnSingleClickListener(1000) {
                @Override
                public void onSingleClick(View v) {
                    if (actionListener != null) {
                        actionListener.onDeleteFavoriteClick(addressInfo);
                    }
                }
            });
            // The whole pin area, not just its icon, receives the click.
            holder.topView.setOnClickListener(new OnSingleClickListener(1000) {
                @Override
                public void onSingleClick(View v) {
                    if (actionListener != null) {
                        actionListener.onTopFavoriteClick(addressInfo);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setFavorites has been called.
            return favorites == null ? 0 : favorites.size();
        }

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * are not shown until setFavorites is called again; null clears the rows.
         */
        public void setFavorites(List<SearchAddress> favorites) {
            if (this.favorites == null) {
                this.favorites = new ArrayList<>();
            }
            this.favorites.clear();
            if (favorites != null) {
                this.favorites.addAll(favorites);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Orders pinned entries (isStick 1) before unpinned ones (0). Among pinned entries the later
     * stickTime comes first, and among unpinned entries the later time comes first. For example,
     * unpinned entries at times 100 and 200 sort as 200, 100, and a pinned entry precedes both.
     */
    public static Comparator<SearchAddress> stickComparator = (address, address1) -> {
        int isStick = address.getIsStick();
        int isStick1 = address1.getIsStick();

        if (isStick == 0) {//未置顶
            if (isStick1 == 0) {//与未置顶者比较 时间比较
                long time = address.getTime();
                long time1 = address1.getTime();
                // The arguments are reversed for descending order: times 200 and 100 give
                // Long.compare(100, 200) = -1, so the newer entry sorts first.
                return Long.compare(time1, time);
            } else if (isStick1 == 1) {//置顶者加到其后
                return 1;
            }
        } else if (isStick == 1) {//置顶
            if (isStick1 == 0) {//与未置顶者比较
                return -1;
            } else if (isStick1 == 1) {//与置顶者比较
                long time = address.getStickTime();
                long time1 = address1.getStickTime();
                return Long.compare(time1, time);
            }
        }
        // Reached only when either flag is neither 0 nor 1; such pairs compare as equal.
        return 0;
    };
}
