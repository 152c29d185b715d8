/*
 * Builds the after-sale web page address once: it picks one of two hosts by VelritraHost.isLine
 * and exposes the result as an observable for the view.
 */
package com.velritra.run.intelligence.model.tailgservice.after_sale;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.net.VelritraHost;

public class ServiceAfterSaleViewModel extends BaseViewModel {

    public final ObservableField<String> pageUrl = new ObservableField<>();


    public ServiceAfterSaleViewModel() {
        super();

        String pageUrl_;
        if (VelritraHost.isLine) {
            pageUrl_ = "https://www.service-main.example";
        } else {
            pageUrl_ = "https://bus-test.service-staging.example";
        }

        // The same hash-route path is appended to either host.
        pageUrl_ += "/after-sale-service/#/";
        pageUrl.set(pageUrl_);
    }


}
