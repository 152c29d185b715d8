/*
 * Shows the address of a selected map point in a panel that slides in and out, with its distance
 * from the current location, a favorite toggle and a navigation action. Each update method
 * converts its input to a SearchAddress and hands it to onUpdateSearchAddress, which fills the
 * texts, starts an asynchronous favorite lookup and slides the panel in if it is hidden. The flags
 * displayed, dismissing and redisplayAfterDismiss track the animation state. An update that
 * arrives during a slide-out is shown again once that animation ends. Owners must call onDestroy
 * to unregister the theme listener added in the constructor.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import net.fennora.sytaren.common.ScreenParams;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.bean.RoomDestination;
import net.fennora.sytaren.navi.driver.model.BaseSearchModel;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.utils.AnimatorUtil;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.navi.utils.SearchResultUtil;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.RxJavaNonNull;

/**
 * 选中地图点的显示视图.
 */
public class MapPoiDisplayView extends RelativeLayout implements OnThemeChangedListener {
    /**
     * Kept for distance formatting in onUpdateSearchAddress.
     */
    private Context context;

    private ImageView favoriteIcon;
    private TextView addressNameText, districtText, distanceText, actionText;
    private LinearLayout navigationLayout;
    private View topLineView, lineView;

    /**
     * The address most recently passed to onUpdateSearchAddress, used by the navigation action and
     * for re-display after a dismiss.
     */
    private SearchAddress searchAddress;
    /**
     * Result of the favorite lookup for the shown address; null until that lookup completes, and
     * the favorite toggle does nothing while it is null.
     */
    private SearchAddress currentAddress;

    /**
     * May be null; every call site checks it first.
     */
    OnActionListener actionListener;
    /**
     * Larger of screen height and width, used as the slide distance so the panel clears the screen
     * in either orientation.
     */
    private int screenSize;
    /**
     * True once the slide-in animation has finished, and false once a slide-out has finished.
     */
    boolean displayed;
    /**
     * True from the start of a slide-out until its end callback runs.
     */
    private boolean dismissing;
    /**
     * Set when an update arrives mid-slide-out, so the end callback shows the panel again instead
     * of hiding it.
     */
    private boolean redisplayAfterDismiss;

    public MapPoiDisplayView(Context context) {
        this(context, null);
    }

    public MapPoiDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapPoiDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setVisibility(View.GONE);
        inflate(context, R.layout.general_map_poi_display_view, this);
        findViews();
        bindListeners();
        initScreenSize();
        // initScreenSize has just set displayed to true, so this call really runs the slide-out
        // and leaves the panel hidden with displayed false; the listener is still null here, so no
        // onDismiss is sent.
        dismiss();
        ThemeManager.get().addMapThemeChangeListener(this);
    }

    private void initScreenSize() {
        screenSize = Math.max(ScreenParams.SCREEN_HEIGHT, ScreenParams.SCREEN_WIDTH);
        displayed = true;
    }

    private void findViews() {
        topLineView = findViewById(R.id.v_top_line);
        lineView = findViewById(R.id.v_line);
        favoriteIcon = findViewById(R.id.iv_favorite);
        addressNameText = findViewById(R.id.tv_address_name);
        districtText = findViewById(R.id.tv_district);
        navigationLayout = findViewById(R.id.ll_navigation);
        distanceText = findViewById(R.id.tv_distance);
        actionText = findViewById(R.id.tv_action);
    }

    private void bindListeners() {
        favoriteIcon.setOnClickListener(favoriteClickListener);
        navigationLayout.setOnClickListener(navigationClickListener);
    }

    /**
     * Opens navigation to the shown address, always with newRoute false.
     */
    private OnSingleClickListener navigationClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null && searchAddress != null)
                actionListener.onPoiNavigationClick(searchAddress, false);
        }
    };

    /**
     * Toggles the favorite state of currentAddress, then shows a toast and refreshes the icon once
     * the add or remove call reports back.
     */
    private OnSingleClickListener favoriteClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (currentAddress == null)
                return;
            if (currentAddress.isFavorite()) {
                BaseSearchModel.removeFavorite(getContext(),  currentAddress).subscribe(result -> {
                    CToast.show(R.string.cancel_favorite);
                    currentAddress.setFavorite(false);
                    updateFavoriteIcon(MapPoiDisplayView.this);
                });
            } else {
                BaseSearchModel.addFavorite(getContext(), currentAddress).subscribe((result) -> {
                    CToast.show(R.string.enter_favorite);
                    // The add call returns the new record id, stored so a later remove can
                    // identify this entry.
                    currentAddress.set_id(result);
                    currentAddress.setFavorite(true);
                    updateFavoriteIcon(MapPoiDisplayView.this);
                });
            }
        }
    };

    static void updateFavoriteIcon(MapPoiDisplayView view) {
        if (view.currentAddress != null) {
            boolean isFavorite = view.currentAddress.isFavorite();
            view.favoriteIcon
                    .setImageResource(isFavorite ? R.drawable.general_icon_map_poi_layer_ok_favorite :
                            R.drawable.general_icon_map_poi_layer_no_favorite);
        }
    }

    /**
     * These three update methods differ only in the source type converted by SearchResultUtil.
     */
    public void onUpdateLocationInfo(LocationInfo poiInfo) {
        SearchAddress searchAddress = SearchResultUtil.convert(poiInfo);
        onUpdateSearchAddress(searchAddress);
    }

    public void onUpdatePoiItem(PoiItem poiItem) {
        SearchAddress searchAddress = SearchResultUtil.convert(poiItem);
        onUpdateSearchAddress(searchAddress);
    }

    public void onUpdateRoomDestination(RoomDestination destination) {
        SearchAddress searchAddress = SearchResultUtil.convert(destination);
        onUpdateSearchAddress(searchAddress);
    }

    /**
     * Fills name and district, computes the distance and starts the favorite lookup; searchAddress
     * must not be null. If a slide-out is running, the panel is shown again when it ends; if the
     * panel is hidden, it slides in and onDisplay fires when it is visible. If it is already
     * shown, only the content changes.
     */
    public void onUpdateSearchAddress(SearchAddress searchAddress) {
        this.searchAddress = searchAddress;
        addressNameText.setText(searchAddress.getName());
        districtText.setText(searchAddress.getDistrict());
        LocationInfo location = LocationProviderProxy.get().getCurrentLocation();
        String distance = "";
        // The distance stays empty when no current location or no point is known. Otherwise the
        // raw distance is cut to whole units before formatting.
        if (location != null && searchAddress.getPoint() != null) {
            distance = MapUtil.getFormatDistance(context, (int) MapUtil.calculateTowPointDistance(location.point,
                    searchAddress.getPoint()));
        }
        distanceText.setText(distance);
        // The lookup result arrives later through onFavoriteLoaded and replaces currentAddress.
        BaseSearchModel.getFavorite(getContext(), searchAddress)
                .subscribe(this::onFavoriteLoaded);


        if (dismissing) {
            redisplayAfterDismiss = true;
        } else if (!displayed) {
            int dy = screenSize;
            setVisibility(View.VISIBLE);
            AnimatorUtil.getTranslationAnimator(0, 0, dy, 0, 0, this,
                    new Runnable() {
                        @Override
                        public void run() {
                            displayed = true;
                            if (actionListener != null)
                                actionListener.onDisplay();
                        }
                    }).start();
        }

    }

    /**
     * Takes the looked-up address as currentAddress and sets the icon to match its favorite flag;
     * the icon stays unchanged when the result holds null.
     */
    private void onFavoriteLoaded(RxJavaNonNull<SearchAddress> result) throws Throwable {
        currentAddress = result.get();

        if (currentAddress != null) {
            boolean isFavorite = currentAddress.isFavorite();
            favoriteIcon
                    .setImageResource(isFavorite ? R.drawable.general_icon_map_poi_layer_ok_favorite :
                            R.drawable.general_icon_map_poi_layer_no_favorite);
        }

    }

    /**
     * Returns true when the press was used to start a dismiss, and false when the panel was
     * already hidden.
     */
    public boolean onProcessBack() {
        if (displayed) {
            dismiss();
            return true;
        }

        return false;
    }

    /**
     * Does nothing while hidden. While a slide-out is running, a second call starts another
     * animation.
     */
    public void dismiss() {
        if (displayed) {
            dismissing = true;
            AnimatorUtil.getTranslationAnimator(0, 0, 0, screenSize, 0, this,
                    new Runnable() {
                        @Override
                        public void run() {
                            // With overlapping dismiss animations, only the first end callback to
                            // run acts; the later ones see dismissing false and return.
                            if (!dismissing)
                                return;
                            dismissing = false;
                            displayed = false;
                            // Clears displayed first so the re-entered onUpdateSearchAddress takes
                            // the slide-in branch.
                            if (redisplayAfterDismiss && searchAddress != null) {
                                redisplayAfterDismiss = false;
                                onUpdateSearchAddress(searchAddress);
                                return;
                            }
                            redisplayAfterDismiss = false;
                            setVisibility(View.GONE);
                            if (actionListener != null)
                                actionListener.onDismiss();
                        }
                    }).start();
        }
    }

    public boolean isDisplay() {
        return displayed;
    }

    public void setActionText(int actionText) {
        this.actionText.setText(actionText);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        setBackgroundColor(theme.color(R.color.C_Sysmode_Bg));
        topLineView.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        lineView.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        addressNameText.setTextColor(theme.color(R.color.C_SysmodeText_Main));
        districtText.setTextColor(theme.color(R.color.C_SysmodeText_Scend));
        actionText.setTextColor(theme.color(R.color.C_SysmodeText_Main));
        districtText.setTextColor(theme.color(R.color.C_SysmodeText_Scend));
    }

    /**
     * Must be called when the view is discarded to undo the registration made in the constructor.
     */
    public void onDestroy() {
        ThemeManager.get().removeMapThemeChangeListener(this);
    }

    /**
     * Only onDismiss must be implemented; onDisplay and onPoiNavigationClick default to no-ops.
     */
    public abstract static class OnActionListener {

        public void onDisplay() {}

        public abstract void onDismiss();

        public void onPoiNavigationClick(SearchAddress searchAddress, boolean newRoute) {}
    }
}
