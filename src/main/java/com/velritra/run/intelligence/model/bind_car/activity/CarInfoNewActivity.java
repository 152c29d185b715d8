/*
 * Shows the details of a scanned car and lets the user bind it to their account. onCreate reads
 * the IntentMsg extra and keeps only the text after the last "=" of the scanned code. init asks
 * CarInfoNewActivityHandler for the car with that code and fills the page. The bind button runs a
 * chain of checks on the fetched bean before bindCar sends the bind request. carInfoBean is the
 * state these steps share: the info callback sets it, the click handler reads and changes it, and
 * the bind callbacks read it.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlatec.util.DialogFragmentUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseNewActivity;
import com.velritra.run.intelligence.databinding.ActivityCarUnBindBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.handler.CarInfoNewActivityHandler;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.comm.commUtil;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.dialog.DialogBindRepeat;
import com.velritra.run.intelligence.view.dialog.DialogTCTips;
import com.velritra.run.intelligence.view.dialog.DialogTipsBindOtherStore;
import com.velritra.run.intelligence.view.dialog.DialogTipsIntelligence;
import com.velritra.run.intelligence.view.dialog.DialogUserTips;

import java.lang.ref.WeakReference;

// 扫码绑定车辆信息
public class CarInfoNewActivity extends BaseNewActivity {
    /**
     * Alias of this, used as the context for toasts and dialogs inside the click lambdas.
     */
    private Activity mActivity;
    /**
     * Stays "" when no IntentMsg extra arrives; becomes null if the extra carries a null
     * bindCarCodeStr.
     */
    private String carCode = "";
    private IntentMsg intentMsg;
    /**
     * Null until the getCarInfo callback delivers a result; every use in the click handler checks
     * for null first.
     */
    private CarInfoBean carInfoBean;

    private CarInfoNewActivityHandler carInfoNewActivityHandler = new CarInfoNewActivityHandler();
    private ActivityCarUnBindBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = ActivityCarUnBindBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The handler gets only weak references, so it does not keep this activity or its views
        // reachable.
        carInfoNewActivityHandler.bindActivity(new WeakReference<>(this), new WeakReference<>(mBinding));
        //接受值
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            carCode = intentMsg.bindCarCodeStr;
        }
        // Keeps the part after the last "=": "id=ABC123" becomes "ABC123". A code without "=" is
        // used whole, and a null code is skipped by the null check.
        if (carCode != null && carCode.lastIndexOf("=") != -1) {
            carCode = carCode.substring(carCode.lastIndexOf("=") + 1);
        }
    }

    @Override
    public void init() {
        mBinding.iHeader.tvTabTitle.setText(getString(R.string.msg_car_info));
        carInfoNewActivityHandler.getCarInfo(new commUtil.ITodo() {
            @Override
            public void todo(Context context, ViewBinding binding, Object object) {
                // Results that arrive with any other binding type are ignored.
                if (binding instanceof ActivityCarUnBindBinding) {
                    ActivityCarUnBindBinding mb = (ActivityCarUnBindBinding) binding;
                    // 业务处理，获取数据
                    carInfoBean = (CarInfoBean) object;
                    // 如果carInfoBean.getIsTelligence()==0，即为非智能车，需要弹出对话框提示
                    if (carInfoBean != null && "0".equals(carInfoBean.getIsTelligence())) {
                        setUnEnable();
                        DialogTipsIntelligence dialogTipsIntelligence = new DialogTipsIntelligence(CarInfoNewActivity.this);
                        dialogTipsIntelligence.show(getSupportFragmentManager());
                    } else if (carInfoBean != null && StringUtils.isEmpty(carInfoBean.getCarName())) {
                        setUnEnable();
                    } else {
                        setEnable();
                    }
                    // The image is center-cropped, and the placeholder drawable is shown if
                    // loading fails.
                    RequestOptions options = RequestOptions.centerCropTransform();
                    Glide.with(CarInfoNewActivity.this)
                            .load(carInfoBean.getImage()).error(R.mipmap.ic_car_placeholder)
                            .apply(options).into(mb.ivCarInfo);
                    // Each field falls back to "暂无" when its value is empty according to the app's
                    // own StringUtils, not the blankj one used above.
                    mb.yfCarUnBindProductColor.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getColor()) ? carInfoBean.getColor() : "暂无");
                    mb.yfCarUnBindProductCode.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getCoding()) ? carInfoBean.getCoding() : "暂无");
                    mb.yfCarUnBindProductName.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getCarName()) ? carInfoBean.getCarName() : "暂无");
                    mb.yfCarUnBindProductModel.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getModel()) ? carInfoBean.getModel() : "暂无");
                    mb.yfCarUnBindProductFrameNumber.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getFrame()) ? carInfoBean.getFrame() : "暂无");
                    mb.yfCarUnBindProductMotorNumber.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getMotor()) ? carInfoBean.getMotor() : "暂无");
                    mb.yfCarUnBindProductSerialNumber.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getSerial()) ? carInfoBean.getSerial() : "暂无");
                    mb.yfCarUnBindProductSize.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getSpecifications()) ? carInfoBean.getSpecifications() : "暂无");
                    mb.yfCarUnBindProductMain.setValue(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carInfoBean.getCarDesc()) ? carInfoBean.getCarDesc() : "暂无");
                }
            }
        }, carCode);
    }

    @Override
    public void setEventListener() {
        mBinding.iHeader.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Checks run in a fixed order and the first failing one returns: the IMEI match in the
        // perfect flow, then a missing IMEI, then phone ownership and status. Only after those
        // checks does bindCar run.
        mBinding.btnBindCar.setOnClickListener(v -> {
            String account = PrefsUtil.getAccount();
            // In the perfect flow, the car's IMEI must be empty or equal to the stored
            // controller's IMEI. The bean then takes the stored IMEI and carId, so the empty-IMEI
            // check below fires only if the stored IMEI is empty.
            if (carInfoBean != null && getIntent().getBooleanExtra("isFromPerfect", false)) {
                if (!StringUtils.isEmpty(carInfoBean.getImei()) && !PrefsUtil.getCarControlInfo().getImei().equals(carInfoBean.getImei())) {
                    Util.showToast(mActivity, "当前设备不支持绑定");
                    return;
                }
                carInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                carInfoBean.setCarId(PrefsUtil.getCarControlInfo().getCarId());
                carInfoBean.setPerfectStatus("1");
                carInfoBean.setLackImeiStatus("1");
            }
            // With no IMEI the bind is not sent. OK stores the bean, opens BindScanImeiActivity
            // with fromType "1" and closes this screen; the close icon only dismisses the dialog.
            if (carInfoBean != null && StringUtils.isEmpty(carInfoBean.getImei())) {
                DialogFragmentUtil.getInstance()
                        .setLayoutId(R.layout.dialog_bind_car_tips)
                        .setIView(new DialogFragmentUtil.IView() {
                            @Override
                            public void setView(View view, AppCompatDialogFragment dialogFragment) {
                                view.findViewById(R.id.tv_ok).setOnClickListener(view2 -> {
                                    // The stored bean is cleared first, then overwritten with the
                                    // current one.
                                    PrefsUtil.saveCarInfoBean(null);
                                    PrefsUtil.saveCarInfoBean(carInfoBean);
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.bindCarInfoBean = carInfoBean;
                                    intentMsg.fromType = "1";
                                    ActivityUtils.launchActivity(CarInfoNewActivity.this, BindScanImeiActivity.class, intentMsg);
                                    dialogFragment.dismiss();
                                    finish();
                                });
                                view.findViewById(R.id.iv_close).setOnClickListener(view2 -> dialogFragment.dismiss());
                            }
                        })
                        .show(getSupportFragmentManager(), null);
                return;
            }
            // A non-empty phone is compared with the logged-in account. A different phone shows
            // the other-store dialog with the store's phone. The same account with status "1"
            // shows DialogTCTips. Otherwise the bind goes ahead, as it also does when the phone is
            // empty.
            if (carInfoBean != null && !StringUtils.isEmpty(carInfoBean.getPhone())) {
                setUnEnable();
                if (!StringUtils.isEmpty(carInfoBean.getPhone()) && !account.equals(carInfoBean.getPhone())) {
                    setUnEnable();
                    DialogTipsBindOtherStore myDialog = new DialogTipsBindOtherStore(mActivity, carInfoBean.getStorePhone());
                    myDialog.show(getSupportFragmentManager());
                    return;
                }
                if ("1".equals(carInfoBean.getStatus())) {
                    setUnEnable();
                    DialogTCTips dialogTCTips = new DialogTCTips(mActivity, carInfoBean.getStorePhone());
                    dialogTCTips.show(getSupportFragmentManager());
                    return;
                }
                setEnable();
                bindCar();
            } else {
                setEnable();
                bindCar();
            }
        });
    }

    /**
     * Shows loading and sends the current carInfoBean. Each of the three callbacks hides loading
     * first.
     */
    void bindCar() {
        showLoading();
        carInfoNewActivityHandler.bindCar(new CarInfoNewActivityHandler.ICarInfoNewActivityHandler() {
            @Override
            public void bindSuccessEvent(Context context, ViewBinding binding, BikeBindBean bean) {
                hideLoading();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = bean.getCarName();
                ActivityUtils.launchActivity(CarInfoNewActivity.this, CarInfoBindSuccessActivity.class, intentMsg);
                finish();
            }

            @Override
            public void bindFailEvent(Context context, ViewBinding binding, BikeBindBean bean) {
                hideLoading();
                if (carInfoBean == null) return;
                if (StringUtils.isEmpty(carInfoBean.getStorePhone())) {
                    new DialogUserTips(CarInfoNewActivity.this, "").show(CarInfoNewActivity.this.getSupportFragmentManager());
                } else {
                    String phone = carInfoBean.getStorePhone();
                    DialogTipsBindOtherStore myDialog = new DialogTipsBindOtherStore(CarInfoNewActivity.this, phone);
                    myDialog.show(CarInfoNewActivity.this.getSupportFragmentManager());
                }
                setUnEnable();
            }

            @Override
            public void bindFailSelfEvent(Context context, ViewBinding binding, BikeBindBean bean) {
                // Shows the repeat-binding dialog and disables the button.
                hideLoading();
                new DialogBindRepeat(CarInfoNewActivity.this).show(CarInfoNewActivity.this.getSupportFragmentManager());
                setUnEnable();
            }
        }, carInfoBean);
    }

    /**
     * Changes the enabled flag and the background together, so the button's look matches whether
     * it can be clicked.
     */
    void setUnEnable() {
        mBinding.btnBindCar.setEnabled(false);
        mBinding.btnBindCar.setBackground(getResources().getDrawable(R.drawable.shape_corner25_pink_button_unenable));
    }

    void setEnable() {
        mBinding.btnBindCar.setEnabled(true);
        mBinding.btnBindCar.setBackground(getResources().getDrawable(R.drawable.shape_corner25_pink_button));
    }
}
