/*
 * Holds a list of family sharing entries together with a total count and an accept value, and is
 * Parcelable so the whole result can be handed between Android components. The FamilyListBean
 * entries are flattened through their own CREATOR, so this class depends on FamilyListBean staying
 * Parcelable.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 正在分享页面
 */
public class ShareListBean implements Parcelable {
    /**
     * 查询信息集合
     */
    private List<FamilyListBean> list;
    /**
     * 查询信息总条数
     */
    private String total;
    private String accept;

    /**
     * Reads the typed list first, then total, then accept, matching writeToParcel. A list written
     * as null comes back as null, not as an empty list.
     */
    protected ShareListBean(Parcel in) {
        list = in.createTypedArrayList(FamilyListBean.CREATOR);
        total = in.readString();
        accept = in.readString();
    }

    public static final Creator<ShareListBean> CREATOR = new Creator<ShareListBean>() {
        @Override
        public ShareListBean createFromParcel(Parcel in) {
            return new ShareListBean(in);
        }

        @Override
        public ShareListBean[] newArray(int size) {
            return new ShareListBean[size];
        }
    };

    public String getAccept() {
        return accept;
    }

    public List<FamilyListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public void setList(List<FamilyListBean> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.total);
        dest.writeString(this.accept);
    }
}
