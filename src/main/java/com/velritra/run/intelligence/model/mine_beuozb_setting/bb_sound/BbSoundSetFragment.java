/*
 * Drives a sound-settings screen. It seeds a view model from the hosting activity's IntentMsg,
 * turns view-model events into Bluetooth writes or EventBus posts, and turns replies delivered to
 * onSubscribe back into view-model state. Mute goes through EventBus when isGps is 1 and the
 * Bluetooth link is unusable; otherwise it goes through a BLE write, and the reply, not the tap,
 * flips soundType. Each of the five prompt toggles rebuilds a whole flag string from the current
 * flags with one flag inverted, and the status query sent by initView refreshes all five. Every
 * BLE write first passes isBleLogin, which also updates the view model's isBleLogin flag.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBbSoundSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no arguments of its own. Starting state comes from the activity intent and the
 * application's BLE manager, and later state arrives as EventBus events.
 */
public class BbSoundSetFragment extends BaseFragment {
    private ActivityBbSoundSetBinding mBinding;
    private BbSoundSetViewModel mViewModel;
    /**
     * Parcelable read from the activity intent under the key "IntentMsg". onCreateView reads its
     * fields without a null check, so the activity must supply it.
     */
    private IntentMsg intentMsg;

    /**
     * Taken from the application in onCreateView and may still be null, which both isBleLogin and
     * the GPS mute branch test before use.
     */
    VelritraBleManager velritraBleManager;//蓝牙管理Manager

    /**
     * Holds the last field cut from a BLE reply in onSubscribe. It is reassigned before each read,
     * so it carries nothing from one event to the next.
     */
    private String substring = "";


    /**
     * Creates the fragment with no arguments bundle, since onCreateView takes its inputs from the
     * activity intent instead.
     */
    public static BbSoundSetFragment getInstance() {
        BbSoundSetFragment myFragment = new BbSoundSetFragment();
        return myFragment;
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Seeds the view model from the intent. soundType becomes true unless muteStatus is 1, so true
     * means sound on; for example, muteStatus 0 gives soundType true. The EventBus registration
     * made here is undone only in onDestroy.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBbSoundSetBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so the flags survive
        // view recreation but not the fragment itself.
        mViewModel = new ViewModelProvider(this).get(BbSoundSetViewModel.class);
        mBinding.setViewModel(mViewModel);

        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.soundType.set(mViewModel.muteStatus.get() != 1);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        // The manager is looked up only while the field is still null, so a fragment whose view is
        // recreated keeps the manager it already has.
        if(velritraBleManager == null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sends the initial status query. If Bluetooth is off or not connected, isBleLogin shows a
        // toast and nothing is sent.
        initView();
    }

    /**
     * Registers one callback per view-model event field. A callback runs on every property change
     * of its field, so the view model must signal a change each time it wants the action
     * performed.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Back closes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });


        //静音
        mViewModel.soundEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Picks the path. With isGps 1 and no usable link (manager null, disconnected, or
                // connect type other than 3), the request goes out as an EventBus post. If isGps
                // is 1 but the manager is connected at type 3, the BLE branch is still taken.
                if(mViewModel.isGps.get() == 1 && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)){
                    if(mViewModel.soundType.get()){
                        //静音
                        EventBus.getDefault().post(new BaseEvent(291));
                        // This path updates soundType at once, unlike the BLE branch, which waits
                        // for a reply.
                        mViewModel.soundType.set(false);
                    }else{
                        //解除静音
                        EventBus.getDefault().post(new BaseEvent(292));
                        mViewModel.soundType.set(true);
                    }
                    return;
                } else {
                    // The BLE branch leaves soundType as is; onSubscribe sets it when the 8503B526
                    // or 8503B527 reply carries "1" at index 9.
                    if(!isBleLogin()){
                        return;
                    }
                    if (mViewModel.soundType.get()){
                        //静音
                        velritraBleManager.writeData("85034A2600123456789ABCDE", 3);
                    } else {
                        //解除静音
                        velritraBleManager.writeData("85034A2700123456789ABCDE", 3);
                    }
                }
            }
        });


        //启动震动提示音
        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The guard runs before the capability check, so with Bluetooth down the fallback
                // sheet is not shown either.
                if(!isBleLogin()){
                    return;
                }

                // getSupportSoundOnOffAdjust is null-checked before the comparison so a null
                // Integer is never unboxed. Only an exact 1 allows the write; any other value
                // shows the bottom sheet, whose submit button posts BaseEvent 548.
                if(mViewModel.abilityInfoBean.get() != null &&  mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // Type 1 inverts the start flag. The mapping is 1 start, 2 stop, 3 unlock, 4
                    // lock, 5 speed.
                    setSoundType(1);
                } else {
                    // The sheet closes by itself after 30 seconds and can be cancelled by back or
                    // an outside tap. Only the submit button posts an event.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                }
            }
        });

        //停车震动提示音
        mViewModel.stopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(!isBleLogin()){
                    return;
                }
                if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // Same guard and fallback as the start toggle; type 2 inverts only the stop
                    // flag.
                    setSoundType(2);
                } else {
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                }
            }
        });

        //锁车震动提示音
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(!isBleLogin()){
                    return;
                }
                if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // Lock maps to type 4, not 3, because setSoundType puts the unlock flag before
                    // the lock flag in the string.
                    setSoundType(4);
                } else {
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                }
            }
        });

        //解锁震动提示音
        mViewModel.unlockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(!isBleLogin()){
                    return;
                }
                if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // Unlock maps to type 3, the third flag character.
                    setSoundType(3);
                } else {
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();

                }
            }
        });

        //车速震动提示音
        mViewModel.speedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(!isBleLogin()){
                    return;
                }
                if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // Type 5 inverts the speed flag, the last of the five.
                    setSoundType(5);
                } else {

                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                }
            }
        });

        //全选防盗器提示音
        mViewModel.allEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(!isBleLogin()){
                    return;
                }
                if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1){
                    // The all-toggle sends one fixed pattern instead of inverting a single flag;
                    // setSoundTypeAll decides which.
                    setSoundTypeAll();
                } else {

                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(LinearLayout.LayoutParams.MATCH_PARENT)
                            .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                                popupInterface.dismiss();

                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();

                }
            }
        });

        //声音设置说明弹窗
        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // Shown as a drop-down anchored to tvSoundTitle, offset by 50 and -290, with no
                // dimming. The text is set in code rather than in the layout.
                PopupCompat.get()
                        .asPopupWindow(getActivity())
                        .view(R.layout.pup_sound_set)
                        .applyAsDropDown(mBinding.tvSoundTitle, 50, -290, 8388611)
                        .animStyle(R.style.main_menu_animStyle_dialog)//设置动画效果
                        .width(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改");
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * The guard comes first because both calls need a connected link. The 8506B53C case in
     * onSubscribe fills the five flags, and its 8504B53C success case calls this method again, so
     * the flags are re-read after each confirmed change.
     */
    void initView(){
        if(!isBleLogin()){
            return;
        }
        velritraBleManager.readHotData();
        velritraBleManager.writeData("85034A3C01123456789ABCDE", 3);
    }


    //设置状态提示音，切换对应一项
    void setSoundType(int type){
        String soundConfig = "";
        switch (type){
            case 1:
                //启动震动提示
                soundConfig = "02" + (mViewModel.startType.get() ? "0" : "A") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 2:
                //停车震动提示
                soundConfig = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "0" : "A") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 3:
                //解锁震动提示
                soundConfig = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "0" : "A") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 4:
                //锁车震动提示
                soundConfig = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "0" : "A") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 5:
                //车速震动提示
                soundConfig = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "0" : "A") + "0";
                break;
        }

        // The flags land at positions 10 to 14 of the written string, the same positions
        // onSubscribe reads from the 8506B53C reply.
        velritraBleManager.writeData("8506" + "4A3C" + soundConfig + "789ABCDE", 3);
    }


    /**
     * Acts as a select-all switch. Only when all five flags are already on does it send five
     * zeros; any single flag off, for example speed off with the other four on, sends all five as
     * "A". Both commands keep setSoundType's layout of "02", five flags and a final "0".
     */
    void setSoundTypeAll(){
        if (mViewModel.startType.get() && mViewModel.stopType.get() && mViewModel.lockType.get() && mViewModel.unlockType.get() && mViewModel.speedType.get()){
            //全部已选中时全部清零
            velritraBleManager.writeData("85064A3C02000000789ABCDE", 3);
        } else {
            //否则全部置为A
            velritraBleManager.writeData("85064A3C02AAAAA0789ABCDE", 3);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, so the status-bar style is restored whenever this screen
        // returns to the front.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * MAIN_ORDERED runs this on the main thread, queued after the post, so view-model updates here
     * happen on the main thread even when the event is posted from elsewhere. Tag 376 carries a
     * reply string, 384 a status hex string and 516 an MqttPayloadBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {

        switch (baseEvent.getTag()) {
            case 376: //蓝牙
                // The first eight characters select the case, so a reply must be at least that
                // long.
                String resultData = (String) baseEvent.getObject();
                LogUtil.d("--------------------------------- resultData: " + resultData);
                String cmd = resultData.substring(0, 8);
                switch (cmd){
                    case "8503B526":
                        //静音返回
                        substring = resultData.substring(9, 10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if(substring.equals("1") || "1".equals(substring)) {
                            mViewModel.soundType.set(false);
                        } else {

                            VelritraToast.show(mActivity, "设置静音失败");
                        }
                        break;
                    case "8503B527":
                        //解除静音返回
                        substring = resultData.substring(9, 10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 解除静音返回: " + substring);
                        if(substring.equals("1") || "1".equals(substring)) {
                            mViewModel.soundType.set(true);
                        } else {
                            VelritraToast.show(mActivity, "解除静音命令发送失败");
                        }
                        break;
                    case "8504B53C":
                        //声音设置返回
                        substring = resultData.substring(11, 12);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if(substring.equals("1") || "1".equals(substring)) {
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "设置声音失败");
                        }
                        break;
                    case "8506B53C":
                        //状态提示音查询
                        substring = resultData.substring(10, 16);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 状态提示音查询: " + substring);

                        char[] chars = substring.toCharArray();
                        mViewModel.startType.set(("A".equals(String.valueOf(chars[0]))));
                        mViewModel.stopType.set(("A".equals(String.valueOf(chars[1]))));
                        mViewModel.unlockType.set(("A".equals(String.valueOf(chars[2]))));
                        mViewModel.lockType.set(("A".equals(String.valueOf(chars[3]))));
                        mViewModel.speedType.set(("A".equals(String.valueOf(chars[4]))));

                        break;
                }

                break;

            case 384: //蓝牙
                String result2222 = (String) baseEvent.getObject();

                // Strings shorter than 20 characters are ignored.
                if(result2222.length() < 20){
                    return;
                }
                // The loop steps by 6, but only the i == 0 pass acts, so just the first two hex
                // characters are used.
                for(int i=0; i<result2222.length(); i+=6){

                    if(i == 0){

                        String data = result2222.substring(i, i+2);
                        int acc = 0xff & Integer.parseInt(data, 16);

                        //设备状态
                        String binStr = Integer.toBinaryString(acc);
                        // Pads the binary form to eight digits so that bit positions are fixed:
                        // "04" parses to 4, then "100", then "00000100".
                        String deteceStatus = String.format("%8s", binStr).replace(' ', '0');

                        LogUtil.i("dev_nordicsemi", "--------------------------------- 设备状态: " + deteceStatus);


                        String[] resultStr = StringUtils.strToArray(deteceStatus);
                        if(resultStr == null || resultStr.length != 8){
                            return;
                        }

                        // Entry 5 equal to "0" sets soundType true (sound on). With one entry per
                        // digit, "00000100" has "1" there, so soundType becomes false; that entry
                        // is the bit with value 4.
                        if(resultStr[5].equals("0")){
                            mViewModel.soundType.set(true);
                        } else {
                            mViewModel.soundType.set(false);
                        }
                    }
                }
                break;

            case 516:

                // Same mapping as onCreateView: muteStatus 1 sets soundType false, and any other
                // value sets it true. The event object must be an MqttPayloadBean.
                if(((MqttPayloadBean) baseEvent.getObject()).getMuteStatus() == 1){
                    mViewModel.soundType.set(false);
                } else{
                    mViewModel.soundType.set(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events keep arriving until the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gate for every BLE write: Bluetooth must be on, and the manager must exist, be connected and
     * report connect type 3. Each failure shows a toast and clears the view model's isBleLogin
     * flag, while success sets it, so that flag follows the last check. The boxed Boolean is
     * unboxed by callers in their if tests.
     */
    private Boolean isBleLogin(){
        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }

        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            mViewModel.isBleLogin.set(true);
            return true;
        } else {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
    }
}
