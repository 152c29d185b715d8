/*
 * Defines the model, view and presenter roles for the address input screen. The activity
 * implements View and calls the presenter for searches, history queries, distance checks and
 * clearing history. Results come back to the view through the show methods and
 * handleOnGetInputtips.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class AddressInputContract {

    interface Model {

        void searchKeyword(final Context context, String query, final int index, final int actionCode);

        void searchAddressByKey(Context context, String query, final int index, final long millis);

        void queryHistories(int limit);

        void checkDistance(List<AddressInput> inputs);

        void doClearAddressHistory();
    }


    interface View {

        /**
         * The activity keeps a reply only when millis equals the stamp of its latest search event.
         */
        void handleOnGetInputtips(List<Tip> tipList, int errorCode, String query, int position, long millis);

        void initHistoryRecycler();

        void initSearchResultRecycler();

        /**
         * The activity acts only on result code 1.
         */
        void showClearHistoriesResult(int resultCode);

        void initInputRecyclerView();

        void addStartAndEnd();

        void addPassPoint();

        void freshPassPointCount();

        void completeInput();

        void showHistories(List<AddressHistory> histories, AddressHistoryAdapter.State state);

        void exchangeStartAndEnd();

        void showClearHistoryDialog();

        /**
         * Result codes as the activity handles them: 1 is success, 2 means start equals end, 3 is
         * a network error.
         */
        void showCheckDistanceResult(int result, List<AddressInput> infos);

        void clearSearchResult();

        void setViewStatus();
    }


    interface Presenter {

        void searchKeyword(Context context, String query, int position, int actionCode);

        void searchAddressByKey(Context context, String query, int position, long millis);

        void queryHistories(int limit);

        void checkDistance(List<AddressInput> inputs);

        void clearAddressHistory();

        void onHistoriesGet(List<AddressHistory> histories, AddressHistoryAdapter.State state);

        void onClearHistoriesResponse(Integer responseObject);

        void onCheckDistanceResult(int status, List<AddressInput> infos);

        void handleOnGetInputtips(List<Tip> tipList, int errorCode, String query, int position, long millis);
    }

}
