/*
 * Declares the three roles of the SIM card info screen as package-private interfaces. Requests
 * travel from View through Presenter to Model; the Model answers on the Presenter's on* callbacks,
 * and the Presenter hands each result to the matching View show or on* method. Paging requests
 * take a page number, while the overseas request takes an ICCID and may answer several callbacks
 * at once.
 */
package com.lorrilin.tbox.ft.sim;

import com.lorrilin.tbox.ft.sim.bean.SimPackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmartServicePackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;

import java.util.List;

public class SimCardInfoContract {
    interface View {
        void bindView();

        void initTopBar();

        void initRenewListRecyclerView();

        void initAddListRecyclerView();

        void obtainRenewList();

        void obtainSuperpositionList();

        void showRenewList(List<SimPackage> renewList);

        void showSuperpositionList(List<SimPackage> renewList);

        void showStatusDialog();

        void showSimCardInfo();

        void openRenewDetail(SimPackage simPackage);

        void closeRenewDetail();

        void openSuperpositionDetail(SimPackage simPackage);

        void closeSuperpositionDetail();

        void onSmartServicePackage(SmartServicePackage smartServicePackage);

        void onSmsPackageData(List<SmsPackageData> list);
    }

    interface Presenter {
        void onRenewListResponse(List<SimPackage> response);

        void requestRenewList(int page);

        void onSuperpositionListResponse(List<SimPackage> response);

        void requestSuperpositionList(int page);

        /**
         * Overseas path: one request by ICCID answers both lists, and may also answer the smart
         * service and SMS callbacks.
         */
        void requestSimListOverseas(String iccid);

        void onSmartServicePackage(SmartServicePackage smartServicePackage);

        void onSmsPackageData(List<SmsPackageData> list);
    }

    interface Model {
        void requestRenewList(int page);

        void requestSuperpositionList(int page);

        void requestSimListOverseas(String iccid);
    }
}
