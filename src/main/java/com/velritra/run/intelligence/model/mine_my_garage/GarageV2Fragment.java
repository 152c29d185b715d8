/*
 * Runs a garage screen that pages through the user's cars and lets them switch the car in use,
 * rename a car, show a car's frame number as a QR code, or unbind a car. The view model owns the
 * data and raises observable events; addEventListener turns each event into a toast, a popup or a
 * navigation. Refresh and load-more gestures change nowPageIndex before calling userCarPage, and
 * the page result either replaces or extends the adapter's list. EventBus messages tagged 113 and
 * 641 reload the list or fill the search field, and the fragment stays registered from
 * onCreateView until onDestroy. The search-type popup is built once and later dismissed through a
 * Handler message.
 */
package com.velritra.run.intelligence.model.mine_my_garage;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupWindowDelegate;
import com.renlatec.ble_new.util.BleHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityGarageV2Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.QRCodeUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to the refresh layout itself, so pull-to-refresh and load-more both end in onRefresh and
 * onLoadMore below.
 */
public class GarageV2Fragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Created in initView with the view model, so rows can raise the view model's per-car events.
     */
    private GarageV2Adapter garageV2Adapter;
    private ActivityGarageV2Binding mBinding;
    private GarageV2ViewModel mViewModel;
    /**
     * Read from the host activity's intent rather than from fragment arguments, and supplies the
     * current carId and nickname.
     */
    private IntentMsg intentMsg;
    /**
     * Built on the first search-type toggle and reused after that; the handler also reads it to
     * dismiss the popup.
     */
    private Popup<PopupWindowDelegate> loadPopup;

    /**
     * Takes no arguments; all starting data comes from the host activity's intent in onCreateView.
     */
    public static GarageV2Fragment getInstance() {
        GarageV2Fragment mGarageV2Fragment = new GarageV2Fragment();
        return mGarageV2Fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false, so the container adds the returned root
        // itself.
        mBinding = ActivityGarageV2Binding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, so it is rebuilt only when the fragment
        // itself is.
        mViewModel = new ViewModelProvider(this).get(GarageV2ViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The activity must carry an "IntentMsg" extra: if it is missing, intentMsg is null and
        // the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The stored carId lets the switch-car handler refuse to switch to the car already in use.
        mViewModel.carId.set(intentMsg.carId);
        mViewModel.controlCarNickName.set(intentMsg.controlCarNickName);
        // Registration here is matched by unregister in onDestroy; between the two, onSubscribe
        // receives BaseEvent posts on the main thread.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Each callback below runs when its view-model observable field changes, and the heavier ones
     * open a popup built with PopupCompat.
     */
    @Override
    public void addEventListener() {
        // The message comes from getContentIfNotHandled on the wrapped value before it is shown as
        // a toast.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // Loading start and end are separate fields, so showLoading and hideLoading are each
        // driven by their own field.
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
        // Finishes the host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        //搜索分类
        mViewModel.searchTypeSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // The first call builds and shows the drop-down under tvSearchSelectType; later calls
            // reuse it and toggle between show and dismiss.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null delegate is treated like no popup at all, so the popup is built again.
                if (loadPopup == null || loadPopup.getDelegate() == null) {
                    // The popup drops down from the search-type label with no dim, closes on back
                    // or outside taps, and closes by itself after 30000 ms.
                    loadPopup =
                            PopupCompat.get()
                                    .asPopupWindow(getActivity())
                                    .view(R.layout.pup_garage_switch)
                                    .applyAsDropDown(mBinding.tvSearchSelectType, 0, 0, Gravity.BOTTOM)
                                    .animStyle(R.style.main_menu_animStyle_dialog)
                                    .width(ActionBar.LayoutParams.WRAP_CONTENT)
                                    .height(ActionBar.LayoutParams.WRAP_CONTENT)
                                    .dimAmount(0f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(30000L)
                                    .gravity(Gravity.CENTER | Gravity.CENTER)
                                    .clickListener(R.id.tv_1, (pi, view, holder) -> {
                                        // The choice is marked by drawing a check icon at the
                                        // right of the chosen option and clearing it from the
                                        // other one.
                                        TextView tv_1 = holder.getView(R.id.tv_1);
                                        //修改Drawable位置
                                        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_garage_search_type_celect);
                                        // setCompoundDrawables needs explicit bounds; without them
                                        // the drawable would have an empty size and not show.
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                        tv_1.setCompoundDrawables(null, null, drawable, null);
                                        tv_1.setCompoundDrawablePadding(10);
                                        ((TextView) holder.getView(R.id.tv_2)).setCompoundDrawables(null, null, null, null);
                                        // Search type 0 belongs to tv_1 and 1 to tv_2; the view
                                        // model reads searchTypeSelect to decide what the search
                                        // text means.
                                        mViewModel.searchTypeSelect.set(0);
                                        // Changing the type clears both the visible field and
                                        // frameStr, so no text typed for the old type is kept.
                                        mBinding.etName.setText("");
                                        mViewModel.frameStr.set("");
                                        // The popup is not dismissed here: dissRunnable runs 100
                                        // ms later and sends message 1, which handleMessage turns
                                        // into a dismiss.
                                        handler.postDelayed(dissRunnable, 100);
                                    })
                                    .clickListener(R.id.tv_2, (pi, view, holder) -> {
                                        // Same steps as the tv_1 branch, with the roles of the two
                                        // options swapped.
                                        TextView tv_2 = holder.getView(R.id.tv_2);
                                        //修改Drawable位置
                                        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_garage_search_type_celect);
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                        tv_2.setCompoundDrawables(null, null, drawable, null);
                                        tv_2.setCompoundDrawablePadding(10);
                                        ((TextView) holder.getView(R.id.tv_1)).setCompoundDrawables(null, null, null, null);
                                        // Search type 1 is stored for tv_2.
                                        mViewModel.searchTypeSelect.set(1);
                                        mBinding.etName.setText("");
                                        mViewModel.frameStr.set("");
                                        handler.postDelayed(dissRunnable, 100);
                                    })
                                    .bindViewListener(holder -> {

                                    })
                                    .create();
                    // Shown at once the first time, so the first tap opens the menu just like
                    // later taps do.
                    loadPopup.show();
                } else {
                    // On later taps the same popup is reused, and its delegate's isShowing state
                    // decides the toggle.
                    if (!loadPopup.getDelegate().isShowing()) {
                        loadPopup.show();
                    } else {
                        loadPopup.dismiss();
                    }
                }

            }
        });
        //扫一扫
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the scan screen with no IntentMsg.
                ActivityUtils.launchActivity(mActivity, GarageSearchScanActivity.class, null);
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Broadcasts BaseEvent tag 611 before the bind screen opens, so other subscribers
                // hear it first.
                EventBus.getDefault().post(new BaseEvent(611));
                IntentMsg intentMsg = new IntentMsg();
                // bindOrPerfectStatus "1" is handed to BindScanCarActivity in the IntentMsg.
                intentMsg.bindOrPerfectStatus = "1";
                ActivityUtils.launchActivity(mActivity, BindScanCarActivity.class, intentMsg);
            }
        });
        // Handles each finished page request; it must handle both refresh and load-more, because
        // both call userCarPage.
        mViewModel.userCarPageBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both finish calls are made whichever gesture started the request, so neither
                // spinner is left running.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                // Load-more stays on only while a page holds at least 5 cars; for example 5
                // results enable it and 3 results, an empty page or a null bean disable it.
                if (mViewModel.userCarPageBean.get() != null && mViewModel.userCarPageBean.get().getPageData() != null && mViewModel.userCarPageBean.get().getPageData().size() >= 5) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                // Pages after the first are appended: with nowPageIndex 3 the new rows go after
                // the old ones, while index 1 from a refresh or the first load replaces the list.
                if (mViewModel.nowPageIndex.get() > 1) {
                    garageV2Adapter.setLoadMoreBeans(mViewModel.userCarPageBean.get().getPageData(),mViewModel.userCarPageBean.get().getTotal());
                } else {
                    garageV2Adapter.setRefreshBeans(mViewModel.userCarPageBean.get().getPageData(),mViewModel.userCarPageBean.get().getTotal());
                }
            }
        });
        // After a delete succeeds, accountManagementData is called.
        mViewModel.userCarDelBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.accountManagementData();
            }
        });
        mViewModel.userCarChangeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The car the user tapped in a row to switch to.
                UserCarPageDataBean bean = mViewModel.userCarChangeBeanEvent.get().getContentIfNotHandled();
                // Choosing the car that is already in use shows myGarageMsg1 and opens no dialog;
                // an empty current carId always lets the dialog open.
                if (!StringUtils.isEmpty(mViewModel.carId.get()) && bean.getCarId().equals(mViewModel.carId.get())) {
                    toast(getString(R.string.myGarageMsg1));
                    return;
                }
                // A bottom sheet asks for confirmation; it closes on back, on an outside tap, or
                // by itself after 10000 ms.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ActionBar.LayoutParams.MATCH_PARENT)
                        .height(ActionBar.LayoutParams.WRAP_CONTENT)
                        .dimAmount(.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            //切换断开蓝牙
                            if (VelritraUtil.bleIsConn()) {
                                // A live Bluetooth link is dropped and its pairing removed before
                                // the switch, so the old car's link does not stay open for the new
                                // car.
                                BleHandler.getInstance().disconnect();
                                BleHandler.getInstance().removePairDevice();
                            }
                            // BaseEvent tag 402 is posted before changeUsingCar, so subscribers
                            // get it before the request starts.
                            EventBus.getDefault().post(new BaseEvent(402));
                            mViewModel.changeUsingCar(bean.getCarId());
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            // Title and message are set as each dialog view is bound, and the
                            // message includes the chosen car's nickname.
                            holder.setText(R.id.tv_tip, "提醒");
                            holder.setText(R.id.tv_content, "您当前选择的车辆是 " + bean.getCarNickName() + " 是否切确认切换");
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.changeNameCarChangeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The car to rename, from the row that raised the event.
                UserCarPageDataBean bean = mViewModel.changeNameCarChangeBeanEvent.get().getContentIfNotHandled();
                // nameStr starts as the current nickname, so a submit with no typing sends the
                // unchanged name.
                mViewModel.nameStr.set(bean.getCarNickName());
                // The rename dialog cannot be closed by back or an outside tap; only the cancel
                // icon or a valid submit closes it.
                PopupCompat.get()
                        .asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_name)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ActionBar.LayoutParams.MATCH_PARENT)
                        .height(ActionBar.LayoutParams.WRAP_CONTENT)
                        .dimAmount(.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // A null or empty name gets a toast, and the dialog stays open.
                            if (mViewModel.nameStr.get() == null || "".equals(mViewModel.nameStr.get())) {
                                VelritraToast.show(getActivity(), "请输入设备名称");
                                return;
                            }
                            pi.dismiss();
                            // The dialog closes before the update request, so it stays closed
                            // whatever the request returns.
                            mViewModel.updateCarInfo(bean.getCarId(), mViewModel.nameStr.get());
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "修改设备名称");
                            ClearableEditText et_nameText = holder.getView(R.id.et_name);
                            // The old nickname is only a hint, so the field starts empty, while
                            // nameStr still holds the old name until the user types.
                            et_nameText.setHint(mViewModel.nameStr.get());
                            et_nameText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Every edit copies the whole text into nameStr, so clearing
                                    // the field makes nameStr "" and submit then refuses it.
                                    mViewModel.nameStr.set(s.toString());
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.frameBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The car whose frame number is to be shown.
                UserCarPageDataBean bean = mViewModel.frameBeanEvent.get().getContentIfNotHandled();
                // Shows the frame number both as text and as a 500-pixel QR code made from the
                // same string.
                PopupCompat.get()
                        .asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_frame)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ActionBar.LayoutParams.MATCH_PARENT)
                        .height(ActionBar.LayoutParams.WRAP_CONTENT)
                        .dimAmount(.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_frame, "车架号：" + bean.getFrame());
                            ImageView imageView = holder.getView(R.id.iv_zxing);
                            // The QR code is created inside bindViewListener, so it is made each
                            // time the dialog view is bound.
                            imageView.setImageBitmap(QRCodeUtils.createQRCode(bean.getFrame(), 500));
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.delEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The car to unbind comes from userCarDelBean, not from an event wrapper like the
                // other dialogs use.
                UserCarPageDataBean bean = mViewModel.userCarDelBean.get();
                // Unbinding is gated by a four-character code: the user must type characters 3 to
                // 6 of unbindBean, which are the ones hidden in the prompt.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ActionBar.LayoutParams.MATCH_PARENT)
                        .height(ActionBar.LayoutParams.WRAP_CONTENT)
                        .dimAmount(.5f)
                        //默认点击返回、点击外部关闭
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // Submit does nothing until the entered code matches
                            // unbindBean.substring(3, 7); for an unbindBean of "12345678901" only
                            // "4567" goes through.
                            if (mViewModel.unbindBean.get().substring(3, 7) != mViewModel.editCodeBean.get() && !mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                return;
                            }
                            pi.dismiss();
                            // When isTelligence is "0", the model-type switch is skipped and
                            // unBind gets "0" as its last argument.
                            if (!StringUtils.isEmpty(bean.getIsTelligence()) && "0".equals(bean.getIsTelligence())) {
                                // The second argument is 1 for a car that is not shared and 2 for
                                // a shared one, and every unBind call below follows the same rule.
                                mViewModel.unBind(bean.getCarId(), !bean.getShareCarFlag() ? 1 : 2, "0");
                                return;
                            }
                            // Only the listed model types reach unBind; for any other type the
                            // dialog closes and no request is sent.
                            switch (bean.getModelType()) {
                                case 283:
                                case 7:
                                case 8:
                                case 10:
                                case 3:
                                case 14:
                                case 601:
                                    // For these types, unbinding the car in use first posts
                                    // BaseEvent tags 354 and 360; getUsing is null-checked because
                                    // it returns a boxed Boolean.
                                    if (bean.getUsing() != null && bean.getUsing()) {
                                        EventBus.getDefault().post(new BaseEvent(354));
                                        EventBus.getDefault().post(new BaseEvent(360));
                                    }
                                    mViewModel.unBind(bean.getCarId(), !bean.getShareCarFlag() ? 1 : 2, "1");
                                    break;
                                // Type 2 unbinds with "1" and posts no events.
                                case 2:
                                    mViewModel.unBind(bean.getCarId(), !bean.getShareCarFlag() ? 1 : 2, "1");
                                    break;
                                // Type 1 is handled the same way as type 2.
                                case 1:
                                    mViewModel.unBind(bean.getCarId(), !bean.getShareCarFlag() ? 1 : 2, "1");
                                    break;
                            }
                        })
                        .bindViewListener(holder -> {
                            // unbindBean must be at least 11 characters long or substring throws;
                            // "12345678901" is shown as 123****8901.
                            holder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                            TextView ivErro = holder.getView(R.id.tv_phone_tip_erro);
                            CodeEditWithStrokeHideText codeEditWithStrokeHideText = holder.getView(R.id.et_code);
                            TextView ivSubmit = holder.getView(R.id.tv_submit);
                            ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            codeEditWithStrokeHideText.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                                @Override
                                public void onTextFinish(CharSequence sequence, int position) {
                                    Log.d("zxuedt", "结束   ----------onTextFinish:  " + sequence.toString());
                                    // editCodeBean keeps the last finished entry so the submit
                                    // handler can check it again.
                                    mViewModel.editCodeBean.set(sequence.toString());
                                    // A wrong code shows the error text and keeps the
                                    // btn_click_bg_confirm_ background; a right code hides the
                                    // error and switches to btn_click_bg_confirm.
                                    if (mViewModel.unbindBean.get().substring(3, 7) != sequence.toString() && !sequence.toString().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                        ivErro.setVisibility(View.VISIBLE);
                                        ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                                    } else {
                                        ivErro.setVisibility(View.GONE);
                                        ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm));
                                    }
                                }
                            });


                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Called from onViewCreated, after onCreateView has set mBinding and mViewModel, which
     * everything here needs.
     */
    private void initView() {
        // Sets up a linear list with a spacing of 20 in color ceff0f5, using the RecyclerViewUtils
        // helper.
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvCar, 20, R.color.ceff0f5);
        garageV2Adapter = new GarageV2Adapter(getContext(), mViewModel);
        mBinding.rvCar.setAdapter(garageV2Adapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
        // Loads with whatever nowPageIndex the view model holds; the page-result callback then
        // replaces or appends based on it.
        mViewModel.userCarPage();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title-bar height and dark status-bar text come back after
        // another screen has changed them.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

    }
    /**
     * MAIN_ORDERED delivers events on the main thread in posting order, so view changes here are
     * made on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        // Only tags 113 and 641 are handled; other BaseEvent tags are ignored.
        switch (event.getTag()) {
            // Tag 113 reloads the list at the current page index.
            case 113:
                mViewModel.userCarPage();
                break;
            // Tag 641 carries a code string; it is passed through checkBarCode, and only a
            // non-empty result is used.
            case 641:
                String code = (String) event.getObject();
                LogUtil.i("zxug", "--------------------------------- code:" + code);
                // checkBarCode comes from the app's own StringUtils, written out in full to tell
                // it apart from the imported utilcode StringUtils.
                code = com.velritra.run.intelligence.model.util.StringUtils.checkBarCode(code);
                LogUtil.i("zxug", "--------------------------------- checkCode:" + code);
                // A valid code fills both the visible field and frameStr, so both hold the same
                // search value.
                if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(code)) {
                    mBinding.etName.setText(code);
                    mViewModel.frameStr.set(code);
                } else {
                    // A rejected code clears both values and shows a toast, so an old value is not
                    // left in place.
                    mBinding.etName.setText("");
                    mViewModel.frameStr.set("");
                    VelritraToast.show(getActivity(), "车架码错误");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreateView; after this, BaseEvent posts no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Moves to the next page before fetching; for example 2 becomes 3, and the result callback
     * then appends because the index is above 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // nowPageIndex holds an Integer, and the + 1 below unboxes it, so it must not be null
        // here.
        Integer nowPageIndex = mViewModel.nowPageIndex.get();
        mViewModel.nowPageIndex.set(nowPageIndex + 1);
        mViewModel.userCarPage();
    }

    /**
     * A refresh always goes back to page 1, so the result callback replaces the whole list instead
     * of appending.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.nowPageIndex.set(1);
        mViewModel.userCarPage();
    }

    /**
     * Run 100 ms after a search-type choice; it only sends message 1, and the dismiss itself
     * happens in handleMessage.
     */
    Runnable dissRunnable = new Runnable() {
        @Override
        public void run() {
            // Message.obtain reuses a pooled Message, so no new one is allocated each time.
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Bound to the looper of the thread that builds the fragment; field initializers run at
     * construction, so handler is set before dissRunnable can run.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on; any other what value is ignored.
            if (msg.what == 1) {
                // The popup is dismissed only if it still exists and is showing, so a toggle that
                // already closed it makes this step do nothing.
                if (loadPopup != null && loadPopup.getDelegate() != null && loadPopup.getDelegate().isShowing()) {
                    loadPopup.dismiss();
                }
            }
        }
    };
}
