/*
 * Runs the vehicle self-inspection and shows its items and result. initData replays the
 * presenter's static caches without sound when IS_LOADED is set and both caches exist; otherwise
 * it starts a check with wake-up flag 0. A check disables the button and asks the presenter for
 * the items. onGetProductColums then shows them and requests the inspection with the same flag.
 * onRequestSelfInspection refreshes on success or re-enables the button, and onGetSelfInspection
 * shows a fresh result with sound. Recheck asks for confirmation before checking again with flag
 * 1.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import android.view.View;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusContract;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusPresenter;
import com.lorrilin.tbox.centercontrol.carstatus.view.SelfInspectionFragmentView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;
import java.util.Map;

public class SelfInspectionFragment extends BaseFragment<CarStatusPresenter>
        implements CarStatusContract.View {


    private ISelfInspectionFragmentView selfInspectionFragmentView;
    @Override
    protected void beforeInitView() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bindView(View v) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected IPageBaseView getPageBaseView() {
        if (null != selfInspectionFragmentView) {
            return selfInspectionFragmentView;
        }
        // Recheck starts nothing until the dialog is confirmed; cancelling leaves the button and
        // result as they are.
        return selfInspectionFragmentView = new SelfInspectionFragmentView((BaseProActivity) getActivity(), new SelfInspectionFragmentView.Listener() {
            @Override
            public void onBtRecheck() {
                //再次唤醒
                NormalDialog.Builder(getContext()).setMessage(getString(R.string.car_state_wakeup_dialog_msg))
                        .setOnConfirmClickListener(getString(R.string.car_state_wakeup_dialog_msg_positive), new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                getProductColums(1);
                            }
                        })
                        .setCancelText(getString(R.string.car_state_wakeup_dialog_msg_negative))
                        .build(true).show();
            }
        });
    }

    @Override
    protected CarStatusPresenter setPresenter() {
        return new CarStatusPresenter();
    }

    @Override
    protected void afterSetPresenter() {
        initData();
    }

    private void initData() {
        // All three must hold: if either cache is missing, a new request goes out even when the
        // flag is set. Replayed results pass false, so no sound plays.
        if (CarStatusActivity.IS_LOADED && CarStatusPresenter.carStatusEntityCache != null && CarStatusPresenter.carStatusItemEntitiesCache != null) {
            selfInspectionFragmentView.setDataList(CarStatusPresenter.carStatusItemEntitiesCache);
            selfInspectionFragmentView.setSelfInspectionResult(CarStatusPresenter.carStatusEntityCache.getStatus(), CarStatusPresenter.carStatusEntityCache.getAlias(), CarStatusPresenter.carStatusEntityCache.getUpdateTime(), false);
        } else {
            getProductColums(0);
        }
    }

    @Override
    public void onGetSelfInspection(int flag, Map<String, Integer> maps, long updateTime) {
        selfInspectionFragmentView.setSelfInspectionResult(flag, maps, updateTime, true);
    }

    @Override
    public void onRequestSelfInspection(boolean done) {
        // On failure the button is re-enabled so the user can retry; on success it stays disabled
        // while the presenter refreshes.
        if (done) {
            mPresenter.refreshInfo();
        } else {
            selfInspectionFragmentView.setCheckButtonState(true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void getProductColums(int wakeUpFlag) {
        // Disabling first stops repeat taps from starting a second request while one is pending.
        selfInspectionFragmentView.setCheckButtonState(false);
        mPresenter.requestGetCarStateProductColumns(TBoxComponent.getCenterControlAction().getCurrentUUID(), 1, wakeUpFlag);
    }

    /**
     * 获取诊断项目
     *
     * @param entities
     * @param wakeUpFlag
     */
    @Override
    public void onGetProductColums(List<CarStatusItemEntity> entities, int wakeUpFlag) {
        selfInspectionFragmentView.setDataList(entities);
        // The flag passes through unchanged: 0 on first load, 1 after a confirmed recheck.
        mPresenter.requestSelfInspection(wakeUpFlag);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released after the base teardown.
        selfInspectionFragmentView.destroy();
    }
}
