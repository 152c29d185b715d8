package com.velritra.run.intelligence.model.home.fragment;
import android.Manifest;
import android.os.Build;
import android.view.Gravity;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener;

import pub.devrel.easypermissions.EasyPermissions;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private FragmentControlBinding mBinding;

    private HomeViewModel mHomeViewModel;

    String[] mLocationPerm = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    String[] mLocationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    Popup<DialogDelegate> livePup = null;

    private ControlViewModel mViewModel;

    private SQDeviceInfoListener mothodSqDeviceInfoListener;

    @Override
    public void onStop() {
        super.onStop();
        // sQLogin is a boxed Boolean and is unboxed here and in onResume, so it must be assigned
        // before the first onResume. This removal pairs with the add at the end of onResume under
        // the same check.
        if (sQLogin) {
            SQSdk.getSQInterfaceOperator().removeSQDeviceInfoListener(mothodSqDeviceInfoListener());
        }
    }

    Boolean sQLogin;

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapLocation.onResume();
        // Bluetooth models reset their connection state when Bluetooth is off;
        // the SQ model stops here until the required permissions are granted.
        switch (ControlTypeUtil.getCurrModelType()) {
            case 3:
            case 7:
            case 10:
            case 14:
            case 601:
                // Only the Bluetooth-off case is handled; otherwise the state is left as it was.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    mViewModel.bbBleConnectState.set(-1);
                }
                break;
            case 8:
            case 283:
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    mViewModel.qgjBleConnectState.set(-1);
                }
                break;
            case 2:
                // From Android 12 (S), Bluetooth scanning and connecting need the runtime
                // permissions BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Earlier versions only need
                // fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        //未开启定位权限
                        if (mHomeViewModel.isHasLocationQgj.get()) {
                            mHomeViewModel.isHasLocationQgj.set(false);
                            PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_pup_bottom_call_phone)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(10000)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                        // The result comes back to this fragment under request
                                        // code 324.
                                        requestPermissions(mLocationPerms, 324);
                                        pi.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                        holder.setText(R.id.tv_cancel, "取消");
                                        holder.setText(R.id.tv_submit, "确认");
                                    }).create().show();
                        }
                        // Leaving here skips resumeTime, refreshUI and the SQ listener
                        // registration while permissions are missing, though onStop still attempts
                        // the removal.
                        return;
                    }
                } else {

                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        //未开启定位权限
                        if (mHomeViewModel.isHasLocationQgj.get()) {
                            mHomeViewModel.isHasLocationQgj.set(false);
                            PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_pup_bottom_call_phone)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(10000)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                        requestPermissions(mLocationPerm, 324);
                                        pi.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_content,"");
                                        holder.setText(R.id.tv_cancel, "取消");
                                        holder.setText(R.id.tv_submit, "确认");
                                    }).create().show();
                        }
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Recorded only on resumes that get past the permission check.
        mViewModel.resumeTime.set(System.currentTimeMillis());
        LogUtil.i("velritra_control_fragment", "onHiddenChanged ------------------ mViewModel.hidden.get():" + mViewModel.hidden.get());
        // A fragment hidden with hide() still receives onResume, so the UI is refreshed only while
        // it is visible, based on the state tracked in onHiddenChanged.
        if (!mViewModel.hidden.get()) {
            refreshUI();
        }

        if (sQLogin) {
            SQSdk.getSQInterfaceOperator().addSQDeviceInfoListener(mothodSqDeviceInfoListener());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("velritra_control_fragment", "onHiddenChanged C ------------------ hidden:" + hidden);
        // Kept in the view model so that onResume can tell whether the fragment is visible.
        mViewModel.hidden.set(hidden);
        if (hidden) {
             // Dismissed only when the popup exists and is showing, so a hidden fragment leaves no
             // dialog on screen.
             if (livePup != null && livePup.getDelegate() != null
                    && livePup.getDelegate().isShowing()) {
                livePup.dismiss();
            }
        }
    }
}
