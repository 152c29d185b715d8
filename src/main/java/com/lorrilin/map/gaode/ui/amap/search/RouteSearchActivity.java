/*
 * Route search screen where the user picks a travel mode (car, bike or motor) and a destination,
 * either from recent address history, from the home, company or collection shortcuts, or by
 * opening the address input screen. onCreate binds the views, fills the motor panels, registers
 * with EventBus, then asks the presenter for the settings and the first five histories. The
 * presenter answers through the RouteSearchContract.View callbacks implemented here. A chosen
 * destination is passed to presenter checkDistance, and on result code 1 the screen posts a sticky
 * InputCompleteEvent carrying that address and closes. currentViewType holds the selected mode and
 * drives click handling, motor gating and panel visibility.
 */
package com.lorrilin.map.gaode.ui.amap.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.EventShortcutRoutSearch;
import com.lorrilin.map.common.event.InputCompleteEvent;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.collection.CollectionActivity;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlaceActivity;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryWrapper;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputActivity;
import com.lorrilin.map.gaode.ui.amap.route.ClearHistoryEvent;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.util.ShowDialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteSearchActivity extends BaseActivity<RouteSearchPresenter> implements RouteSearchContract.View, OnItemClickListener {

    RecyclerView historyRecyclerView;
    private AddressHistoryAdapter historyAdapter;

    ImageView addPassPointIv;

    ConstraintLayout cl_motor_info_item;
    ConstraintLayout cl_motor_info;
    ConstraintLayout ll_empty_motor;
    TextView tv_motor_info;
    TextView tv_car_number_empty;
    TextView tv_driving_tip;
    TextView tv_motor_info_item;
    TextView tv_car_number_empty_item;
    TextView tv_driving_tip_item;
    RelativeLayout rl_navi_setting;
    Button bt_open;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, RouteSearchActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Filled by bindView in the fixed order car, bike, motor, so index 0, 1 and 2 are exactly the
     * positions showSetting picks for Car, Bike and Motor; reordering the adds in bindView would
     * highlight the wrong tab.
     */
    List<TextView> carTypeTvs = new ArrayList<>();

    @Override
    protected RouteSearchPresenter setPresenter() {
        return new RouteSearchPresenter();
    }

    /**
     * Read once while the activity object is constructed, before onCreate, from the page action's
     * stored car type; it is later overwritten only by the mode taps in onClick, which also
     * persist the new value through the presenter.
     */
    private int currentViewType = SQNavigationManage.getPageAction().getCarType().getType();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_route_search, null));
        bindView();
        setup();
        // Registering delivers any sticky InputCompleteEvent already posted straight to
        // onInputAddressComplete, which finishes this screen.
        EventBus.getDefault().register(this);
        mPresenter.checkSetting();
        // The first page is limited to five entries; the footer's more action asks for 100.
        mPresenter.queryHistories(5);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The success path in both showCheckDistanceResult methods already unregisters, so the
        // check avoids unregistering a second time.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the sticky event posted when an address has been entered, even if it was posted
     * before this screen registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInputAddressComplete(InputCompleteEvent event) {
        // Removing the sticky copy stops any later subscriber that registers from receiving the
        // same completion again.
        EventBus.getDefault().removeStickyEvent(InputCompleteEvent.class);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryClear(ClearHistoryEvent event) {
        // Clearing done from another screen reuses result code 1, which empties the list and sets
        // the adapter to End.
        showClearHistoriesResult(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 402 refreshes both motor panels; every other code is ignored.
        if (event.getCode() == 402) {
            refreshMotorInfo();
            refreshMotorExtraInfo();
        }
    }

    /**
     * The three mode taps store the type locally, persist it through the presenter and then call
     * checkSetting, whose showSetting callback redraws the tab highlight from currentViewType.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_home) {
            mPresenter.checkGoHome();
        } else if (id == R.id.ll_company_or_school) {
            mPresenter.checkGoToCompanyOrSchool();
        } else if (id == R.id.ll_collection) {
            CollectionActivity.start(this);
        } else if (id == R.id.tv_motor) {
            currentViewType = CarType.Motor.getType();
            mPresenter.setUserCarType(CarType.Motor.getType());
            mPresenter.checkSetting();
            refreshMotorExtraInfo();
        } else if (id == R.id.tv_car) {
            currentViewType = CarType.Car.getType();
            mPresenter.setUserCarType(CarType.Car.getType());
            refreshMotorExtraInfo();
            mPresenter.checkSetting();
        } else if (id == R.id.tv_bike) {
            currentViewType = CarType.Bike.getType();
            mPresenter.setUserCarType(CarType.Bike.getType());
            mPresenter.checkSetting();
            refreshMotorExtraInfo();
        } else if (id == R.id.rl_navi_setting) {
            SQNavigationManage.getPageAction().toNaviSetting(this);
        } else if (id == R.id.tv_start || id == R.id.tv_des || id == R.id.iv_exchange_des) {
            startInput(0);
        } else if (id == R.id.iv_add_pass_point) {
            startInput(4);
        } else if (id == R.id.cl_motor_info_item || id == R.id.cl_motor_info) {
            SQNavigationManage.getPageAction().toMotorInfo(this, false);
        } else if (id == R.id.bt_open) {
            SQNavigationManage.getPageAction().toMotorNavGoods(this);
        }
    }

    /**
     * Car and bike always open the input screen; motor mode opens it only while the motor
     * navigation account has not expired, otherwise it just shows the opening tip.
     */
    private void startInput(int openType){
        if(currentViewType!=CarType.Motor.getType())AddressInputActivity.start(this,openType,new ArrayList<>());
        else {
            if(SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()){
                showToast(getString(R.string.motor_nav_open_tip));
            }else {
                AddressInputActivity.start(this,openType,new ArrayList<>());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Same motor-expiry gate as startInput, so an expired motor account cannot route from
        // history either.
        if (currentViewType==CarType.Motor.getType()&&SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()){
            showToast(getString(R.string.motor_nav_open_tip));
            return;
        }
        // position indexes straight into the adapter's data list; the result comes back through
        // showCheckDistanceResult(int, AddressHistory).
        mPresenter.checkDistance(historyAdapter.getData().get(position).getHistory());
    }


    /**
     * Builds the list with a footer holding the clear and more actions; the adapter starts empty
     * in End state until the presenter delivers showHistories.
     */
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layoutManager);
        WeakReference<Context> context = new WeakReference<>(this);
        View foot = LayoutInflater.from(context.get()).inflate(R.layout.foot_clear_history, null);
        foot.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, the clear tap is ignored and no dialog is shown.
                if (historyAdapter == null || historyAdapter.getData().size() <= 0)
                    return;
                showClearHistoryDialog();
            }
        });
        foot.findViewById(R.id.tv_foot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前处于正常状态时，才进行下一页历史加载
                AddressHistoryAdapter.State currentState = historyAdapter.getState();
                // Only the Normal state loads more; any other state, such as End, ignores the tap
                // so repeated taps do not re-query.
                if (currentState != AddressHistoryAdapter.State.Normal) {
                    return;
                }
                //查看更多地址历史数据
                mPresenter.queryHistories(100);
            }
        });
        historyAdapter = new AddressHistoryAdapter(R.layout.item_address_history, new ArrayList<>());
        historyAdapter.setContextWeakReference(this);
        historyAdapter.setFootView(foot);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        historyAdapter.freshData(new ArrayList<>(), AddressHistoryAdapter.State.End);

    }


    @Override
    public void showSetting() {
        // The selected mode comes from currentViewType, not from the presenter's arguments, so
        // onClick must set it before checkSetting.
        CarType carType = CarType.get(currentViewType);
        // Via points are hidden for bike and shown for car and motor.
        addPassPointIv.setVisibility(carType==CarType.Bike?View.GONE:View.VISIBLE);
        if (carTypeTvs != null) {
            for (TextView textView : carTypeTvs) {
                // All tabs are first reset to the grey style so that only the matching tab ends up
                // blue with white text.
                textView.setBackgroundResource(R.drawable.bg_white_board_999999_12dp);
                textView.setTextColor(Color.parseColor("#999999"));
            }
            TextView selectTextView = null;
            switch (carType) {
                case Car:
                    selectTextView = carTypeTvs.get(0);
                    break;
                case Bike:
                    selectTextView = carTypeTvs.get(1);
                    break;
                case Motor:
                    selectTextView = carTypeTvs.get(2);
                    break;
            }
            if (selectTextView != null) {
                selectTextView.setBackgroundResource(R.drawable.bg_3976ff_12_dp);
                selectTextView.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void showHistories(List<AddressHistory> mAddressHistories, AddressHistoryAdapter.State nextState) {
        // A null list is replaced by an empty one so the adapter always receives a list.
        if (mAddressHistories == null) {
            mAddressHistories = new ArrayList<>();
        }
        historyAdapter.freshData(mAddressHistories, nextState);
    }

    @Override
    public void showClearHistoriesResult(int msgCode) {
        // Only code 1, success, is handled, and it empties the list and sets End; other codes
        // leave the list unchanged.
        switch (msgCode) {
            case 1:
                historyAdapter.freshData(new ArrayList<>(), AddressHistoryAdapter.State.End);
                break;
        }
    }

    @Override
    public void goToSpecialAddress(int addressType, SpecialAddress specialAddress) {
        // A saved home or company address goes straight to the distance check; a missing one opens
        // the screen to add that place type.
        if (specialAddress != null) {
            mPresenter.checkDistance(specialAddress);

        } else {
            AddFrequentPlaceActivity.start(this, addressType);
        }
    }

    @Override
    public void showClearHistoryDialog() {
        ShowDialogUtil.showClearHistoryDialog(this, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearAddressHistory();
            }
        });
    }

    @Override
    public void showCheckDistanceResult(int msgCode, AddressHistory history) {
        // Result codes: 3 means the location could not be obtained, 2 means start and destination
        // are the same, 1 means the address can be used.
        if (msgCode == 3) {
            Toasty.show(this,getString( R.string.failed_to_get_location_information));
        } else if (msgCode == 2) {
            Toasty.show(this,getString( R.string.start_can_not_equals_end));
        } else if (msgCode == 1) {
            // Unregistering before postSticky keeps the sticky event from being delivered back
            // here, where onInputAddressComplete would remove it before other subscribers see it.
            EventBus.getDefault().unregister(this);
            // The address is wrapped as AddressInput type 2 with name, address and lat/lng copied
            // from the history row; the first and third event arguments are left null.
            EventBus.getDefault().postSticky(new InputCompleteEvent(null, new AddressInput(2, history.getName(), history.getAddress(), new LatLng(history.getLat(), history.getLng())), null));
            finish();
        }
    }


    @Override
    public void showCheckDistanceResult(int msgCode, SpecialAddress address) {
        if (msgCode == 3) {
            Toasty.show(this,getString( R.string.failed_to_get_location_information));
        } else if (msgCode == 2) {
            Toasty.show(this,getString( R.string.start_can_not_equals_end));
        } else if (msgCode == 1) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().postSticky(new InputCompleteEvent(null, new AddressInput(2, address.getName(), address.getAddress(), new LatLng(address.getLat(), address.getLng())), null));
            // Unlike the history variant, a shortcut address also posts EventShortcutRoutSearch
            // when no MyAmapRouteActivity exists.
            if (!SQNavigationManage.getPageAction().isActivityExist(MyAmapRouteActivity.class))
                EventBus.getDefault().post(new EventShortcutRoutSearch());
            finish();
        }
    }


    /**
     * Must run before setup, because the refresh methods write to the views bound here;
     * initRecyclerView is called at the end, once historyRecyclerView has been found.
     */
    private void bindView() {
        addPassPointIv = findViewById(R.id.iv_add_pass_point);
        historyRecyclerView = findViewById(R.id.recyclerview_history);
        cl_motor_info_item = findViewById(R.id.cl_motor_info_item);
        cl_motor_info = findViewById(R.id.cl_motor_info);
        ll_empty_motor = findViewById(R.id.ll_empty_motor);
        tv_motor_info = findViewById(R.id.tv_motor_info);
        tv_car_number_empty = findViewById(R.id.tv_car_number_empty);
        tv_driving_tip = findViewById(R.id.tv_driving_tip);
        tv_motor_info_item = findViewById(R.id.tv_motor_info_item);
        tv_car_number_empty_item = findViewById(R.id.tv_car_number_empty_item);
        tv_driving_tip_item = findViewById(R.id.tv_driving_tip_item);
        rl_navi_setting = findViewById(R.id.rl_navi_setting);
        bt_open = findViewById(R.id.bt_open);
        carTypeTvs.add((TextView) findViewById(R.id.tv_car));
        carTypeTvs.add((TextView) findViewById(R.id.tv_bike));
        carTypeTvs.add((TextView) findViewById(R.id.tv_motor));

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_navi_setting).setOnClickListener(this);
        findViewById(R.id.iv_add_pass_point).setOnClickListener(this);
        findViewById(R.id.ll_company_or_school).setOnClickListener(this);
        findViewById(R.id.tv_motor).setOnClickListener(this);
        findViewById(R.id.tv_car).setOnClickListener(this);
        findViewById(R.id.tv_bike).setOnClickListener(this);
        findViewById(R.id.tv_des).setOnClickListener(this);
        findViewById(R.id.tv_start).setOnClickListener(this);
        findViewById(R.id.ll_collection).setOnClickListener(this);
        findViewById(R.id.ll_home).setOnClickListener(this);
        findViewById(R.id.iv_exchange_des).setOnClickListener(this);
        findViewById(R.id.ll_empty_motor).setOnClickListener(this);
        findViewById(R.id.cl_motor_info_item).setOnClickListener(this);
        findViewById(R.id.cl_motor_info).setOnClickListener(this);
        findViewById(R.id.bt_open).setOnClickListener(this);
        initRecyclerView();
        // When motor navigation is disabled only the motor tab is hidden; currentViewType is not
        // changed here.
        if (!SQNavigationManage.getPageAction().motorNavEnabled()) {
            findViewById(R.id.tv_motor).setVisibility(View.GONE);
        }
    }

    /**
     * Fills both motor panels from the current car info and selected mode before the presenter
     * answers.
     */
    private void setup() {
        refreshMotorInfo();
        refreshMotorExtraInfo();
    }

    /**
     * The header and item panels are kept as matching pairs: with car info both show the card and
     * the driving tip, without it both show the default label and the empty-plate hint.
     */
    private void refreshMotorInfo() {
        //更新摩托车的名称
        CarInfo motorInfo = SQNavigationManage.getPageAction().getCarInfo();
        if (motorInfo != null) {
            tv_motor_info.setText(motorInfo.getCard());
            tv_car_number_empty.setVisibility(View.GONE);
            tv_driving_tip.setVisibility(View.VISIBLE);
            tv_motor_info_item.setText(motorInfo.getCard());
            tv_car_number_empty_item.setVisibility(View.GONE);
            tv_driving_tip_item.setVisibility(View.VISIBLE);
        } else {
            tv_motor_info.setText(R.string.motorcycle_navi);
            tv_motor_info_item.setText(R.string.motorcycle_navi);
            tv_car_number_empty.setVisibility(View.VISIBLE);
            tv_driving_tip.setVisibility(View.GONE);
            tv_car_number_empty_item.setVisibility(View.VISIBLE);
            tv_driving_tip_item.setVisibility(View.GONE);
        }
    }

    private void refreshMotorExtraInfo() {
        //摩托车未开通导航显示 摩托车信息可以修改
        switch (CarType.get(currentViewType)) {
            case Car:
            case Bike:
                ll_empty_motor.setVisibility(View.GONE);
                cl_motor_info_item.setVisibility(View.GONE);

                break;
            case Motor:
                if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
                    ll_empty_motor.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_motor.setVisibility(View.GONE);
                }
                cl_motor_info_item.setVisibility(View.VISIBLE);

                break;
        }
    }
}
