/*
 * Keeps the two quick-edit slots for the current car and toggles them when option rows are tapped.
 * The constructor reads cached car info for model type, share flag and car id, then loads slot A
 * and slot B saved under that car id. Each tap writes the new slot value back under the same id
 * and then posts BaseEvent 640, so the value is already stored before any receiver of that event
 * runs.
 */
package com.velritra.run.intelligence.model.control_quick_edit;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆智控快捷编辑ViewModel
 */
public class ControlQuickEditViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Integer> quickEditA = new ObservableField<>(); // 快捷编辑A
    public final ObservableField<Integer> quickEditB = new ObservableField<>(); // 快捷编辑B
    public final ObservableField<Integer> modelType = new ObservableField<>(); // 车型
    public final ObservableField<Boolean> shareCarFlag = new ObservableField<>(); // 是否为分享用车（非车主）
    public final ObservableField<String> carId = new ObservableField<>();



    public ControlQuickEditViewModel() {
        // Missing car info or missing fields fall back to model -1, share flag true and an empty
        // car id. With those defaults, owner-only options stay blocked and the slots are read
        // under the "" key.
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if(carControlInfo!=null&&carControlInfo.getModelType()!=null){
            modelType.set(carControlInfo.getModelType());
        }else {
            modelType.set(-1); // 未知车型
        }
        if (carControlInfo!=null&&carControlInfo.getShareCarFlag()!=null){
            shareCarFlag.set(Boolean.valueOf(carControlInfo.getShareCarFlag()));
        }else {
            shareCarFlag.set(true);
        }
        if (carControlInfo!=null&&carControlInfo.getCarId()!=null){
            carId.set(carControlInfo.getCarId());
        }else {
            carId.set("");
        }
        // Slots are stored per car id, so each car keeps its own quick-edit choices.
        quickEditA.set(PrefsUtil.getQuickEditBtnA(carId.get()));
        quickEditB.set(PrefsUtil.getQuickEditBtnB(carId.get()));
    }
    /**
     * Slot A holds at most one choice: 1 sound, 2 share car, 3 or 4. Tapping the selected choice
     * clears it to -1, and tapping a different one replaces it. Slot B holds 1 for the seat option
     * or -1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.cl_chair: // 座椅
                // Option rows use isFastDoubleClickS, which is a different guard from the one the
                // back button uses.
                if (!DoubleClickUtils.isFastDoubleClickS(R.id.cl_chair)) {
                    if(quickEditB.get() != 1){
                        quickEditB.set(1);
                    }else {
                        quickEditB.set(-1);
                    }
                    // Saving happens before the post so that anything handling event 640 by
                    // reading the preferences gets the new value.
                    PrefsUtil.saveQuickEditBtnB(carId.get(), quickEditB.get());
                    EventBus.getDefault().post(new BaseEvent(640)); // 快捷编辑已保存
                }
                break;
            case R.id.cl_1: // 声音设置
                if (!DoubleClickUtils.isFastDoubleClickS(R.id.cl_1)) {
                    // 非车主时显示提示信息
                    if(shareCarFlag.get()){
                        showMessageEvent.set(new Event<>("只有车主才能使用声音设置"));
                        return;
                    }
                    // Only models 3, 7, 8, 10, 14 and 283 can toggle sound. Models 1 and 2 show an
                    // unsupported message, and every other model, including the unknown -1, does
                    // nothing. For example, with model 7 and A equal to 2, one tap sets A to 1 and
                    // a second tap sets it to -1.
                    switch (modelType.get()){
                        case 3:
                        case 7:
                        case 8:
                        case 10:
                        case 14:
                        case 283:
                            if(quickEditA.get() != 1){
                                quickEditA.set(1);

                            }else {
                                quickEditA.set(-1);
                            }
                            PrefsUtil.saveQuickEditBtnA(carId.get(), quickEditA.get());
                            EventBus.getDefault().post(new BaseEvent(640));
                            break;
                        case 1:
                        case 2:
                            showMessageEvent.set(new Event<>("当前车辆暂不支持"));
                            break;
                        default:


                    }
                }
                break;
            case R.id.cl_2: // 分享用车
                if (!DoubleClickUtils.isFastDoubleClickS(R.id.cl_2)) {
                    // Share car is also owner-only and returns early without saving, in the same
                    // way as the sound row.
                    if(shareCarFlag.get()){
                        showMessageEvent.set(new Event<>("只有车主才能使用分享用车"));
                        return;
                    }
                    if(quickEditA.get() != 2){
                        quickEditA.set(2);
                    }else {
                        quickEditA.set(-1);
                    }
                    PrefsUtil.saveQuickEditBtnA(carId.get(), quickEditA.get());
                    EventBus.getDefault().post(new BaseEvent(640));
                }
                break;
            case R.id.cl_3:
                if (!DoubleClickUtils.isFastDoubleClickS(R.id.cl_3)) {
                    // Rows cl_3 and cl_4 have no owner or model check and always toggle their own
                    // value in slot A.
                    if(quickEditA.get() != 3){
                        quickEditA.set(3);
                    }else {
                        quickEditA.set(-1);
                    }
                    PrefsUtil.saveQuickEditBtnA(carId.get(), quickEditA.get());
                    EventBus.getDefault().post(new BaseEvent(640));
                }
                break;
            case R.id.cl_4:
                if (!DoubleClickUtils.isFastDoubleClickS(R.id.cl_4)) {
                    if(quickEditA.get() != 4){
                        quickEditA.set(4);
                    }else {
                        quickEditA.set(-1);
                    }
                    PrefsUtil.saveQuickEditBtnA(carId.get(), quickEditA.get());
                    EventBus.getDefault().post(new BaseEvent(640));
                }
                break;
        }
    }
}
