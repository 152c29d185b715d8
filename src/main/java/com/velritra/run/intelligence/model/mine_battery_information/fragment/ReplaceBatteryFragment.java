/*
 * Lets the user set or correct a car's battery type, battery spec and bind date, then submits them
 * through the view model. onCreateView builds the binding and view model and chooses set or
 * correct mode from the host activity's intent. initView seeds the shown bind date, and
 * addEventListener links the view model's event fields to bottom wheel dialogs, a date picker
 * dialog, a finish action and a confirm check. All choices are written into the shared
 * CarControlInfoBean held in myCarControlBean, and both wheel dialogs share typePosition as their
 * selected index.
 */
package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityReplaceBatteryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatterySpecBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryTypeBean;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Screen fragment whose state lives in ReplaceBatteryViewModel; the fragment only opens dialogs,
 * copies the picked values into the view model and checks them before submitting.
 */
public class ReplaceBatteryFragment extends BaseFragment {
    /**
     * Scoped to this fragment by ViewModelProvider(this), and read by every event callback and
     * dialog listener.
     */
    private ReplaceBatteryViewModel mViewModel;
    /**
     * Generated binding for the screen layout; set in onCreateView and later used for rebinding
     * and for sizing the title bar in onResume.
     */
    private ActivityReplaceBatteryBinding mBinding;
    /**
     * Takes no arguments because the fragment reads its mode from the host activity's intent, not
     * from fragment arguments.
     */
    public static ReplaceBatteryFragment getInstance(){ return new ReplaceBatteryFragment();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = ActivityReplaceBatteryBinding.inflate(inflater, container, false);
        // The view model must exist before the binding gets it and before the mode flags below are
        // written into it.
        mViewModel = new ViewModelProvider(this).get(ReplaceBatteryViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Reads the extra from the activity's intent, so any activity hosting this fragment
        // decides the mode.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // A missing IntentMsg counts as set mode. In correct mode initView keeps an existing bind
        // date, while set mode always resets it to today.
        if (intentMsg != null && intentMsg.isFromBatteryInfoPage){
            mViewModel.isFromBatteryInfoPageField.set(true);
            mViewModel.titleStr.set("更正电池信息");
        }else{
            mViewModel.isFromBatteryInfoPageField.set(false);
            mViewModel.titleStr.set("设置电池信息");
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so isFromBatteryInfoPageField and myCarControlBean are already
        // set when initView reads them.
        initView();
    }

    @Override
    public void addEventListener() {
        // Each event field is a trigger: the callback runs when the view model changes the field,
        // and it reads the field again only to get the message.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        // Closes the whole host activity, not only this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.batteryTypeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null label list means the types have not loaded yet, so a loading toast is
                // shown in place of the dialog.
                if (mViewModel.batteryTypeLabelBeans.get()!= null){
                    // The bean is read once when the dialog opens, and the spec clearing below is
                    // applied to this reference.
                    CarControlInfoBean carControlInfoBean = mViewModel.myCarControlBean.get();
                    // Reset to 0 to match setCurrentItem(0) on the wheel, so submitting without
                    // scrolling picks the first type. Scrolling to the third entry sets it to 2.
                    mViewModel.typePosition.set(0);
                    PopupCompat.get().asDialogActivity(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_info_select_set_address)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // typePosition indexes batteryTypeBeans while the wheel shows
                                // batteryTypeLabelBeans, so both lists need the same order and
                                // length for the pick to match the label shown.
                                BatteryTypeBean batteryTypeBean = mViewModel.batteryTypeBeans.get().get(mViewModel.typePosition.get());
                                String batteryTypeId = batteryTypeBean.getType();
                                String batteryTypeLabel = batteryTypeBean.getName();
                                CarControlInfoBean myCurrentControlBean = mViewModel.myCarControlBean.get();
                                // Picking a different type clears the spec code and label, because
                                // a spec chosen for the old type does not belong to the new one.
                                // The confirm check then blocks submission until a new spec is
                                // picked. Picking the same type keeps the spec.
                                if (!batteryTypeId.equals(myCurrentControlBean.getBatteryTypeId())){
                                    carControlInfoBean.setBatterySpecCode("");
                                    carControlInfoBean.setBatterySpecLabel("");
                                }
                                myCurrentControlBean.setBatteryTypeId(batteryTypeId);
                                myCurrentControlBean.setBatteryTypeLabel(batteryTypeLabel);
                                // ObservableField.set does not notify when given the same instance
                                // it already holds, so this call alone does not refresh views
                                // bound to the changed bean.
                                mViewModel.myCarControlBean.set(myCurrentControlBean);
                                // Binds the view model again so the layout shows the new type
                                // label taken from the changed bean.
                                mBinding.setViewModel(mViewModel);
                                // Loads specs for the new type so the spec dialog can show them;
                                // until they arrive the spec dialog shows the loading toast.
                                mViewModel.getBatterySpecByType(batteryTypeId);
                                pi.dismiss();
                            })
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                TextView textView = holder.getView(R.id.tv_tip);
                                textView.setText("电池类型");
                                WheelView wheelView = holder.getView(R.id.wv_address);
                                // Shows five rows at a time, with no wraparound from the last
                                // entry back to the first.
                                wheelView.setItemsVisibleCount(5);
                                wheelView.setCyclic(false);
                                wheelView.setCurrentItem(0);
                                wheelView.setDividerColor( getContext().getResources().getColor( R.color.ceff0f4));
                                wheelView.setLineSpacingMultiplier(2);
                                // The wheel shows label strings, and the index it reports is
                                // mapped back to a bean on submit.
                                wheelView.setAdapter(new ArrayWheelAdapter<>(mViewModel.batteryTypeLabelBeans.get()));
                                wheelView.setOnItemSelectedListener(new OnItemSelectedListener(){
                                    @Override
                                    public void onItemSelected(int index) {
                                        mViewModel.typePosition.set(index);
                                    }
                                });
                            })
                            .create()
                            .show();
                }else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_data_loading_msg));
                }
            }
        });
        mViewModel.batterySpecEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.batterySpecLabelBeans.get() != null){
                    // The spec dialog uses the same typePosition field as its index, so it is
                    // reset to 0 here to match the wheel's starting row.
                    mViewModel.typePosition.set(0);
                    PopupCompat.get().asDialogActivity(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_info_select_set_address)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // Like the type dialog, this needs batterySpecBeans and
                                // batterySpecLabelBeans to be in the same order and of the same
                                // length.
                                BatterySpecBean batterySpecBean = mViewModel.batterySpecBeans.get().get(mViewModel.typePosition.get());
                                String batterySpecCode = batterySpecBean.getCode();
                                String batterySpecLabel = batterySpecBean.getSpec();
                                CarControlInfoBean myCurrentControlBean = mViewModel.myCarControlBean.get();
                                myCurrentControlBean.setBatterySpecCode(batterySpecCode);
                                myCurrentControlBean.setBatterySpecLabel(batterySpecLabel);
                                mViewModel.myCarControlBean.set(myCurrentControlBean);
                                pi.dismiss();
                                // Rebinding is needed here for the same reason as in the type
                                // dialog: the bean instance in the field does not change, only its
                                // contents.
                                mBinding.setViewModel(mViewModel);
                            })
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                TextView textView = holder.getView(R.id.tv_tip);
                                textView.setText("电池规格");
                                WheelView wheelView = holder.getView(R.id.wv_address);
                                wheelView.setItemsVisibleCount(5);
                                wheelView.setCyclic(false);
                                wheelView.setCurrentItem(0);
                                wheelView.setDividerColor( getContext().getResources().getColor( R.color.ceff0f4));
                                wheelView.setLineSpacingMultiplier(2);
                                wheelView.setAdapter(new ArrayWheelAdapter<>(mViewModel.batterySpecLabelBeans.get()));
                                wheelView.setOnItemSelectedListener(new OnItemSelectedListener(){
                                    @Override
                                    public void onItemSelected(int index) {
                                        mViewModel.typePosition.set(index);
                                    }
                                });
                            })
                            .create()
                            .show();
                }else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_data_loading_msg));
                }
            }
        });
        mViewModel.batteryBindTimeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Read once when the dialog opens. If it is null, a submitted date only updates
                // the display field.
                CarControlInfoBean myCurrentControlBean = mViewModel.myCarControlBean.get();
                // A single calendar for the current moment gives both the starting selection and
                // the latest date the picker allows.
                Calendar calendar  =  Calendar.getInstance();
                int startYear = calendar.get(Calendar.YEAR);
                int startMonth = calendar.get(Calendar.MONTH);
                int startDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar months are zero based. Index 2 becomes "03", and only indices below 9
                // get a leading zero. The day is padded to two digits, so day 5 becomes "05".
                if (startMonth<9){
                    // Seeds the pending date with today, so submitting without touching the picker
                    // stores today's date.
                    mViewModel.bindDateSelectStr.set(startYear +"-"+"0"+(startMonth+1)+"-"+String.format("%02d", startDay));
                }else {
                    mViewModel.bindDateSelectStr.set(startYear +"-"+(startMonth+1)+"-"+String.format("%02d", startDay));
                }
                // A bottom sheet builder, with the content centered inside it.
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_date)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // The display text comes from the pending yyyy-MM-dd string, while the
                            // bean below keeps the raw string.
                            mViewModel.displayBindDateField.set(TimeUtil.dateToymd(mViewModel.bindDateSelectStr.get()));
                            if (myCurrentControlBean != null){
                                myCurrentControlBean.setBatteryBindDate(mViewModel.bindDateSelectStr.get());
                                mViewModel.myCarControlBean.set(myCurrentControlBean);
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(holder -> {
                            TextView textView = holder.getView(R.id.tv_tip);
                            textView.setText("绑定时间");
                            DatePicker datePicker = holder.getView(R.id.dp_birthday);
                            // The latest selectable date is the moment the dialog opened, so
                            // future bind dates cannot be picked.
                            datePicker.setMaxDate(calendar.getTimeInMillis());
                            // Starts the picker on today. The listener rewrites the pending string
                            // on every change, and that string is the one submit reads.
                            datePicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
                                @Override
                                public void onDateChanged(DatePicker datePicker,
                                                          int nowYear,
                                                          int nowMonth,
                                                          int nowDay) {
                                    // Uses the same padding rule as the seeding code above, so
                                    // submitted strings have one format whether or not the picker
                                    // moved.
                                    if (nowMonth<9){
                                        mViewModel.bindDateSelectStr.set(nowYear +"-"+"0"+(nowMonth+1)+"-"+String.format("%02d", nowDay));
                                    }else {
                                        mViewModel.bindDateSelectStr.set(nowYear +"-"+(nowMonth+1)+"-"+String.format("%02d", nowDay));
                                    }
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        // Checks run in a fixed order (car id, then type, then spec). Only the first failure is
        // reported, and nothing is submitted.
        mViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarControlInfoBean myCurrentControlBean = mViewModel.myCarControlBean.get();
                // A null or empty car id means there is no car record to update.
                if (myCurrentControlBean == null || myCurrentControlBean.getCarId() == null || myCurrentControlBean.getCarId().length() == 0){
                    VelritraToast.show(getActivity(), getString(R.string.toast_control_data_empty));
                    return;
                }
                String bagTypeId = myCurrentControlBean.getBatteryTypeId();
                String bagTypeLabel = myCurrentControlBean.getBatteryTypeLabel();
                String batterySpecCode = myCurrentControlBean.getBatterySpecCode();
                String batterySpecLabel = myCurrentControlBean.getBatterySpecLabel();
                // The id and the label must both be non-empty; a type with only one of them counts
                // as missing.
                if (bagTypeId == null || bagTypeId.length() == 0 || bagTypeLabel == null|| bagTypeLabel.length() == 0 ){
                    VelritraToast.show(getActivity(), getString(R.string.toast_battery_type_is_empty));
                    return;
                }
                // Spec code and label are cleared together when the type changes, so a type change
                // without a new spec stops here.
                if (batterySpecCode == null || batterySpecCode.length() == 0 || batterySpecLabel == null || batterySpecLabel.length() == 0){
                    VelritraToast.show(getActivity(), getString(R.string.toast_battery_spec_is_empty));
                    return;
                }
                // Reached only when all three checks pass; the activity is passed to the view
                // model call.
                mViewModel.affirmBatteryInfo(getActivity());
            }
        });
    }

    /**
     * Left empty; callbacks added in addEventListener are not removed here.
     */
    @Override
    public void removeEventListener() {

    }

    /**
     * Picks the bind date shown when the screen opens, and in set mode also writes today into the
     * bean.
     */
    private void initView(){
        CarControlInfoBean carControlInfoBean = mViewModel.myCarControlBean.get();
        // Today is used in set mode, or when there is no bean, or when the stored date is null or
        // empty. Only correct mode with a non-empty stored date keeps the stored value.
        if (!mViewModel.isFromBatteryInfoPageField.get() || carControlInfoBean == null || carControlInfoBean.getBatteryBindDate() == null || carControlInfoBean.getBatteryBindDate().length()<=0){
            Date date = new Date();
            mViewModel.displayBindDateField.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy年MM月dd日"));
            if (carControlInfoBean != null){
                // Writes today in yyyy-MM-dd form, the same form the date picker produces, so
                // confirming without opening the picker still submits a date.
                String currentTime = TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy-MM-dd");
                carControlInfoBean.setBatteryBindDate(currentTime);
                mViewModel.myCarControlBean.set(carControlInfoBean);
            }
        }else {
            // Parses the stored date with the pattern yyyy-MM-dd and shows it in year/month/day
            // form; the bean is left unchanged.
            long batteryDate = TimeUtils.string2Millis(carControlInfoBean.getBatteryBindDate(), "yyyy-MM-dd");
            mViewModel.displayBindDateField.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(batteryDate, "yyyy年MM月dd日"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so the title bar height is set again whenever the screen returns
        // to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }
}
