/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The points of interest a search found.
 */
package com.baidu.mapapi.search.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult implements Parcelable {

    private List<PoiInfo> poiInfos;

    public PoiResult() {
    }

    PoiResult(ERRORNO error) {
        this.error = error;
    }

    protected PoiResult(Parcel in) {
        error = ERRORNO.values()[in.readInt()];
        poiInfos = in.createTypedArrayList(PoiInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error.ordinal());
        dest.writeTypedList(poiInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiResult> CREATOR = new Creator<PoiResult>() {
        @Override
        public PoiResult createFromParcel(Parcel in) {
            return new PoiResult(in);
        }

        @Override
        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };

    public List<PoiInfo> getAllPoi() {
        return poiInfos;
    }

    public void setPoiInfo(List<PoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
    }
}
