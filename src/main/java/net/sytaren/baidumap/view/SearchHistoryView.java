package net.sytaren.baidumap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.fennora.sytaren.baidumap.R;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.utils.StoragePoiManager;

/**
 * The places to go to in one tap under the search bar: home and company, then the latest
 * destinations, which fold away under the history title. A tap on a stored place plans the route
 * to it.
 */
public class SearchHistoryView extends LinearLayout {

    /** How many of the latest destinations are shown. */
    private static final int MAX_HISTORY = 3;

    /** The floating root that shows the map's views, set once the map's controls are added. */
    public FloatRootViewPresenter presenter;

    private final TextView tvHome;
    private final TextView tvCompany;
    private final LinearLayout historyContainer;

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout favorites = new LinearLayout(context);
        tvHome = new TextView(context);
        favorites.addView(tvHome);
        tvCompany = new TextView(context);
        favorites.addView(tvCompany);
        addView(favorites);
        TextView tvHistoryTitle = new TextView(context);
        tvHistoryTitle.setText(R.string.ctl_title_his);
        addView(tvHistoryTitle);
        historyContainer = new LinearLayout(context);
        historyContainer.setOrientation(VERTICAL);
        historyContainer.setVisibility(GONE);
        tvHistoryTitle.setOnClickListener(view -> historyContainer.setVisibility(historyContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        addView(historyContainer);
        TextView tvShrink = new TextView(context);
        tvShrink.setText(R.string.shrink);
        tvShrink.setOnClickListener(view -> historyBottomClick());
        historyContainer.addView(tvShrink);
    }

    /**
     * Folds the latest destinations away.
     */
    public void historyBottomClick() {
        historyContainer.setVisibility(GONE);
    }

    public void updateFavoritePoiInfos() {
        bindPlace(tvHome, StoragePoiManager.get().getHomePoi(getContext()), R.string.ctl_home);
        bindPlace(tvCompany, StoragePoiManager.get().getCompanyPoi(getContext()), R.string.company);
    }

    public void updateHistoryPoiInfos() {
        // The last child is the fold button, kept under the places.
        historyContainer.removeViews(0, historyContainer.getChildCount() - 1);
        List<StoragePoiInfo> history = StoragePoiManager.get().getHistoryPois(getContext());
        for (int i = 0; i < Math.min(MAX_HISTORY, history.size()); i++) {
            TextView place = new TextView(getContext());
            bindPlace(place, history.get(i), R.string.no_history);
            historyContainer.addView(place, i);
        }
    }

    /**
     * A destination was stored in the history: the latest ones are shown again.
     */
    public void onUpdateHistory(StoragePoiInfo storagePoiInfo) {
        updateHistoryPoiInfos();
    }

    private void bindPlace(TextView view, StoragePoiInfo info, int emptyText) {
        if (info == null) {
            view.setText(emptyText);
            view.setOnClickListener(null);
            return;
        }
        view.setText(info.getName());
        view.setOnClickListener(v -> BdRoutePlanManager.getInstance().planRoute(getContext(), info.getLatitude(),
                info.getLongitude(), info.getName(), info.getAddress(), BdNaviDataManager.TYPE_CLICK));
    }
}
