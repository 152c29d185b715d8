/*
 * Relays detail-panel updates to a SearchDetailView. Each setter passes its argument unchanged to
 * the view that was stored at construction. getView hands that same view out for direct use.
 */
package net.sytaren.baidumap.presenter;

import com.baidu.mapapi.search.core.PoiChildrenInfo;

import java.util.ArrayList;

import net.sytaren.baidumap.view.SearchDetailView;

public class SearchDetailViewPresenter {
    private static final String TAG = "SearchDetailViewPresenter";
    public ArrayList<PoiChildrenInfo> mDetailResults = new ArrayList<PoiChildrenInfo>();
    private SearchDetailView mView;

    /**
     * The view is stored only when it is non-null. With a null argument mView stays null, and
     * every forwarding method below would then throw a NullPointerException.
     */
    public SearchDetailViewPresenter(SearchDetailView mView) {
        if (mView != null) {
            this.mView = mView;
        }
    }

    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }

    public void notifyDataSetChanged() {
        mView.notifyDataSetChanged(null, 0);
    }

    public void setDetailNameTextView(String name) {
        mView.setDetailNameTextView(name);
    }

    public void setDetailAddressTextView(String address) {
        mView.setDetailAddressTextView(address);
    }

    public void setDetailBottomTextView(String bottomText) {
        mView.setDetailBottomTextView(bottomText);
    }

    public void setDetailFavorImageViewVisibility(int visibility) {
        mView.setDetailFavorImageViewVisibility(visibility);
    }

    public SearchDetailView getView() {
        return mView;
    }

}
