/*
 * Forwards a keyword search, with its Context and listener, to the center control action from
 * TBoxComponent. Results reach the listener rather than being returned.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import android.content.Context;

import com.pelnorex.thinkride.base.IBaseModel;
import com.lorrilin.tbox.component.TBoxComponent;

public class LocationSearchModel extends IBaseModel<LocationSearchPresenter> {
    public LocationSearchModel(LocationSearchPresenter presenter) {
        super(presenter);
    }

    public void searchByKeyword(Context context, String curStr, LocationSearchResultListener listener) {
        TBoxComponent.getCenterControlAction().searchByKeyword(context, curStr, listener);
    }
}
