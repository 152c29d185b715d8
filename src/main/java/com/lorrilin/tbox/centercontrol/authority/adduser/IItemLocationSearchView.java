/*
 * Row contract that binds one LocationSearchResultEntity into a BaseViewHolder and also takes the
 * keyword the list was searched with.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;

public interface IItemLocationSearchView<V extends BaseViewHolder> extends IPageBaseAdapterView<LocationSearchResultEntity, V> {

    void setKeyword(String keyword);
}
