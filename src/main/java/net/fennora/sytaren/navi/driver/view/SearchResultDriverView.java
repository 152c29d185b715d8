/*
 * Shows the results of a map search as a scrolling list panel over the map, with a title, a back
 * button, location and zoom controls and a POI detail view, and turns each tap into a call on one
 * OnActionListener. onAddToMap must run first: it picks the row action from the order id, sizes
 * the panel for the row count, and creates and attaches ResultAdapter, which the marker, selection
 * and show/hide paths then use. selectedIndex and resultDisplay are shared by the adapter, the row
 * holders and the static helpers toggleResult and selectItem. bindViews inflates the layout again
 * on orientation change, and a theme change recolors the views and rebinds the rows.
 */
package net.fennora.sytaren.navi.driver.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import java.util.List;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.bean.DriverData;
import net.fennora.sytaren.navi.driver.bean.SearchResultDriverData;
import net.fennora.sytaren.navi.driver.view.child.SearchResultDriverViewItem;
import net.fennora.sytaren.navi.driver.view.common.MapPoiDisplayView;
import net.fennora.sytaren.navi.driver.view.common.MapSingleLocationView;
import net.fennora.sytaren.navi.driver.view.common.MapZoomControllerView;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.utils.AnimatorUtil;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class SearchResultDriverView extends FrameLayout implements OnThemeChangedListener {

    private View portView;
    private View titleParent;
    private ImageView backImage;
    private TextView titleView;

    private RelativeLayout animatorParent;
    private RelativeLayout resultParent;
    private RecyclerView resultView;

    private MapSingleLocationView locationView;
    private MapZoomControllerView zoomControllerView;
    MapPoiDisplayView poiDisplayView;
    private FrameLayout toggleLayout;
    ImageView toggleImage;

    private ResultAdapter resultAdapter;

    private View lineView;

    private Context context;

    /**
     * Height of resultParent as the inflated layout sets it, read in bindViews before onAddToMap
     * changes it; it is restored when three or more results are shown.
     */
    private int resultParentHeight;
    private Drawable decorationDrawable;

    /**
     * Position of the highlighted row, starting at 0; row taps and marker clicks set it, each bind
     * reads it to check its row, and scrollToSelected scrolls to it.
     */
    int selectedIndex;
    /**
     * True while the result panel is shown; it changes only when a show or hide animation ends.
     */
    boolean resultDisplay = true;
    OnActionListener actionListener;
    /**
     * String resource for the row and detail action, and whether that action means navigation;
     * only onAddToMap sets them, and only for known order ids.
     */
    private int actionTextResId;
    private boolean navigationMode;

    /**
     * Ten marker drawables each, for checked and for normal results, filled in init.
     */
    private int[] redPoiResIds;
    private int[] bluePoiResIds;

    /**
     * Relays the POI detail view: a navigation tap goes out with index 1 (list rows use 0), and
     * showing the detail view slides the result panel away.
     */
    private MapPoiDisplayView.OnActionListener poiActionListener = new MapPoiDisplayView.OnActionListener() {

        @Override
        public void onPoiNavigationClick(SearchAddress searchAddress, boolean calcFlag) {
            if (actionListener != null) {
                actionListener.onPoiActionClick(searchAddress, calcFlag, 1);
            }
        }

        @Override
        public void onDisplay() {
            hideResultPanel();
        }

        @Override
        public void onDismiss() {

        }
    };

    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (actionListener != null) {
                actionListener.onBackClick();
            }
        }
    };

    /**
     * Hides the panel when it is shown and shows it otherwise.
     */
    private OnSingleClickListener toggleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            toggleResult(SearchResultDriverView.this);
        }
    };

    private MapSingleLocationView.OnActionListener locationActionListener = new MapSingleLocationView.OnActionListener() {
        @Override
        public void onLocationClick() {
            if (actionListener != null) {
                actionListener.onLocationClick();
            }
        }
    };

    private MapZoomControllerView.OnActionListener zoomActionListener = new MapZoomControllerView.OnActionListener() {
        @Override
        public void onZoomInClick() {
            if (actionListener != null) {
                actionListener.onZoomInClick();
            }
        }

        @Override
        public void onZoomOutClick() {
            if (actionListener != null) {
                actionListener.onZoomOutClick();
            }
        }
    };



    /**
     * Callbacks to the host. Of these, this code calls onBackClick, onPageSelected,
     * onItemFavoriteClick, onPoiActionClick, onPoiParentBackPressed, onLocationClick,
     * onZoomInClick, onZoomOutClick and onResultDismiss, with each index argument fixed at its
     * call site.
     */
    public interface OnActionListener {

        void onBackClick();

        void onResultDisplay(int index);

        void onResultDismiss(int index);

        void onPageSelected(int position, SearchAddress searchAddress);

        void onLeftUp(boolean calcFlag);

        void onLeftDown(boolean calcFlag);

        void onRightUp(boolean calcFlag);

        void onRightDown(boolean calcFlag);

        void onBroadcastText(String result);

        void onClickGoHere(SearchAddress searchAddress, boolean calcFlag, int index);

        void onFavoriteClick(String key, SearchAddress mSearchedPoiResult, int position, boolean isFavorite);

        void onCenter(boolean center);

        void onPoiActionClick(SearchAddress searchAddress, boolean calcFlag, int index);

        void onPoiParentBackPressed();

        void onLocationClick();

        void onZoomInClick();

        void onZoomOutClick();

        void onSetHome(SearchAddress searchAddress, boolean calcFlag);

        void onSetCompany(SearchAddress searchAddress, boolean calcFlag);

        void onSetRoomLocationClick(SearchAddress searchAddress, boolean calcFlag);

        void onItemFavoriteClick(SearchAddress searchAddress, boolean calcFlag, int index);
    }

    public SearchResultDriverView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The index must lie in 0..9 because both arrays hold ten entries; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getBluePoiResId(int index) {
        return bluePoiResIds[index];
    }


    public int getRedPoiResId(int index) {
        return redPoiResIds[index];
    }

    /**
     * Order id 0 sets the home text, 1 company, 7 favorite and 8 room end location, all without
     * navigation, and -1 sets navigation. Any other id keeps the previous text and mode, which are
     * 0 and false before the first call.
     */
    public void onAddToMap(DriverData driverData, SearchAddress current) {
        switch (driverData.getOrderId()) {
            case 0:
                actionTextResId = R.string.set_home;
                navigationMode = false;
                break;
            case 1:
                actionTextResId = R.string.set_company;
                navigationMode = false;
                break;
            case 7:
                actionTextResId = R.string.enter_favorite;
                navigationMode = false;
                break;
            case 8:
                actionTextResId = R.string.set_room_end_location;
                navigationMode = false;
                break;
            case -1:
                actionTextResId = R.string.navigation;
                navigationMode = true;
                break;
            default:
                break;
        }
        poiDisplayView.setActionText(actionTextResId);
        SearchResultDriverData data = driverData.getSearchResultDriverData();
        String keyword = data.getKeyWord();
        // Keywords longer than seven characters are cut to seven plus "...", so "abcdefghij"
        // becomes "abcdefg..."; String.format writes a null keyword as the text "null".
        if (keyword != null && keyword.length() > 0) {
            if (keyword.length() > 7) {
                keyword = keyword.substring(0, 7) + "...";
            }
        }
        titleView.setText(String.format("'%s'的搜索结果", keyword));
        List<SearchAddress> items = data.getPoiItems();
        // With a null list the panel height stays as it is, and the adapter gets null and reports
        // zero rows.
        if (items != null) {
            int size = items.size();
            // Fewer than 3 rows shrink the panel to fit exactly. Two rows give 2 * x240 + 1 * x24.
            // Three or more rows restore the height the layout gave the panel.
            if (size < 3) {
                ViewGroup.LayoutParams params = resultParent.getLayoutParams();
                int height = (int) context.getResources().getDimension(R.dimen.x240);
                int margin = (int) context.getResources().getDimension(R.dimen.x24);
                // With zero rows the margin term is negative (0 * x240 - x24), so Math.max keeps
                // the height at 0; one row gives exactly x240.
                int totalHeight = Math.max(0, height * size + margin * (size - 1));
                params.height = totalHeight;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                resultParent.getLayoutParams().height = resultParentHeight;
            }
        }

        // The adapter is made once and kept; later calls swap its list and attach it again, which
        // also covers a RecyclerView recreated by bindViews.
        if (resultAdapter == null) {
            resultAdapter = new ResultAdapter();
        }
        resultAdapter.set(items);
        resultView.setAdapter(resultAdapter);
        scrollToSelected();

        // A non-null current address updates the POI detail view; null leaves that view as it is.
        if (current != null) {
            poiDisplayView.onUpdateSearchAddress(current);
        }
    }

    /**
     * Returns true when the press closed an open POI detail view, after telling the listener;
     * false lets the caller handle the press.
     */
    public boolean onBackPressed() {
        if (poiDisplayView.isDisplay()) {
            poiDisplayView.dismiss();
            if (actionListener != null) {
                actionListener.onPoiParentBackPressed();
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the whole view tree from the layout; the new list has no adapter until onAddToMap
     * attaches it again, while selectedIndex, resultDisplay and the action mode keep their values.
     */
    public void onOrientationChanged(int orientation) {
        bindViews();
    }

    /**
     * Recolors the bound views and swaps the divider drawable; invalidate redraws the dividers
     * with it, and notifyDataSetChanged rebinds the rows, each of which takes ThemeManager's
     * current map theme rather than this argument.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        backImage.setImageDrawable(theme.drawable(getContext(), R.drawable.common_back_selector));
        titleParent.setBackgroundColor(theme.color(R.color.C_Main_BG));
        titleView.setTextColor(theme.color(R.color.C_Text_Main));
        locationView.onThemeChanged(theme);
        zoomControllerView.onThemeChanged(theme);
        lineView.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        resultParent.setBackgroundColor(theme.color(R.color.C_Sysmode_Bg));
        toggleLayout.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_search_result_port_toggle));
        toggleImage.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_search_result_port_toggle_down));
        decorationDrawable = theme.drawable(getContext(), R.drawable.theme_line_map_search_result_item);
        resultView.invalidate();

        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posted so the scroll runs on a later UI pass, after the adapter set just before is attached;
     * selectedIndex is read when the runnable runs, not when it is posted.
     */
    private void scrollToSelected() {
        post(() -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) resultView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(selectedIndex);
            }
        });
    }

    /**
     * Swaps the adapter list and rebinds every row; nothing happens before onAddToMap has made the
     * adapter.
     */
    public void notifyFavorite(List<SearchAddress> items, int index) {
        if (resultAdapter != null) {
            resultAdapter.set(items);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The user's position is captured once per set call and used for the distance on every row
     * until the next set.
     */
    private class ResultAdapter extends RecyclerView.Adapter<ViewHolder> {

        private LatLng location;
        private List<SearchAddress> items;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            SearchAddress item = items.get(position);

            String distance = "";
            // The distance stays empty when either point is missing; otherwise the int cast drops
            // the fraction before formatting.
            if (location != null && item.getPoint() != null) {
                distance = MapUtil.getFormatDistance(context,
                        (int) MapUtil.calculateTowPointDistance(location, item.getPoint()));
            }

            holder.set(item, distance, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new SearchResultDriverViewItem(context));
        }

        /**
         * Keeps the list as given; if the location proxy has no current fix, the previous location
         * stays, which is null before any fix.
         */
        public void set(List<SearchAddress> items) {
            this.items = items;
            LocationInfo locationInfo = LocationProviderProxy.get().getCurrentLocation();
            if (locationInfo != null) {
                this.location = locationInfo.point;
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Each bind sets the row's content, its checked state from selectedIndex, the shared
         * listener and the current map theme, so a rebind after a selection or theme change
         * updates all of them.
         */
        public void set(SearchAddress item, String distance, int position) {
            ((SearchResultDriverViewItem) itemView).set(
                    actionTextResId, navigationMode, item, distance, position);
            ((SearchResultDriverViewItem) itemView).setChecked(selectedIndex == position);
            ((SearchResultDriverViewItem) itemView).setActionListener(itemActionListener);
            ((SearchResultDriverViewItem) itemView).onThemeChanged(ThemeManager.get().getMapTheme());
        }
    }

    /**
     * A destination tap reports the page, then highlights that row; favorite taps are forwarded
     * unchanged; a navigation tap goes out as a POI action with index 0.
     */
    private SearchResultDriverViewItem.OnActionListener itemActionListener = new SearchResultDriverViewItem.OnActionListener() {
        @Override
        public void onDestinationClick(SearchAddress searchAddress, int position) {
            if (actionListener != null) {
                actionListener.onPageSelected(position, searchAddress);
            }
            selectItem(SearchResultDriverView.this, position);
        }

        @Override
        public void onFavoriteClick(SearchAddress searchAddress, boolean isFavorite, int position) {
            if (actionListener != null) {
                actionListener.onItemFavoriteClick(searchAddress, isFavorite, position);
            }
        }

        @Override
        public void onNavigationClick(SearchAddress searchAddress, int position, boolean calcFlag) {
            if (actionListener != null) {
                actionListener.onPoiActionClick(searchAddress, calcFlag, 0);
            }
        }
    };


    public void onUpdateLocationInfo(LocationInfo locationInfo) {
        if (poiDisplayView != null) {
            poiDisplayView.onUpdateLocationInfo(locationInfo);
        }
    }

    public void onUpdatePoiItem(PoiItem poiItem) {
        if (poiDisplayView != null) {
            poiDisplayView.onUpdatePoiItem(poiItem);
        }
    }

    /**
     * Any earlier inflated tree is removed first, so only one layout is attached and findViewById
     * finds views of the new one. Listeners, the layout manager and the divider decoration are
     * attached to the new views each time.
     */
    private void bindViews() {
        if (portView != null) {
            removeView(portView);
            portView = null;
        }
        portView = inflate(context, R.layout.driver_search_result_view_port, null);
        addView(portView);
        titleParent = findViewById(R.id.rl_title_parent);
        backImage = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        toggleLayout = findViewById(R.id.fl_toggle);
        toggleImage = findViewById(R.id.iv_toggle);
        animatorParent = findViewById(R.id.rl_animator_parent);
        resultParent = findViewById(R.id.rl_result_parent);
        // Read here, before onAddToMap changes the params, so it holds the layout's own height.
        resultParentHeight = resultParent.getLayoutParams().height;
        resultView = findViewById(R.id.result_view);
        locationView = findViewById(R.id.location_view);
        zoomControllerView = findViewById(R.id.zoom_controller_view);
        poiDisplayView = findViewById(R.id.poi_display_view);
        lineView = findViewById(R.id.line);
        toggleImage.setImageDrawable(ThemeManager.get().getMapTheme().drawable(getContext(), R.drawable.theme_ic_search_result_port_toggle_down));

        backImage.setOnClickListener(backClickListener);
        toggleLayout.setOnClickListener(toggleClickListener);
        poiDisplayView.setActionListener(poiActionListener);
        locationView.setActionListener(locationActionListener);
        zoomControllerView.setActionListener(zoomActionListener);

        resultView.setLayoutManager(new LinearLayoutManager(context));
        decorationDrawable = ThemeManager.get().getMapTheme().drawable(getContext(), R.drawable.theme_line_map_search_result_item);
        // Draws the divider image between rows, horizontally from x18 to x702, offset x5 below
        // each row. No divider follows the last visible row. The drawable is taken from the theme
        // at bind time and replaced when the theme changes.
        resultView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                int x1 = (int) getResources().getDimension(R.dimen.x18);
                int x2 = (int) getResources().getDimension(R.dimen.x702);
                int offsetY = (int) getResources().getDimension(R.dimen.x5);
                int childCount = parent.getChildCount();
                for (int index = 0; index < childCount - 1; index++) {
                    View child = parent.getChildAt(index);
                    int y = child.getBottom() + offsetY;
                    Rect rect = new Rect(x1, y, x2, y + decorationDrawable.getIntrinsicHeight());
                    decorationDrawable.setBounds(rect);
                    decorationDrawable.draw(c);
                }
            }
        });

    }

    /**
     * Fills the two marker arrays, resets the panel to shown with the first row selected, then
     * inflates; context must be stored before bindViews, which inflates with it.
     */
    private void init(Context context) {
        this.context = context;
        redPoiResIds = new int[]{R.drawable.general_map_marker_search_result_checked_01,
                R.drawable.general_map_marker_search_result_checked_02,
                R.drawable.general_map_marker_search_result_checked_03,
                R.drawable.general_map_marker_search_result_checked_04,
                R.drawable.general_map_marker_search_result_checked_05,
                R.drawable.general_map_marker_search_result_checked_06,
                R.drawable.general_map_marker_search_result_checked_07,
                R.drawable.general_map_marker_search_result_checked_08,
                R.drawable.general_map_marker_search_result_checked_09,
                R.drawable.general_map_marker_search_result_checked_10};
        bluePoiResIds = new int[]{R.drawable.general_map_marker_search_result_normal_01,
                R.drawable.general_map_marker_search_result_normal_02,
                R.drawable.general_map_marker_search_result_normal_03,
                R.drawable.general_map_marker_search_result_normal_04,
                R.drawable.general_map_marker_search_result_normal_05,
                R.drawable.general_map_marker_search_result_normal_06,
                R.drawable.general_map_marker_search_result_normal_07,
                R.drawable.general_map_marker_search_result_normal_08,
                R.drawable.general_map_marker_search_result_normal_09,
                R.drawable.general_map_marker_search_result_normal_10};
        resultDisplay = true;
        selectedIndex = 0;
        bindViews();
    }

    /**
     * When the panel is shown this hides it. Otherwise the panel becomes visible as the
     * translation starts; when it ends the panel is marked shown, rows are rebound and
     * onResultDismiss gets 1, where the hide path gives 0. resultAdapter must exist, so onAddToMap
     * must have run.
     */
    static void toggleResult(final SearchResultDriverView parent) {
        if (parent.resultDisplay) {
            parent.hideResultPanel();
        } else {
            if (!parent.resultDisplay) {
                Animator animator = AnimatorUtil.getTranslationAnimator(0, 0.0F, parent.resultParent.getHeight(), 0.0F, 50,
                        parent.animatorParent, new AnimatorUtil.OnAnimatorChangedListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                parent.resultParent.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                parent.resultDisplay = true;
                                parent.resultAdapter.notifyDataSetChanged();
                                if (parent.actionListener != null) {
                                    parent.actionListener.onResultDismiss(1);
                                }
                            }
                        });
                animator.start();
            }
        }
    }

    /**
     * Does nothing when already hidden. The panel becomes INVISIBLE rather than GONE, so it keeps
     * its laid-out height, which toggleResult reads through getHeight for the show animation.
     */
    private void hideResultPanel() {
        if (resultDisplay) {
            Animator animator = AnimatorUtil.getTranslationAnimator(0.0F, 0, 0.0F, resultParent.getHeight(), 0,
                    animatorParent, new AnimatorUtil.OnAnimatorChangedListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            resultParent.setVisibility(INVISIBLE);
                            resultDisplay = false;
                            resultAdapter.notifyDataSetChanged();
                            if (actionListener != null) {
                                actionListener.onResultDismiss(0);
                            }
                        }
                    });
            animator.start();
        }
    }

    public boolean isResultDisplay() {
        return resultDisplay;
    }

    /**
     * Highlights the row for a tapped map marker and scrolls it into view; needs the adapter from
     * onAddToMap.
     */
    public void onMarkerClick(int position) {
        selectedIndex = position;
        resultAdapter.notifyDataSetChanged();
        scrollToSelected();
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Highlights a row without scrolling, as it is called from a tap on that visible row; needs
     * the adapter from onAddToMap.
     */
    static void selectItem(SearchResultDriverView parent, int index) {
        parent.selectedIndex = index;
        parent.resultAdapter.notifyDataSetChanged();
    }
}
