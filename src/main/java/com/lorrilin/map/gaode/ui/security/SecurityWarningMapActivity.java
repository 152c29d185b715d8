/*
 * Shows a list of security warnings next to a map, centres the camera on the selected warning and
 * draws one marker for it with an address info window. The launching screen passes the list, the
 * selected index, paging state and query time as Intent extras. setup reads them, and the
 * map-loaded callback runs handleWarning for the first selection. Row taps and preview taps run
 * handleWarning again: depending on warning type and the device's tBox type it shows or hides the
 * image card, loads the image, or asks the presenter for details, which come back in
 * onWarningDetail. Scrolling to the bottom requests further pages of 10, which onWarning appends
 * to the same list. initMap must run before setup, which registers its listener on mAMap, and
 * setup before refreshMarker, which reads mData.
 */
package com.lorrilin.map.gaode.ui.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.oem.security.BaseSecurityWarningMapActivity;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.SecurityWarningData;
import com.lorrilin.data.oem.security.SecurityWarningMapAdapter;
import com.lorrilin.data.oem.security.event.SecurityWarningEvent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.dialog.WarningPreviewDelegate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row taps come in through OnItemClickListener, and the map uses this class as its location source
 * and as the adapter that supplies the marker's custom info window.
 */
public class SecurityWarningMapActivity extends BaseSecurityWarningMapActivity implements OnItemClickListener<SecurityWarning>,
        LocationSource,
        AMap.InfoWindowAdapter {
    private static final String TAG = "SecurityWarningMapActivity";

    /**
     * These keys are written in start() and read back in setup(), so a renamed key must change in
     * both places.
     */
    public static final String INTENT_LIST = "model_list";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_SELECT = "model_select";
    public static final String INTENT_TUC = "model_tuc";


    public static final String INTENT_WARNING_TYPE = "warning_type";
    public static final String INTENT_CURRENT_PAGE = "current_page";
    public static final String INTENT_TOTAL_COUNT = "total_count";
    public static final String QUERY_TIME = "query_time";
    public static final String INTENT_IS_SELF_TBOX = "is_self_tbox";

    CardView imgCardview;
    ImageView imgPreview;

    MapView mMapView;
    private AMap mAMap;
    private MyLocationStyle myLocationStyle;

    private String uniqueCode;
    private boolean mIsSelfTbox;

    private int warningType;
    private int currentPage = 1;
    /**
     * The -1 values only hold until setup() overwrites them from the Intent, where a missing extra
     * gives 0.
     */
    private int totalCount = -1;
    private long queryTime = -1L;

    RecyclerView mRecyclerView;
    private SecurityWarningMapAdapter mAdapter;
    private List<SecurityWarning> mData;
    private int selectedPosition;
    private SecurityWarning selectedWarning;

    /**
     * 10s =10 * 1000 毫秒
     */
    public static final long INTERVAL_DELAY = 10 * 1000;

    //[overall] <Center and appropriate scaling> beijing=39.909604,116.397228
    private LatLng targetLocation;
    /**
     * The wider zoom is used only when the camera falls back to the fixed coordinates; real
     * warning coordinates get the closer zoom.
     */
    private float zoomDefaultLevel = 9f;
    private float zoomLevel = 14f;

    /**
     * Set in refreshData and cleared in onWarning, so only one page request is in flight while the
     * list is scrolled to the bottom.
     */
    private boolean isLoading = false;

    public static void start(
            Context context,
            String tuc,
            String title,
            List<SecurityWarning> list,
            int select,
            int warningType,
            int currentPage,
            int totalCount,
            long queryTime,
            boolean isSelfTbox
    ) {
        Intent sqIntent = new Intent(context, SecurityWarningMapActivity.class);
        // The cast requires the list to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        sqIntent.putParcelableArrayListExtra(INTENT_LIST, (ArrayList<? extends Parcelable>) list);
        sqIntent.putExtra(INTENT_TITLE, title);
        sqIntent.putExtra(INTENT_SELECT, select);
        sqIntent.putExtra(INTENT_TUC, tuc);
        sqIntent.putExtra(INTENT_WARNING_TYPE, warningType);
        sqIntent.putExtra(INTENT_CURRENT_PAGE, currentPage);
        sqIntent.putExtra(INTENT_TOTAL_COUNT, totalCount);
        sqIntent.putExtra(QUERY_TIME, queryTime);
        sqIntent.putExtra(INTENT_IS_SELF_TBOX, isSelfTbox);
        context.startActivity(sqIntent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_warning_map;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs each lifecycle callback forwarded, including the saved state, before
        // the map is used.
        mMapView.onCreate(savedInstanceState);

        initMap();
        setup();
        refreshMarker();
    }

    /**
     * For example, a fallback location gives zoom 9 and a warning at real coordinates gives zoom
     * 14.
     */
    private float level() {
        return isDefaultLocation() ? zoomDefaultLevel : zoomLevel;
    }

    /**
     * Exact double comparison works because the fallback in handleWarning builds the LatLng from
     * the same literals; a warning that really lies at these coordinates also gets the default
     * zoom.
     */
    private boolean isDefaultLocation() {
        return targetLocation.latitude == 39.909604 && targetLocation.longitude == 116.397228;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause and destroyed before super.onDestroy,
        // so the view is released while the activity is still intact.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void setup() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.warning_divider));
        mRecyclerView.addItemDecoration(divider);

        mAdapter = new SecurityWarningMapAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);

        // The list and the selected index must both be present and in range: a null list or an
        // out-of-range index throws at mData.get below.
        mData = getIntent().getParcelableArrayListExtra(INTENT_LIST);

        warningType = getIntent().getIntExtra(INTENT_WARNING_TYPE, 0);
        currentPage = getIntent().getIntExtra(INTENT_CURRENT_PAGE, 0);
        totalCount = getIntent().getIntExtra(INTENT_TOTAL_COUNT, 0);
        queryTime = getIntent().getLongExtra(QUERY_TIME, 0);
        uniqueCode = getIntent().getStringExtra(INTENT_TUC);
        mIsSelfTbox = getIntent().getBooleanExtra(INTENT_IS_SELF_TBOX, false);

        String title = getIntent().getStringExtra(INTENT_TITLE);
        tvTitle.setText(title);

        selectedPosition = getIntent().getIntExtra(INTENT_SELECT, 0);
        selectedWarning = mData.get(selectedPosition);
        mRecyclerView.scrollToPosition(selectedPosition);
        // Paging trace: with currentPage 2 and totalCount 25, the check is 20 < 25, so page 3 is
        // requested; with currentPage 3 it is 30 < 25, which is false, so no request is made. The
        // log line runs either way.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();

                if (isLoading) return;
                int nextRequestPage = currentPage * 10;
                if (nextRequestPage < totalCount) {
                    refreshData(true);
                }
                LogWrapper.e(TAG, "onScrollToBottom----->>> " + totalCount + " - " + nextRequestPage);
            }
        });

        mAdapter.setData(mData);
        mAdapter.setSelectPosition(selectedPosition);

        // An empty image string means the image is not there yet: the user gets a toast and
        // handleWarning re-runs for the selected item, which may fetch its details again.
        imgPreview.setOnClickListener(view -> {
            SecurityWarning select = mAdapter.getSelectModel();
            if (select != null) {
                if (TextUtils.isEmpty(select.getImg())) {
                    showToast(R.string.warning_image_uploading);
                    handleWarning(select);
                } else {
                    WarningPreviewDelegate.show(getContext(), select.getImg());
                }
            }
        });

        // The first selection is handled only once the map has loaded, so the camera move and the
        // marker apply to a ready map.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                handleWarning(selectedWarning);
            }
        });
    }

    /**
     * The page size of 10 here must match the multiplier in the scroll listener. With loadMore
     * false the current page is requested again, and isLoading stays true until onWarning runs.
     */
    private void refreshData(boolean loadMore) {
        isLoading = true;
        int page = currentPage;
        if (loadMore) {
            page = currentPage + 1;
        }
        mPresenter.requestWarning(
                uniqueCode,
                warningType,
                page,
                10,
                queryTime
        );
    }

    /**
     * A self tBox device hides the card with GONE, so it takes no layout space. An empty URL shows
     * the placeholder without calling Glide. Otherwise Glide first shows a thumbnail at 20% size,
     * shows the fail drawable on error, and caches both source and result on disk.
     */
    private void loadImage(String url) {
        if (mIsSelfTbox) {
            imgCardview.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imgPreview.setImageResource(R.drawable.img_layer_placeholder);
            return;
        }

        Glide.with(this).load(url)
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgPreview);
    }

    /**
     * The device's capabilities are looked up through the function key of the saved device for
     * uniqueCode; the result decides which branch shows an image and which fetches details.
     */
    private void handleWarning(SecurityWarning value) {
        DeviceFunction function = DeviceFunctionManager.get(
                SQNavigationManage.getPageAction().getSavedSqDeviceTuc(uniqueCode).getDeviceFunctionKey());

        // Types 2 and 3 always hide the card and fetch details unless tBoxType is 1. Type 1 with
        // tBoxType 1 hides the card; otherwise it shows a stored image or fetches details when
        // there is none. Any other type always fetches details.
        switch (warningType) {
            case 2:
            case 3:
                imgCardview.setVisibility(View.INVISIBLE);
                if (function.gettBoxType() != 1) {
                    requestWarningDetail(warningType, uniqueCode, value);
                }
                break;
            case 1:
                if (function.gettBoxType() == 1) {
                    imgCardview.setVisibility(View.INVISIBLE);
                } else {
                    if (!value.hasImage()) {
                        requestWarningDetail(warningType, uniqueCode, value);
                    } else {
                        imgCardview.setVisibility(View.VISIBLE);
                        loadImage(value.getImg());
                    }
                }
                break;
            default:
                requestWarningDetail(warningType, uniqueCode, value);
                break;
        }

        if (value.isValidLatLng()) {
            targetLocation = new LatLng(value.getLatitude(), value.getLongitude());
        } else {
            // This is the same literal pair that isDefaultLocation compares against, which selects
            // the wider zoom.
            targetLocation = new LatLng(39.909604, 116.397228);
        }

        // The camera jumps without animation. refreshMarker then draws the marker for
        // selectedPosition, not for value, so callers must update selectedPosition first, as
        // onItemClick does.
        mAMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(targetLocation, level())
        );
        refreshMarker();
    }

    /**
     * Both presenter calls report back through onWarningDetail with the same item, so the caller
     * does not need to know which endpoint was used.
     */
    private void requestWarningDetail(int warningType, String tuc, SecurityWarning mItem) {
        if (mIsSelfTbox) {
            mPresenter.warningTBoxDetail(warningType, tuc, mItem);
        } else {
            mPresenter.warningDetail(warningType, tuc, mItem);
        }
    }

    private void initMap() {
        // The null check means repeated calls reuse the existing map and do not register the
        // listeners again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
    }


    private void setUpMap() {
        mAMap.setLocationSource(this);

        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomPosition(1);
        mAMap.setMyLocationEnabled(true);

        mAMap.setMapType(4);
        mAMap.setInfoWindowAdapter(this);
        myLocationStyle();
    }


    /**
     * The location icon is anchored at its centre, with no accuracy circle outline and a
     * transparent fill; the style is applied once, then again after the location type is set.
     */
    private void myLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        myLocationStyle.anchor(0.5f, 0.5f);
        mAMap.setMyLocationStyle(myLocationStyle);
        MyLocationStyle locationStyle = myLocationStyle.myLocationType(5);
        mAMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onItemClick(SecurityWarning t, int position) {
        // selectedPosition is stored before handleWarning because refreshMarker reads it, not the
        // tapped item.
        selectedPosition = position;
        selectedWarning = t;
        handleWarning(t);
    }

    private View mInfoWindow;

    private void refreshMarker() {
        View parentView;
        // clear() removes every marker on the map, so there is only ever the one marker for the
        // current selection.
        mAMap.clear();

        // The info window view is inflated once and reused; getInfoWindow inflates it only if this
        // has not happened yet.
        if (mInfoWindow == null) {
            parentView = LayoutInflater.from(this).inflate(R.layout.marker_security_warning_location_info, null);
            mInfoWindow = parentView;
        }

        int position = 0;
        SecurityWarning selectWarning = null;
        // The loop finds the item at selectedPosition. An index past the end leaves selectWarning
        // null, so no marker is drawn instead of an exception being thrown.
        for (int i = 0; i < mData.size(); i++) {
            SecurityWarning warning = mData.get(i);
            if (position == selectedPosition) {
                selectWarning = warning;
                break;
            }
            position++;
        }

        if (selectWarning != null) {
            LatLng location = new LatLng(selectWarning.getLatitude(), selectWarning.getLongitude());
            MarkerOptions markerOption = new MarkerOptions();
            // The snippet carries the address that render later puts in the info window.
            markerOption.snippet(selectWarning.getAddressName(this));
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_warning_mark_selected));
            markerOption.anchor(0.5f, 0.5f).draggable(false);

            Marker marker = mAMap.addMarker(markerOption);
            // The options carry no position, so the marker only moves to the warning's coordinates
            // after it is added and its window shown.
            marker.showInfoWindow();
            marker.setPosition(location);
            marker.setTitle(selectWarning.getAddressName(this));
        }
    }

    /**
     * Because the view is shared between markers, a null or empty snippet sets empty text rather
     * than leaving the previous address visible.
     */
    public void render(Marker marker, View view) {
        String address = marker.getSnippet();
        TextView titleUi = view.findViewById(R.id.title);
        if (!TextUtils.isEmpty(address)) {
            titleUi.setText(address);
        } else {
            titleUi.setText("");
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (mInfoWindow == null) {
            mInfoWindow = LayoutInflater.from(this).inflate(R.layout.marker_security_warning_location_info, null);
        }
        render(marker, mInfoWindow);
        return mInfoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void bindView() {
        mMapView = findViewById(R.id.amapview);
        imgPreview = findViewById(R.id.img_preview);
        imgCardview = findViewById(R.id.img_cardview);
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onWarning(int warningType, int requestPage, SecurityWarningData data) {
        hideLoading();

        isLoading = false;

        if (data != null) {
            currentPage = requestPage;
            if (currentPage == 1) {
                queryTime = data.getServerTime();
            }
            totalCount = data.getTotalCount();

            mData.addAll(data.getData());

            mAdapter.setData(mData);
        }
    }

    @Override
    public void onWarningRead(boolean warningRead) {

    }

    @Override
    public void onWarningDetail(int warningType, SecurityWarning warning, SecurityWarning mItem) {
        LogWrapper.e(TAG, "onWarningDetail:: " + warningType + " - " + warning + "|||" + mItem);
        // Any type other than 1 always leaves the card hidden; only the image and read flag are
        // copied.
        if (warningType != 1) {
            imgCardview.setVisibility(View.INVISIBLE);

            if (warning != null) {
                EventBus.getDefault().post(new SecurityWarningEvent(mData.indexOf(mItem)));

                mItem.setImg(warning.getImg());
                mItem.setRead(1);
            } else {
                showToast(R.string.network_error);
            }
            return;
        }

        if (warning != null) {
            EventBus.getDefault().post(new SecurityWarningEvent(mData.indexOf(mItem)));

            mItem.setImg(warning.getImg());
            mItem.setRead(1);
            // Only type 1 copies the no-query flag, and imageInvisible then decides between hiding
            // the card and loading the image.
            mItem.setNoNeedQuery(warning.getNoNeedQuery());

            if (mItem.imageInvisible()) {
                imgCardview.setVisibility(View.INVISIBLE);
            } else {
                imgCardview.setVisibility(View.VISIBLE);
                loadImage(mItem.getImg());
            }
        } else {
            showToast(R.string.network_error);
        }
    }
}
