/*
 * Groups the MVP interfaces for the route search screen: View is implemented by
 * RouteSearchActivity, Presenter receives its requests and Model declares the data operations. The
 * request and callback names line up in chains, such as queryHistories, onHistoriesGet and
 * showHistories, or checkDistance, onCheckDistanceResult and showCheckDistanceResult.
 */
package com.lorrilin.map.gaode.ui.amap.search;

import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class RouteSearchContract {
    public interface View {
        void showSetting();

        void showHistories(List<AddressHistory> mAddressHistories, AddressHistoryAdapter.State nextState);

        void showClearHistoriesResult(int msgCode);

        void goToSpecialAddress(int addressType, SpecialAddress address);

        void showClearHistoryDialog();

        void showCheckDistanceResult(int msgCode, AddressHistory history);
        /**
         * Overloaded for history rows and saved special addresses; the activity treats msgCode 1
         * as usable, 2 as start equal to destination and 3 as location failure.
         */
        void showCheckDistanceResult(int msgCode, SpecialAddress address);
    }

    public interface Presenter {
        void onHistoriesGet(List<AddressHistory> mAddressHistories, AddressHistoryAdapter.State nextState);

        void clearAddressHistory();

        /**
         * Takes a boxed Integer, unlike the int result codes used elsewhere.
         */
        void onClearHistoriesResponse(Integer msgCode);

        void setUserCarType(int carType);

        void checkSpecialAddressResult(int addressType, SpecialAddress address);

        void checkGoToCompanyOrSchool();

        void checkGoHome();

        void checkSetting();

        /**
         * num caps how many histories are returned; the activity asks for 5 at start and 100 for
         * the more action.
         */
        void queryHistories(int num);

        void checkDistance(AddressHistory history);
        void checkDistance(SpecialAddress address);

        void onCheckDistanceResult(int result, AddressHistory history);
        void onCheckDistanceResult(int result, SpecialAddress address);
    }

    public interface Model {
        void doClearAddressHistory();
        void setUserCarType(int carType);
        void querySpecialAddress(int addressType);
        void queryHistories(int num);
        void checkDistance(AddressHistory history);
        void checkDistance(SpecialAddress address);
    }
}
