/*
 * Declares the View, Presenter and Model roles of the add-place screen as package-private nested
 * interfaces, so only code in this package can implement or call them. The activity implements
 * View and calls Presenter methods such as queryHistory, searchAddress and the insert methods.
 * Presenter also declares on…Response callbacks, and Model declares the matching data operations.
 * Both insert methods have an AddressHistory and a Tip overload in Presenter and in Model.
 */
package com.lorrilin.map.gaode.ui.amap.collection.add;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class AddFrequentPlaceContract {
    interface View {
        void showHistories(List<AddressHistory> addressHistories, AddressHistoryAdapter.State state);

        void showClearHistoriesResult(int result);

        void showClearHistoryDialog();

        void showInsertResult(String toName, Integer result);

        void initHistoryRecycler();

        void initSearchResultRecycler();

        /**
         * The activity keeps only tips that have a point, sorts them by line distance, and shows
         * currentKeyWord with them.
         */
        void handleOnGetInputtips(List<Tip> tipList, int rCode, String currentKeyWord);
    }

    interface Presenter {
        /**
         * loadSize is the number of history entries requested: the activity asks for 20 first and
         * 100 from the footer.
         */
        void queryHistory(int loadSize);

        void onHistoriesResponse(List<AddressHistory> addressHistories, AddressHistoryAdapter.State state);

        void clearAddressHistory();

        void onClearHistoriesResponse(Integer result);

        void insertFrequentPlace(AddressHistory addressHistory);

        void insertFrequentPlace(Tip tip);

        void insertSpecialAddress(int type,AddressHistory history);

        void insertSpecialAddress(int type,Tip tip);

        void onInsertResponse(String toName, Integer result);

        void searchAddress(Context context, String keyword);

        void handleOnGetInputtips(List<Tip> tipList, int rCode, String currentKeyWord);
    }

    interface Model {
        void queryAddressHistoryList(int loadSize);

        void doClearAddressHistory();

        void insertFrequentPlace(AddressHistory addressHistory);

        void insertFrequentPlace(Tip tip);

        void insertSpecialAddress(int type,Tip tip);

        void insertSpecialAddress(int type,AddressHistory addressHistory);

        void searchAddressByKeyword(Context context, String keyword);
    }
}
