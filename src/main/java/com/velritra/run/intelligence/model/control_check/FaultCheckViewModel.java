/*
 * Holds the observable state bound by the fault-check layout and updated by FaultCheckFragment: a
 * back event, the countdown, the content state, a one-time load flag and 28 ranking fields, v1 to
 * v28. The constructor sets the start values before any result arrives. The fragment sets canLoad
 * to false on its first result, sets contentVisType to 2 and cunDownNum to the flagged count plus
 * one, and writes each flagged status's index into its v field.
 */
package com.velritra.run.intelligence.model.control_check;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * onClick is bound from the layout; its only action is to set backEvent, which the fragment
 * answers by finishing the activity.
 */
public class FaultCheckViewModel extends BaseViewModel {
    // 返回标志
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //倒计时
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    //内容显示类型
    public final ObservableField<Integer> contentVisType = new ObservableField<>();
    /**
     * Starts true; the fragment sets it to false when the first check result is handled, and
     * nothing here sets it back.
     */
    public final ObservableField<Boolean> canLoad = new ObservableField<>();


    /**
     * Field vN belongs to the Nth status the fragment checks, from ccs4GCommStatus to
     * psShortCircuitStatus.
     */
    public final ObservableField<Integer> v1 = new ObservableField<>();
    public final ObservableField<Integer> v2 = new ObservableField<>();
    public final ObservableField<Integer> v3 = new ObservableField<>();
    public final ObservableField<Integer> v4 = new ObservableField<>();
    public final ObservableField<Integer> v5 = new ObservableField<>();
    public final ObservableField<Integer> v6 = new ObservableField<>();
    public final ObservableField<Integer> v7 = new ObservableField<>();
    public final ObservableField<Integer> v8 = new ObservableField<>();
    public final ObservableField<Integer> v9 = new ObservableField<>();
    public final ObservableField<Integer> v10 = new ObservableField<>();
    public final ObservableField<Integer> v11 = new ObservableField<>();
    public final ObservableField<Integer> v12 = new ObservableField<>();
    public final ObservableField<Integer> v13 = new ObservableField<>();
    public final ObservableField<Integer> v14 = new ObservableField<>();
    public final ObservableField<Integer> v15 = new ObservableField<>();
    public final ObservableField<Integer> v16 = new ObservableField<>();
    public final ObservableField<Integer> v17 = new ObservableField<>();
    public final ObservableField<Integer> v18 = new ObservableField<>();
    public final ObservableField<Integer> v19 = new ObservableField<>();
    public final ObservableField<Integer> v20 = new ObservableField<>();
    public final ObservableField<Integer> v21 = new ObservableField<>();
    public final ObservableField<Integer> v22 = new ObservableField<>();
    public final ObservableField<Integer> v23 = new ObservableField<>();
    public final ObservableField<Integer> v24 = new ObservableField<>();
    public final ObservableField<Integer> v25 = new ObservableField<>();
    public final ObservableField<Integer> v26 = new ObservableField<>();
    public final ObservableField<Integer> v27 = new ObservableField<>();
    public final ObservableField<Integer> v28 = new ObservableField<>();

    /**
     * Start values: content state 1, countdown 29, and vN set to 29 minus N.
     */
    public FaultCheckViewModel() {
        canLoad.set(true);
        contentVisType.set(1);
        // 29 equals list.size() + 1 in the fragment when all 28 statuses are flagged.
        cunDownNum.set(29);
        // Defaults run from v1 = 28 down to v28 = 1; a flagged status replaces its default with
        // its index in the reversed list.
        v1.set(28);
        v2.set(27);
        v3.set(26);
        v4.set(25);
        v5.set(24);
        v6.set(23);
        v7.set(22);
        v8.set(21);
        v9.set(20);
        v10.set(19);
        v11.set(18);
        v12.set(17);
        v13.set(16);
        v14.set(15);
        v15.set(14);
        v16.set(13);
        v17.set(12);
        v18.set(11);
        v19.set(10);
        v20.set(9);
        v21.set(8);
        v22.set(7);
        v23.set(6);
        v24.set(5);
        v25.set(4);
        v26.set(3);
        v27.set(2);
        v28.set(1);

    }

    /**
     * Handles only R.id.iv_back; clicks on any other view id do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A click that DoubleClickUtils reports as a fast repeat for this id is dropped.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                // A new Event instance is never equal to the one before it, so each accepted click
                // notifies the fragment's backEvent callback.
                backEvent.set(new Event<>(""));
                break;
        }
    }
}
