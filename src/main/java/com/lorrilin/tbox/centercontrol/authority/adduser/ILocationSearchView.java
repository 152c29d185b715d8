/*
 * Contract for the search screen's view, which is refreshed with a keyword and the results that
 * match it.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;

import java.util.List;

public interface ILocationSearchView extends IPageBaseView {

    void refreshData(String keyword, List<LocationSearchResultEntity> data);
}
