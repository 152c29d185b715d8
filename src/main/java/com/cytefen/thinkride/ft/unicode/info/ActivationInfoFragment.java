/*
 * Shows the device about to be activated and leads either to activation or to its instruction
 * page. afterSetPresenter asks the presenter for device data by IMEI when the host activity has
 * one, and by MAC otherwise. onFormResult and the VehicleInfo EventBus event take the results, and
 * the event is accepted only for the host's MAC. The guide link needs the form value: while it is
 * still 0, a click fetches it first and onFormResult replays the click.
 */
package com.cytefen.thinkride.ft.unicode.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivationInfoPresenter;
import unnamed.GuideUrls;
import unnamed.LoginUtil;
import unnamed.ThinkRideApp;
import unnamed.VehicleInfo;

/**
 * 首次激活Fragment
 */
public class ActivationInfoFragment extends BaseFragment<ActivationInfoPresenter> {

    public TextView deviceNameText;
    public ImageView coverImage;
    public TextView guideText;
    public QMUIRoundButton activeButton;
    public View divider;
    /**
     * Product form used to build the instruction URL. A value of 0 means not known yet, and a -1
     * result is never stored.
     */
    public int form;
    /**
     * Set when a guide click triggered the fetch, so onFormResult knows to replay that click.
     */
    public boolean pendingFormLoad;
    public TextView imeiText;

    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View v) {
        divider = v.findViewById(R.id.v_line);
        coverImage = v.findViewById(R.id.cover_iv);
        guideText = v.findViewById(R.id.guide_tv);
        activeButton = v.findViewById(R.id.to_active_tv);
        deviceNameText = v.findViewById(R.id.device_name_tv);
        imeiText = v.findViewById(R.id.tv_imei);
        v.findViewById(R.id.v_line).setOnClickListener(this);
        v.findViewById(R.id.guide_tv).setOnClickListener(this);
        v.findViewById(R.id.to_active_tv).setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_first_activation;
    }

    @Override
    public ActivationInfoPresenter setPresenter() {
        return new ActivationInfoPresenter();
    }

    @Override
    public void initView() {
        // The check avoids a second registration, which EventBus rejects with an exception, when
        // the view is built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void afterSetPresenter() {
        LogWrapper.e(TAG, "afterSetPresenter");
        // With no IMEI, the device is looked up by MAC and the IMEI line is hidden.
        if (TextUtils.isEmpty(getUnicodeActivity().getImei())) {
            mPresenter.showDevice(getUnicodeActivity().getMac());
            imeiText.setVisibility(View.GONE);
        } else {
            imeiText.setText(getString(R.string.imei_code, getUnicodeActivity().getImei()));
            mPresenter.showDeviceDetail(getUnicodeActivity().getImei());
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.to_active_tv) {//激活按钮
            onActiveClicked();
        } else if (viewId == R.id.guide_tv || viewId == R.id.v_line) {
            // Form unknown: show a loading message and rerun the device lookup. onFormResult opens
            // the page once it gets a positive form.
            if (form == 0) {
                pendingFormLoad = true;
                showLoading("获取产品信息中...");
                afterSetPresenter();
            } else {
                ThinkRideApp.toProtocol(getActivity(), 17, GuideUrls.getInstructionPageUrl(getActivity(), form), false, null);
            }
        }
    }

    public void onActiveClicked() {
        // Activation needs a logged-in user; otherwise the login screen opens and nothing else
        // happens.
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        ((UnicodeActivity) getActivity()).showFragment(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoReady(VehicleInfo vehicleInfo) {
        // Events for other devices are ignored. Only a car id equal to the host's MAC updates the
        // header.
        if (TextUtils.equals(getUnicodeActivity().getMac(), vehicleInfo.getCarId())) {
            showDeviceInfo(vehicleInfo.getCarBrand(), vehicleInfo.getCarSeries(), vehicleInfo.getCarName());
        }
    }

    public void onFormResult(int form) {
        LogWrapper.e(TAG, "form = " + form);
        // Example: a guide click with form 0 sets pendingFormLoad, and onFormResult(5) stores 5
        // and calls handleClick(guideText), which now opens the page for form 5. A -1 result shows
        // a toast and leaves form unchanged, and a 0 result just clears the flag.
        if (form == -1) {
            Toasty.show(getActivity(), "获取设备信息失败！");
        } else {
            this.form = form;
        }
        if (pendingFormLoad && form > 0) {
            handleClick(guideText);
        }
        pendingFormLoad = false;
        hideLoading();
    }

    public void showDeviceInfo(String name, String model, String cover) {
        LogWrapper.e(TAG, "name = " + name + ",model = " + model);
        deviceNameText.setText(name + " " + model);
        loadCover(cover);
    }

    public final UnicodeActivity getUnicodeActivity() {
        return (UnicodeActivity) getActivity();
    }

    public final void loadCover(String cover) {
        // Shows a placeholder while loading and a failure image on error. DiskCacheStrategy.ALL
        // caches both the fetched data and the decoded result.
        Glide.with(getActivity())
                .load(cover)
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(coverImage);
    }

}
