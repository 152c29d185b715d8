/*
 * Battery information home screen with pull-to-refresh, a change-battery button and two help
 * dialogs, bound to a BatteryInformationViewModel. The header line and the button's visibility
 * come from the car control info in PrefsUtil, while battery data and weather go through the view
 * model. EventBus closes the loop: a view-model Event tagged 1001 ends the refresh spinner, and a
 * BaseEvent tagged 69 redraws the header and reloads battery data.
 */
package com.velritra.run.intelligence.model.mine_battery_information.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityBatteryInformationBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.BatteryCycleHelpDialogFragment;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.BatteryScoreHelpDialogFragment;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电池信息首页
 */
public class BatteryInformationActivity extends BaseActivityNew implements OnRefreshListener {
    private ActivityBatteryInformationBinding mBinding;
    private BatteryInformationViewModel mViewModel;
    /**
     * Alias of mBinding.btnChangeBattery; stays null until initView runs.
     */
    private Button mChangeBatteryBtn = null;// 更换电池
    /**
     * Each help dialog is created on its first tap and then reused, so later taps show the same
     * instance.
     */
    private BatteryCycleHelpDialogFragment mBatteryCycleHelpDialogFragment = null;
    private BatteryScoreHelpDialogFragment mBatteryScoreHelpDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and ViewModel are built before super.onCreate so they already exist for anything
        // the base call sets off; init and setEventListener both dereference mBinding.
        mBinding = (ActivityBatteryInformationBinding) DataBindingUtil.setContentView(this, R.layout.activity_battery_information);
        mViewModel = new ViewModelProvider(this).get(BatteryInformationViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Tag 1001 is the only tag handled here. It closes the pull-to-refresh opened in onRefresh,
     * and every other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(BatteryInformationViewModel.Event event) {
        if (event.getTag() == 1001) {
            mBinding.srlList.finishRefresh();
        }
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
                finish();
            }
        });
        mBinding.btnChangeBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second quick tap on the same view id is dropped, so one press launches the
                // replacement screen once.
                if (DoubleClickUtils.isFastDoubleClick(R.id.btn_change_battery))
                    return;
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.isFromBatteryInfoPage = true;
                //跳转到电池更换页面
                ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, intentMsg);
            }
        });
        //电池评分 帮助
        mBinding.ivBatteryScoreHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_battery_score_help))
                    return;
                // The isVisible check stops a second tap from showing the dialog while it is on
                // screen. showNow commits immediately rather than queueing the transaction.
                if (mBatteryScoreHelpDialogFragment == null) {
                    mBatteryScoreHelpDialogFragment = new BatteryScoreHelpDialogFragment();
                }
                if (!mBatteryScoreHelpDialogFragment.isVisible()) {
                    mBatteryScoreHelpDialogFragment.showNow(getSupportFragmentManager(),
                            "BatteryScoreHelpDialogFragment");
                }
            }
        });
        //电池循环次数 帮助
        mBinding.ivCyclesHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_cycles_help))
                    return;
                if (mBatteryCycleHelpDialogFragment == null) {
                    mBatteryCycleHelpDialogFragment = new BatteryCycleHelpDialogFragment();
                }
                if (!mBatteryCycleHelpDialogFragment.isVisible()) {
                    mBatteryCycleHelpDialogFragment.showNow(getSupportFragmentManager(),
                            "BatteryCycleHelpDialogFragment");
                }
            }
        });


    }

    public static BatteryInformationActivity getInstance() {
        return new BatteryInformationActivity();
    }

    private void initView() {
        // Registers this activity as the refresh listener, so a pull calls onRefresh.
        mBinding.srlList.setOnRefreshListener(this);

        mChangeBatteryBtn = mBinding.btnChangeBattery;


        // With no saved car info, the button keeps its layout visibility and the header text stays
        // unfilled.
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean != null) {
            String shareCarFlag = carControlInfoBean.getShareCarFlag();//是否是共享车
            if (shareCarFlag != null) {
                // Boolean.valueOf is true only for "true", ignoring case, so "false" or any other
                // non-null text such as "0" shows the button. Nothing here ever hides it.
                if (!Boolean.valueOf(shareCarFlag)) {
                    mChangeBatteryBtn.setVisibility(View.VISIBLE);
                }
            }

            fillBatteryTopText(carControlInfoBean);
        }


    }

    /**
     * 填充电池数据
     */
    private void fillBatteryTopText(CarControlInfoBean carControlInfoBean) {

        String batteryType = carControlInfoBean.getBatteryTypeLabel();//电池类型
        String specificatin = carControlInfoBean.getBatterySpecLabel();//电池规格
        String installDate = carControlInfoBean.getBatteryBindDate();//绑定日期

        // The three labels are joined with single spaces into one format argument: type "T", spec
        // "S" and date "D" become "T S D". A null label appears as the text "null".
        @SuppressLint("StringFormatMatches") String batteryTopText = String.format(getString(R.string.tv_battery_top_info),
                batteryType + " " + specificatin + " " + installDate);
        mBinding.tvBatteryTopInfo.setText(batteryTopText);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Re-reads the stored car info before redrawing the header, then reloads battery data.
        // MAIN_ORDERED queues delivery on the main thread.
        if (baseEvent.getTag() == 69) {
            CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
            if (carControlInfoBean != null) {
                fillBatteryTopText(carControlInfoBean);
            }
            mViewModel.getBatteryInfoData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The battery reload always starts, even when the weather query below is skipped.
        mViewModel.getBatteryInfoData();

        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        // The empty check also keeps temp at least 1, so the substring end index is never
        // negative.
        if (carControlInfoBean == null || carControlInfoBean.getCityAddress() == null
                || carControlInfoBean.getCityAddress().isEmpty())
            return;
        int temp = 0;
        temp = carControlInfoBean.getCityAddress().length();

        // Drops the last character: "ABC" is sent as "AB", and a one-character address becomes an
        // empty string.
        String cityAddressName = carControlInfoBean.getCityAddress().substring(0, temp - 1);

        mViewModel.querryWeather(cityAddressName);

    }


}
