/*
 * A Parcelable pair of search keyword and SearchAddress results, so a page's search state can be
 * passed between components or restored. The parcel holds the keyword string first and then the
 * typed list, and both directions follow that order.
 */
package net.fennora.sytaren.navi.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import net.fennora.sytaren.navi.database.model.SearchAddress;

/**
 * 搜索结果数据存储
 */

public class SearchResultDriverData implements Parcelable {

    /**
     * 搜索的关键字
     */
    private String keyWord;

    /**
     * 搜索的所有结果
     */
    private List<SearchAddress> poiItems;

    public SearchResultDriverData() {}

    /**
     * createTypedArrayList rebuilds each entry through SearchAddress.CREATOR. A list written as
     * null by writeTypedList reads back as null, and an empty list reads back as empty.
     */
    protected SearchResultDriverData(Parcel in) {
        keyWord = in.readString();
        poiItems = in.createTypedArrayList(SearchAddress.CREATOR);
    }

    public String getKeyWord() {
        return keyWord;
    }

    public List<SearchAddress> getPoiItems() {
        return poiItems;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPoiItems.
     */
    public void setPoiItems(List<SearchAddress> poiItems) {
        this.poiItems = poiItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyWord);
        dest.writeTypedList(poiItems);
    }

    public static final Creator<SearchResultDriverData> CREATOR = new Creator<SearchResultDriverData>() {
        @Override
        public SearchResultDriverData createFromParcel(Parcel in) {
            return new SearchResultDriverData(in);
        }

        @Override
        public SearchResultDriverData[] newArray(int size) {
            return new SearchResultDriverData[size];
        }
    };
}
