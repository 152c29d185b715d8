/*
 * Shows the key-distance options and runs a two-step change when one is tapped. First the
 * presenter sends the chosen range to the vehicle over Bluetooth. On the Bluetooth
 * acknowledgement, onBleSetBTKeyDistance posts that range to the server. The caller passes the
 * current range as an extra, and initView uses it to pre-check the matching row. curSelect and
 * isHandleData carry one tap through both steps.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.distance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.demins.R;
import com.lorrilin.tbox.centercontrol.digitalkey.distance.view.DistanceView;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingContract;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingPresenter;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class DistanceActivity extends BaseProActivity<DigitalKeySettingPresenter> implements DigitalKeySettingContract.View {

    private static final String INTENT_DATA = "INTENT_DATA";


    /**
     * action is the range now in effect; initView checks the option whose getRange equals it.
     */
    public static void start(Context context,int action) {
        Intent intent = new Intent(context, DistanceActivity.class);
        intent.putExtra(INTENT_DATA, action);
        context.startActivity(intent);
    }

    @Override
    protected DigitalKeySettingPresenter setPresenter() {
        return new DigitalKeySettingPresenter(this);
    }

    /**
     * Created on the first getPageBaseView call and reused afterwards; initView and the result
     * callbacks use it without a null check.
     */
    IDistanceView iDistanceView;
    @Override
    public IPageBaseView getPageBaseView() {
        if (iDistanceView == null) {
            iDistanceView = new DistanceView(this,new DistanceView.Listener() {
                @Override
                public void onItemclick(int pst) {
                    // Ignores taps while a change is in flight; the flag is cleared in
                    // onSetDigitalKeyResult, or in onBleSetBTKeyDistance when the Bluetooth step fails.
                    if(isHandleData){
                        return;
                    }
                    isHandleData = true;
                    curSelect = pst;
                    int range;
                    // The row position is mapped to a range through the option list the view
                    // shows. Any exception in that lookup, such as a position past the end of the
                    // list, falls back to range 2.
                    try {
                        range = TBoxComponent.getInitParams().getDistanceEntities().get(pst).getRange();
                    } catch (Exception e) {
                        e.printStackTrace();
                        range = 2;
                    }
                    mPresenter.setBTKeyDistance(range);
                }
            });
        }
        return iDistanceView;
    }
    private boolean isHandleData = false;
    /**
     * Position of the last row tapped. onBleSetBTKeyDistance derives the range from it again, and
     * onSetDigitalKeyResult moves the check mark to it.
     */
    private int curSelect;
    @Override
    public void onBleSetBTKeyDistance(boolean isSuccess) {
        if(isSuccess){
            int range;
            try {
                range = TBoxComponent.getInitParams().getDistanceEntities().get(curSelect).getRange();
            } catch (Exception e) {
                e.printStackTrace();
                range = 2;
            }
            // The second step sends the current UUID, the state cached in the presenter's static
            // entity, and the range to the server. The reply ends in onSetDigitalKeyResult.
            mPresenter.requestDigitalKeySet(TBoxComponent.getCenterControlAction().getCurrentUUID(), DigitalKeySettingPresenter.getEntity().getState(),range);
        } else {
            // The server step is skipped, so onSetDigitalKeyResult does not run for this tap, and
            // the flag is cleared here instead.
            isHandleData = false;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.white);
        setTitle(getString(com.lorrilin.tbox.R.string.digitalkey_setting_nofeeling_function));
        List<DistanceEntity> distanceEntities = TBoxComponent.getInitParams().getDistanceEntities();
        for (DistanceEntity distanceEntity:distanceEntities){
            // Without the extra the default is 2; with ranges 1, 2 and 3, only the middle row is
            // checked.
            distanceEntity.setChecked(distanceEntity.getRange() == getIntent().getIntExtra(INTENT_DATA,2));
        }
        iDistanceView.setData(distanceEntities);
    }
    @Override
    public void onSetDigitalKeyResult(boolean isSuccess) {
        isHandleData = false;
        // setItemState unchecks the row checked before and checks curSelect.
        iDistanceView.setItemState(curSelect);
    }
}
