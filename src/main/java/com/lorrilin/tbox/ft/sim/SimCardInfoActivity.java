/*
 * Shows one SIM card's data usage, expiry and buyable packages, and lets the user buy renewal,
 * top-up, SMS or service packs. onCreate looks up the card in SimCardManager by tuc and works out
 * whether the device counts as a TBox with central control. It then binds views and either shows
 * the cached card or loads it through requestSim. The package sections are filled by
 * showRenewList, showSuperpositionList, onSmsPackageData and onSmartServicePackage. mSimCard is
 * the shared state every buy handler checks through checkData, and each buy tap runs status checks
 * before creating an overseas order or opening the shop page with the package as JSON.
 */
package com.lorrilin.tbox.ft.sim;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.data.entity.tbox.SmartServicePackInfo;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.sim.bean.SimPackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmartServicePackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimArrearsSoonDialog;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimCreateOrderFailDialog;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimExpiredDialog;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimLogoutDialog;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimRenewDisableDialog;
import com.lorrilin.tbox.ft.sim.cardInfo.dialog.SimSuperpositionDisableDialog;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.ft.sim.manager.SimInfoListener;
import com.lorrilin.tbox.ft.sim.overseas.OverseasBuySim;
import com.lorrilin.tbox.ft.sim.renew.SimRenewAdapter;
import com.lorrilin.tbox.ft.sim.smartservicepack.SmartServicePackDetailItemView;
import com.lorrilin.tbox.ft.sim.smartservicepack.SmartServicePackIntroItemView;
import com.lorrilin.tbox.ft.sim.smartservicepack.SmsPackageItemView;
import com.lorrilin.tbox.ft.sim.superposition.SuperpositionAdapter;
import com.lorrilin.tbox.util.CacheUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：SIM卡信息页面
 */
public class SimCardInfoActivity extends BaseActivity<SimCardInfoPresenter> implements SimCardInfoContract.View {

    private static final String TAG = SimCardInfoActivity.class.getSimpleName();

    /**
     * Null until SimCardManager has cached the card for tuc; every handler that reads it goes
     * through checkData or a null check first.
     */
    private SimCard mSimCard; // sim卡

    /**
     * Set by openRenewDetail and cleared by closeRenewDetail, so it is non-null only while the
     * renew detail panel is open; the renew buy button reads it.
     */
    private SimPackage mCurrentSimRenew; // 当前选中sim直充套餐
    /**
     * Same life cycle as mCurrentSimRenew, but for the top-up detail panel and its buy button.
     */
    private SimPackage mCurrentFlowSuperposition; // 当前选中流量叠加套餐

    QMUITopBarLayout topBar;
    private TextView titleTv;
    private TextView cardNumTv;
    private TextView finalDateTv;
    private TextView usedFlowTv;
    private TextView leaveFlowTv;
    private TextView usedPercentTv;
    private TextView leavePercentTv;
    private TextView currentCancelDateTv;
    private TextView continueDescribeTv;
    private TextView explainTv;

    private TextView superpositionDetailTitleTv;
    private TextView superpositionDetailExplainTv;
    private TextView renewDetailTitleTv;
    private TextView renewDetailDescribeTv;
    private TextView renewDetailExplainTv;
    private TextView renewDetailMoneyTv;
    private TextView superpositionDetailMoneyTv;

    private RecyclerView simRenewListRv;
    private RecyclerView superpositionListRv;

    private LinearLayout renewDetailLl;
    private LinearLayout superpositionDetailLl;
    private View buy;
    private View detailBuy;
    private View mSimCardHelp;
    private View mIvCopy;

    private SimRenewAdapter mSimRenewAdapter;
    private SuperpositionAdapter mSuperpositionAdapter;

    private TextView mTvDueDate;
    private TextView mTvUseLimit;

    /**
     * Intent extra keys written by start and read back in onCreate, getIccid and requestSim.
     */
    private static final String TUC = "tuc";
    private static final String ICCID = "iccid";
    /**
     * Device key from the launching intent; it indexes both the SimCardManager cache and the
     * device database lookup in onCreate.
     */
    private String tuc;

    /**
     * Set by fresh so that the next onResume requests the card again; onResume clears it before
     * requesting, so one fresh leads to one extra reload.
     */
    private boolean mFreshSim;// 是否刷新sim卡信息

    /**
     * True when the device is treated as a TBox; it picks the package type (3 instead of 1) sent
     * to the presenter and several text variants.
     */
    private boolean mIsTBox;
    /**
     * Only computed when mIsTBox is true, otherwise it keeps its default false; combined with
     * DataComponent.isOverseas() it switches the title and the status dialogs.
     */
    private boolean mIsCentercontrol;//是否显示中控业务

    /**
     * Read once in onCreate and passed to both adapters and to SimPackage.getTitle so package
     * names follow the locale.
     */
    private boolean isEnglish;

    /**
     * Convenience overload that launches with iccidType 1, the same value onCreate falls back to
     * when the extra is missing.
     */
    public static void start(Context context, String tuc, String iccid) {
        start(context, tuc, iccid, 1);
    }

    /**
     * tuc and iccid may be null or empty; onCreate tolerates a missing card and getIccid falls
     * back to the cached card's iccid when the extra is empty.
     */
    public static void start(Context context, String tuc, String iccid, int iccidType) {
        Intent intent = new Intent(context, SimCardInfoActivity.class);
        intent.putExtra(TUC, tuc);
        intent.putExtra(ICCID, iccid);
        intent.putExtra("iccidType", iccidType);
        context.startActivity(intent);
    }

    @Override
    protected SimCardInfoPresenter setPresenter() {
        return new SimCardInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_info);

        // Must run before the list adapters are built, because initRenewListRecyclerView and
        // initAddListRecyclerView pass this flag into them.
        isEnglish = LocaleUtils.isEnglishLocale(this);

        tuc = getIntent().getStringExtra(TUC);
        // May return null when nothing is cached yet; that case is handled below by showing a
        // loading dialog and calling requestSim.
        mSimCard = SimCardManager.getSimCard(tuc);
        int iccidType = getIntent().getIntExtra("iccidType",1);

        // An ecology type of 2 maps deviceType to 3, anything else to 1. With no device record
        // deviceType is always 1, so mIsTBox ends false in that case.
        IDbSqDevice dbSqDevice= DataComponent.getIDevice().getDbSqDevice(tuc);
        int deviceType;
        if(dbSqDevice != null && dbSqDevice.getEcologyType()==2){
            deviceType = 3;
        }else {
            deviceType = 1;
        }

        // With a device record the answer comes from DeviceFunctionManager for that device's
        // function key rather than from deviceType.
        mIsTBox = dbSqDevice ==null ?
                deviceType == 3
                : DeviceFunctionManager.get(dbSqDevice.getSqDeviceFunctionKey()).isSelfTBox();

        if(mIsTBox){
            mIsCentercontrol  = DeviceFunctionManager.get(dbSqDevice.getSqDeviceFunctionKey()).isIntelligentControl();
        }

        // Order matters: bindView reads mIsTBox, mIsCentercontrol and mSimCard to build the
        // package description, and initTopBar's title depends on mIsCentercontrol, so both flags
        // are set before these calls.
        bindView();
        initTopBar();
        initRenewListRecyclerView();
        initAddListRecyclerView();

        // With no cached card, status dialog, card info and the top-up list all wait for
        // requestSim's success callback; with a cached card they are shown right away.
        if (null == mSimCard) {
            showLoadingDialog();
            requestSim();
        } else {
            showStatusDialog();
            showSimCardInfo();
        }

        if(DataComponent.isOverseas()){
            // The overseas list request needs an iccid; the cached card's value is used if
            // present, otherwise getIccid reads the intent extra.
            mPresenter.requestSimListOverseas(mSimCard != null ? mSimCard.getIccid() : getIccid());
        }else{
            // Only in the domestic branch, and only for TBox devices, the usage-limit text is
            // replaced; non-TBox devices keep the layout's default text.
            if(mIsTBox){
                if(DataComponent.isOverseas()) mTvUseLimit.setText(getString(R.string.superposition_detail_describe_tbox_overseas));
                else mTvUseLimit.setText(getString(R.string.superposition_detail_describe_tbox));
            }
        }
    }

    /**
     * Checked by every buy handler; while true, taps on buy buttons return without doing anything.
     */
    private boolean buyRequesting = false;

    /**
     * Prefers the iccid passed in the intent; only when it is null or empty does it fall back to
     * the loaded card, and it can still return null if neither exists.
     */
    private String getIccid() {
        String iccid= getIntent().getStringExtra(ICCID);
        if(TextUtils.isEmpty(iccid)){
            if(mSimCard!=null){
                iccid = mSimCard.getIccid();
            }
        }
        return iccid;
    }
    //===============sim卡逻辑处理===================
    private void requestSim() {
        // Resolves the iccid the same way getIccid does, then asks SimCardManager to load the
        // card; the result is read back from the manager's cache by tuc on success.
        String iccid= getIntent().getStringExtra(ICCID);
        if(TextUtils.isEmpty(iccid)){
            if(mSimCard!=null){
                iccid = mSimCard.getIccid();
            }
        }
        SimCardManager.getSimCardInfo(tuc, iccid, new SimInfoListener() {
            @Override
            public void onSimInfoReady() {
                // The callback can arrive after the page has closed; returning early keeps it from
                // touching views or opening dialogs on a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                // The listener carries no data, so the freshly loaded card is taken from
                // SimCardManager's cache again.
                mSimCard = SimCardManager.getSimCard(tuc);
                showStatusDialog();
                showSimCardInfo();
                // Repeats the top-up list request, because the first call from
                // initAddListRecyclerView returns early while mSimCard is still null.
                obtainSuperpositionList();
            }

            @Override
            public void onSimInfoError(int code, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                // Errors without a message only hide the loading dialog; the page stays without
                // card data and later taps go through checkData, which retries the load.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        }, mIsTBox);
    }

    //===============UI===================

    @Override
    public void onClick(View v) {
        // The base class handles clicks first; the branches below only react to the close buttons,
        // the help icon and the copy icon registered in bindView.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_renew_detail_close) {
            closeRenewDetail();
        } else if (id == R.id.iv_superposition_detail_close) {
            closeSuperpositionDetail();
        } else if (id == R.id.iv_title_right) {
            // Opens the protocol page with type 18 and an empty extra argument.
            TBoxComponent.getPageAction().toProtocolPage(SimCardInfoActivity.this, 18, "");
        } else if(id == R.id.iv_copy){
            // Without a loaded card the copy does nothing except start a new load.
            if (!checkData()) {
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Overseas builds copy the SIM id and domestic builds copy the number, matching what
            // showSimCardInfo displays in cardNumTv.
            String str = DataComponent.isOverseas() ? mSimCard.getSimid() : mSimCard.getSimdn();
            ClipData clipData = ClipData.newPlainText("phone", str);
            clipboardManager.setPrimaryClip(clipData);
            Toasty.show(SimCardInfoActivity.this,R.string.copy_succeed);
        }
    }

    private TextView getTitleView() {
        TextView tv = new TextView(this);
        int str;
        // The central-control title is used only when both the flag and the overseas check are
        // true; all other cases get the standard SIM card title.
        if(mIsCentercontrol&&DataComponent.isOverseas()){
            str = R.string.sim_card_oversea_centercontrol;
        }else{
            str = R.string.sim_card_title;
        }
        tv.setText(getString(str));
        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.pelnorex.thinkride.R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(com.pelnorex.thinkride.R.color.textColor));
        return tv;
    }

    @Override
    public void bindView() {
        // Looks up every view once; the smart service pack, SMS and remote-control views are
        // declared further down but still have to be bound here before any callback fills them.
        llSmsPackageDetail = findViewById(R.id.ll_sms_package_detail);
        llRemoteControlTimes = findViewById(R.id.ll_remote_control_times);
        llSmartServicePack = findViewById(R.id.ll_smart_service_packs);
        llSmartServicePackDetail = findViewById(R.id.ll_smart_service_pack_detail);
        llSmsPackageData = findViewById(R.id.ll_sms_package_data);
        llSmsPackageDetail = findViewById(R.id.ll_sms_package_detail);
        tvSmsPackageDetailTitle = findViewById(R.id.tv_sms_package_detail_title);
        tvSmsPackageDetailDesc = findViewById(R.id.tv_sms_package_detail_explain);
        tvSmsPackageDetailPrice = findViewById(R.id.tv_sms_package_detail_money);
        tvSspTitle = findViewById(R.id.tv_ssp_title);
        tvSspDesc = findViewById(R.id.tv_ssp_desc);
        tvSspPrice = findViewById(R.id.tv_ssp_price);
        rvSspIntro = findViewById(R.id.rv_ssp_intro);
        tvSspDetailTitle = findViewById(R.id.tv_ssp_detail_title);
        tvSspDetailDesc = findViewById(R.id.tv_ssp_detail_content);
        tvSspDetailMoney = findViewById(R.id.tv_ssp_detail_money);
        tvRemoteControlUsedTimes = findViewById(R.id.tv_rv_times_used);
        tvRemoteControlLeftTimes = findViewById(R.id.tv_rv_times_left);
        tvRemoteControlUsedTimesPercent = findViewById(R.id.tv_rv_times_used_percent);
        tvRemoteControlLeftTimesPercent = findViewById(R.id.tv_rv_times_left_percent);
        rvSspDetail = findViewById(R.id.rv_ssp_detail);
        rvSmsPackage = findViewById(R.id.rv_smspackage_list);
        topBar = findViewById(R.id.top_bar);
        titleTv = findViewById(R.id.tv_sim_title);
        cardNumTv = findViewById(R.id.tv_sim_number);
        finalDateTv = findViewById(R.id.tv_sim_final_date);
        usedFlowTv = findViewById(R.id.tv_flow_used);
        leaveFlowTv = findViewById(R.id.tv_flow_leave);
        usedPercentTv = findViewById(R.id.tv_percent_used);
        leavePercentTv = findViewById(R.id.tv_percent_leave);
        currentCancelDateTv = findViewById(R.id.tv_current_cancel_date);
        continueDescribeTv = findViewById(R.id.tv_continue_describe);
        explainTv = findViewById(R.id.tv_explain);
        superpositionDetailTitleTv = findViewById(R.id.tv_superposition_detail_title);
        superpositionDetailExplainTv = findViewById(R.id.tv_superposition_detail_explain);
        renewDetailTitleTv = findViewById(R.id.tv_renew_detail_title);
        renewDetailDescribeTv = findViewById(R.id.tv_renew_detail_describe);
        renewDetailExplainTv = findViewById(R.id.tv_renew_detail_explain);
        renewDetailMoneyTv = findViewById(R.id.tv_renew_detail_money);
        superpositionDetailMoneyTv = findViewById(R.id.tv_superposition_detail_money);
        simRenewListRv = findViewById(R.id.rv_continue_list);
        superpositionListRv = findViewById(R.id.rv_add_list);
        renewDetailLl = findViewById(R.id.ll_renew_detail);
        superpositionDetailLl = findViewById(R.id.ll_superposition_detail);
        findViewById(R.id.iv_renew_detail_close).setOnClickListener(this);
        findViewById(R.id.iv_superposition_detail_close).setOnClickListener(this);
        buy = findViewById(R.id.tv_renew_detail_buy);
        mTvDueDate = findViewById(R.id.tv_due_date);
        mTvUseLimit = findViewById(R.id.tv_use_limit);

        // OnClickFastListener wraps the click, so the handler goes in click rather than onClick.
        buy.setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                if(!checkData()) return;
                // Status 4 blocks renewing with SimRenewDisableDialog before any order or
                // navigation happens.
                if (mSimCard.getStatus() == 4) {
                    new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if(buyRequesting) return;//正在下单中不允许点击
                // Overseas orders are created in place with the selected package's product id and
                // price and a loading dialog; domestic builds pass the package as JSON to the shop
                // page, with false marking it as a renewal rather than a top-up.
                if(DataComponent.isOverseas()){
                    showLoadingDialog();
                    OverseasBuySim.createSimOrder(SimCardInfoActivity.this,getIccid(),
                            mCurrentSimRenew.getProductId(),mCurrentSimRenew.getPrice(),null);
                }else{
                    TBoxComponent.getPageAction().toSimCardInfoShopActivity(SimCardInfoActivity.this,tuc,new Gson().toJson(mCurrentSimRenew),false);
                }
            }
        });
        detailBuy = findViewById(R.id.tv_superposition_detail_buy);
        detailBuy.setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                // Top-up purchases are blocked by status 4 (renew-disabled dialog) and also by
                // status 3 (superposition-disabled dialog), one more check than the renew button.
                if(!checkData()) return;
                if (mSimCard.getStatus() == 4) {
                    new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if (mSimCard.getStatus() == 3) {
                    new SimSuperpositionDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if(buyRequesting) return;//正在下单中不允许点击
                if(DataComponent.isOverseas()){
                    // Overseas packages can carry a purchase limit; when it is reached a toast is
                    // shown and no order is created.
                    if(mCurrentFlowSuperposition.isBuyLimit()){
                        showToast(R.string.sim_the_purchase_limit_reached);
                        return;
                    }
                    OverseasBuySim.createSimOrder(SimCardInfoActivity.this,getIccid(),
                            mCurrentFlowSuperposition.getProductId(),mCurrentFlowSuperposition.getPrice(),null);
                }else {
                    // The final true tells the shop page this is a top-up package, as opposed to
                    // the false passed for renewals.
                    TBoxComponent.getPageAction().toSimCardInfoShopActivity(SimCardInfoActivity.this,tuc,new Gson().toJson(mCurrentFlowSuperposition),true);
                }
            }
        });

        mSimCardHelp= findViewById(R.id.iv_title_right);
        // The help icon opens the domestic protocol page, so it is hidden in overseas builds; its
        // click listener is still set below.
        if(DataComponent.isOverseas()){
            mSimCardHelp.setVisibility(View.GONE);
        }
        mIvCopy = findViewById(R.id.iv_copy);
        mSimCardHelp.setOnClickListener(this);
        mIvCopy.setOnClickListener(this);

        // Overseas text needs the card's international flow value, so it is only set when the card
        // was already cached in onCreate.
        if(DataComponent.isOverseas()){
            if(mSimCard != null) continueDescribeTv.setText(getString(R.string.sim_superposition_describe,getString(R.string.sim_package_tbox_overseas,mSimCard.getOverseasIntFlow())));
        }else{
            // Picks the package wording: TBox with central control, plain TBox, or a non-TBox
            // device, then puts it into the shared description format.
            String str = getString(R.string.sim_package_tbox);
            if(mIsTBox) {
                str = getString(R.string.sim_package_tbox);
                if(mIsCentercontrol) str =getString(R.string.sim_package_centercontrol);
            }else{
                str = getString(R.string.sim_package);
            }
            continueDescribeTv.setText(getString(R.string.sim_superposition_describe,str));
        }
    }

    @Override
    public void initRenewListRecyclerView() {
        // The adapter starts empty; showRenewList fills its data list later.
        mSimRenewAdapter = new SimRenewAdapter(R.layout.item_sim_renew_list, new ArrayList<>());
        mSimRenewAdapter.setRenewItemClickListener(simPackage -> {
            if(!checkData()) return;
            if (mSimCard.getStatus() == 4) {
                new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                return;
            }
            // A non-zero getCantRenewMonth blocks the renew detail and shows that month count in
            // the failure dialog; only zero lets the panel open.
            if (!(mSimCard.getCantRenewMonth() == 0)) {
                new SimCreateOrderFailDialog(SimCardInfoActivity.this,
                        getString(R.string.dialog_title_renew_time_too_long),
                        getString(R.string.dialog_content_renew_time_too_long, mSimCard.getCantRenewMonth())).show();
                return;
            }
            openRenewDetail(simPackage);

        });
        mSimRenewAdapter.setEnglish(isEnglish);
        // Both package lists scroll horizontally.
        simRenewListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        simRenewListRv.setAdapter(mSimRenewAdapter);
        // Requested here so the renew list is fetched even before the card is loaded; overseas
        // builds skip it inside obtainRenewList.
        obtainRenewList();
    }

    @Override
    public void initAddListRecyclerView() {
        mSuperpositionAdapter = new SuperpositionAdapter(R.layout.item_sim_flow_superposition_list, new ArrayList<>());
        // A top-up item opens its detail only when the card is loaded and its status is neither 4
        // nor 3.
        mSuperpositionAdapter.setSuperpositionItemClickListener(simPackage -> {
            if(!checkData())return;
            if (mSimCard.getStatus() == 4) {
                new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                return;
            }
            if (mSimCard.getStatus() == 3) {
                new SimSuperpositionDisableDialog(SimCardInfoActivity.this).show();
                return;
            }
            openSuperpositionDetail(simPackage);
        });
        mSuperpositionAdapter.setEnglish(isEnglish);
        superpositionListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        superpositionListRv.setAdapter(mSuperpositionAdapter);
        // Returns early when no card is cached yet; requestSim's success callback requests it
        // again once mSimCard is set.
        obtainSuperpositionList();
    }

    @Override
    public void showSimCardInfo() {
        // Requires a non-null mSimCard; every caller reaches it only after the card was found in
        // the cache or loaded.
        titleTv.setText(mSimCard.getTitle());
        // Shows the SIM id in overseas builds and the number otherwise, the same choice the copy
        // icon uses.
        cardNumTv.setText(getString(R.string.format_sim_number, DataComponent.isOverseas()?mSimCard.getSimid():mSimCard.getSimdn()));
        usedFlowTv.setText(String.valueOf(mSimCard.getUsedFlow()));
        leaveFlowTv.setText(String.valueOf(mSimCard.getRetainFlow()));
        if(DataComponent.isOverseas()){
            // Overseas and domestic builds take the usage percentages from different card fields
            // and format strings.
            usedPercentTv.setText(getString(R.string.oversease_format_sim_used_percent, mSimCard.getOverseasUseRate()));
            leavePercentTv.setText(getString(R.string.oversease_format_sim_leave_percent, mSimCard.getOverseasSurplusRate()));
        }else{
            usedPercentTv.setText(getString(R.string.format_sim_used_percent, mSimCard.getUsedRate()));
            leavePercentTv.setText(getString(R.string.format_sim_leave_percent, mSimCard.getRetainRate()));
        }
        currentCancelDateTv.setText(getString(R.string.format_sim_current_cancel_date, mSimCard.getExpireDate()));
        explainTv.setText(mSimCard.getExplain());
        if(DataComponent.isOverseas()){
            finalDateTv.setText(getString(R.string.format_sim_final_date, mSimCard.getExpireTimeStr()));
        }else{
            // getExpireTime is in seconds, so it is multiplied by 1000L (long math, no int
            // overflow) to get the milliseconds Date expects; the pattern prints month and day
            // without zero padding.
            finalDateTv.setText(getString(R.string.format_sim_final_date, new SimpleDateFormat("yyyy-M-d").format(new Date(mSimCard.getExpireTime() * 1000L))));
        }
        mTvDueDate.setText(mSimCard.getFlowDate());//到期时间

        // When the card carries a smart service pack, its values overwrite the expiry, flow and
        // percent texts just set above and the remote-control counters become visible.
        if (mSimCard.getSmartServicePackInfo() != null) {
            TextView tvUsageTitle = findViewById(R.id.tv_usage_title);
            tvUsageTitle.setText(getString(R.string.my_flow_smartpackage_useage));
            llRemoteControlTimes.setVisibility(View.VISIBLE);
            SmartServicePackInfo smartServicePackInfo = mSimCard.getSmartServicePackInfo();
            finalDateTv.setText(smartServicePackInfo.getExpireTimeText());
            // A fresh LayoutParams replaces any earlier rules on finalDateTv: under an English
            // locale it moves below the usage title at the start edge, otherwise it stays on the
            // end edge of the same row.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT) ;
            if (LocaleUtils.isEnglishLocale(this)){
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.BELOW,R.id.tv_usage_title);
            }else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
            finalDateTv.setLayoutParams(layoutParams);

            // Flow and SMS parts of the pack are each optional; a missing part leaves the values
            // written earlier in this method in place.
            if (smartServicePackInfo.getFlow() != null) {
                mTvDueDate.setText(smartServicePackInfo.getFlow().getTitle());//到期时间
                usedFlowTv.setText(String.valueOf(smartServicePackInfo.getFlow().getUseFlow()));
                leaveFlowTv.setText(String.valueOf(smartServicePackInfo.getFlow().getSurplusFlow()));

                usedPercentTv.setText(smartServicePackInfo.getFlow().getUseFlowText());
                leavePercentTv.setText(smartServicePackInfo.getFlow().getSurplusFlowText());
                currentCancelDateTv.setText(smartServicePackInfo.getFlow().getSurplusFlowExpireText());

            }

            if (smartServicePackInfo.getSmsPackage() != null) {
                tvRemoteControlLeftTimes.setText(String.valueOf(smartServicePackInfo.getSmsPackage().getSurplusSmsNum()));
                tvRemoteControlUsedTimes.setText(String.valueOf(smartServicePackInfo.getSmsPackage().getSmsUseNum()));

                tvRemoteControlLeftTimesPercent.setText(smartServicePackInfo.getSmsPackage().getSurplusSmsNumText());
                tvRemoteControlUsedTimesPercent.setText(smartServicePackInfo.getSmsPackage().getSmsUseNumText());
            }
        }
    }

    @Override
    public void obtainRenewList() {
        // Overseas builds do not request the domestic renew list; package type 3 is sent for TBox
        // devices and 1 otherwise.
        if(DataComponent.isOverseas()) return;
        mPresenter.requestRenewList(mIsTBox ? 3 : 1);
    }

    @Override
    public void showRenewList(List<SimPackage> simRenew) {
        // An empty or null list hides the whole package section rather than showing an empty row.
        if (null == mSimRenewAdapter) return;
        if (null != simRenew && !simRenew.isEmpty()) {
            View iotPackageLayout = findViewById(R.id.ll_iot_package);
            iotPackageLayout.setVisibility(View.VISIBLE);
            // The adapter's own data list is cleared and refilled, then redrawn, so repeated calls
            // replace the packages instead of adding to them.
            mSimRenewAdapter.getData().clear();
            mSimRenewAdapter.getData().addAll(simRenew);
            mSimRenewAdapter.notifyDataSetChanged();
        } else {
            View iotPackageLayout = findViewById(R.id.ll_iot_package);
            iotPackageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void obtainSuperpositionList() {
        // Needs a loaded card and a domestic build; package type follows the same TBox mapping as
        // the renew list.
        if(mSimCard == null) return;
        if(DataComponent.isOverseas()) return;
        mPresenter.requestSuperpositionList(mIsTBox ? 3 : 1);
    }

    @Override
    public void showSuperpositionList(List<SimPackage> simPackage) {
        // Null or empty input hides the top-up section; otherwise the adapter's data is replaced
        // in place.
        if (null == mSimRenewAdapter) return;
        if (null != simPackage && !simPackage.isEmpty()) {
            View superpositionPackageLayout = findViewById(R.id.ll_add_package);
            superpositionPackageLayout.setVisibility(View.VISIBLE);
            mSuperpositionAdapter.getData().clear();
            mSuperpositionAdapter.getData().addAll(simPackage);
            mSuperpositionAdapter.notifyDataSetChanged();
        } else {
            View superpositionPackageLayout = findViewById(R.id.ll_add_package);
            superpositionPackageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSmsPackageData(List<SmsPackageData> smsPackageDataList) {
        // Each call builds a new adapter and layout manager, so a second delivery replaces the
        // list rather than appending to it.
        llSmsPackageData.setVisibility(View.VISIBLE);
        SmsPackageItemView smsItemView = new SmsPackageItemView();
        SQBaseAdapter smsAdapter = new SQBaseAdapter(smsItemView);
        rvSmsPackage.setAdapter(smsAdapter);
        rvSmsPackage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        smsAdapter.setNewInstance(smsPackageDataList);
        smsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the list passed into this call, which is the same list
                // given to the adapter.
                showSmsPackageDetailLayout(smsPackageDataList.get(position));
            }
        });

    }

    private void showSmsPackageDetailLayout(SmsPackageData data) {
        llSmsPackageDetail.setVisibility(View.VISIBLE);
        tvSmsPackageDetailTitle.setText(data.getTitle());
        // Price is printed with two decimals after the currency unit, e.g. 9.5 becomes 9.50;
        // String.format follows the default locale, so the decimal mark can differ.
        tvSmsPackageDetailPrice.setText(getString(R.string.sim_pay_unit) + String.format("%.2f", data.getPrice()));
        tvSmsPackageDetailDesc.setText(data.getIntro());
        // Listeners are set again on every open so that the buy button acts on the package just
        // tapped.
        findViewById(R.id.iv_sms_package_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSmsPackageDetail.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_sms_package_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkData())return;
                if (mSimCard.getStatus() == 4) {
                    new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if (mSimCard.getStatus() == 3) {
                    new SimSuperpositionDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if(buyRequesting) return;//正在下单中不允许点击
                // After the same status checks as the top-up button, only the overseas branch
                // creates an order, using the SMS package id and price as strings.
                if(DataComponent.isOverseas()){
                    OverseasBuySim.createSimOrder(SimCardInfoActivity.this,getIccid(),
                            String.valueOf(data.getId()),String.valueOf(data.getPrice()),null);
                }
            }
        });
    }

    @Override
    public void onSmartServicePackage(SmartServicePackage smartServicePack) {
        // Shows the service pack card and fills its intro list; tapping the card opens the detail
        // panel for this same package.
        llSmartServicePack.setVisibility(View.VISIBLE);
        tvSspTitle.setText(smartServicePack.getTitle());
        tvSspDesc.setText(smartServicePack.getIntro());
        // Two decimals, no currency unit here; the detail panel adds the unit in front.
        tvSspPrice.setText(String.format("%.2f", smartServicePack.getPrice()));

        SmartServicePackIntroItemView smartServicePackIntroItemView = new
                SmartServicePackIntroItemView(smartServicePack.getItems());
        SQBaseAdapter smartServicePackIntroAdapter = new SQBaseAdapter(smartServicePackIntroItemView);
        rvSspIntro.setAdapter(smartServicePackIntroAdapter);
        rvSspIntro.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        smartServicePackIntroAdapter.setNewInstance(smartServicePack.getItems());

        llSmartServicePack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuySspLayout(smartServicePack);
            }
        });

    }

    private void showBuySspLayout(SmartServicePackage smartServicePack) {
        llSmartServicePackDetail.setVisibility(View.VISIBLE);
        tvSspDetailTitle.setText(smartServicePack.getTitle());
        // getDetail must be present for the detail panel; its description and item list feed the
        // panel.
        tvSspDetailDesc.setText(smartServicePack.getDetail().getDesc());

        SmartServicePackDetailItemView smartServicePackDetailItemView = new
                SmartServicePackDetailItemView(smartServicePack.getDetail().getItems());
        SQBaseAdapter smartServicePackDetailAdapter = new SQBaseAdapter(smartServicePackDetailItemView);
        rvSspDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSspDetail.setAdapter(smartServicePackDetailAdapter);
        smartServicePackDetailAdapter.setNewInstance(smartServicePack.getDetail().getItems());

        tvSspDetailMoney.setText(getString(R.string.sim_pay_unit) + String.format("%.2f", smartServicePack.getPrice()));

        findViewById(R.id.iv_ssp_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSmartServicePackDetail.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.tv_ssp_detail_buy).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                if(!checkData())return;
                if (mSimCard.getStatus() == 4) {
                    new SimRenewDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if (mSimCard.getStatus() == 3) {
                    new SimSuperpositionDisableDialog(SimCardInfoActivity.this).show();
                    return;
                }
                if(buyRequesting) return;//正在下单中不允许点击
                if(DataComponent.isOverseas()){
                    // Orders the service pack by id and price like the other overseas orders, but
                    // passes 10 as the last argument where the other calls pass null.
                    OverseasBuySim.createSimOrder(SimCardInfoActivity.this,getIccid(),
                            String.valueOf(smartServicePack.getId()),String.valueOf(smartServicePack.getPrice()),10);
                }
            }
        });

    }

    /**
     * These views are bound in bindView and serve the SMS package, smart service pack and
     * remote-control counter sections.
     */
    private TextView tvSmsPackageDetailTitle,tvSmsPackageDetailDesc,tvSmsPackageDetailPrice;
    private TextView tvSspTitle,tvSspDesc,tvSspPrice;
    private TextView tvSspDetailTitle,tvSspDetailDesc,tvSspDetailMoney;
    private TextView tvRemoteControlUsedTimes,tvRemoteControlLeftTimes,tvRemoteControlUsedTimesPercent,tvRemoteControlLeftTimesPercent;

    private RecyclerView rvSmsPackage, rvSspIntro,rvSspDetail;

    private LinearLayout llSmartServicePack,llSmartServicePackDetail, llSmsPackageData, llSmsPackageDetail,llRemoteControlTimes;


    @Override
    public void showStatusDialog() {
        // Runs once per load or launch; CacheUtil decides from the status whether a tip dialog may
        // be shown at all.
        if (mSimCard == null) return;
        if(!CacheUtil.isShowSimTipDialog(mSimCard.getStatus())) return;
        if (mSimCard.getStatus() == 4) {
            // Status 4 always shows SimLogoutDialog; its flag is true only for overseas builds
            // with central control.
            new SimLogoutDialog(this,DataComponent.isOverseas()&&mIsCentercontrol?true:false).show();
        } else if (mSimCard.getStatus() == 3) {
            if(DataComponent.isOverseas()&&mIsCentercontrol){
                new SimLogoutDialog(this,true).show();
            }else{
                new SimExpiredDialog(this, mSimCard).show();
            }
        } else if (mSimCard.getStatus() == 2) {
            // Status 2 shows the arrears-soon dialog with the same overseas central-control flag;
            // any other status shows nothing.
            new SimArrearsSoonDialog(this, mSimCard,DataComponent.isOverseas()&&mIsCentercontrol?true:false).show();
        }
    }

    @Override
    public void initTopBar() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        // The back button only finishes the page; a fresh view id is generated for it.
        topBar.addLeftImageButton(com.pelnorex.thinkride.R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void openRenewDetail(SimPackage simPackage) {
        // Stores the selection first so the buy button in the panel can read it.
        mCurrentSimRenew = simPackage;
        renewDetailLl.setVisibility(View.VISIBLE);
        // Title format depends on overseas first, then on TBox; the overseas title also shows the
        // card's international flow.
        if(DataComponent.isOverseas()){
            renewDetailTitleTv.setText(getString(R.string.format_renew_detail_title_tbox_overseas, simPackage.getTitle(isEnglish), mSimCard.getOverseasIntFlow()));
        }else{
            renewDetailTitleTv.setText(mIsTBox?getString(R.string.format_renew_detail_title_tbox,simPackage.getTitle(isEnglish)):getString(R.string.format_renew_detail_title, simPackage.getTitle(isEnglish)));
        }
        if(mIsTBox){
            if(DataComponent.isOverseas()){
                renewDetailDescribeTv.setText(getString(R.string.format_renew_detail_describe_tbox_overseas, simPackage.getNum()));
            }else{
                renewDetailDescribeTv.setText(getString(R.string.format_renew_detail_describe_tbox, simPackage.getNum()));
            }
        }else{
            renewDetailDescribeTv.setText(getString(R.string.format_renew_detail_describe, simPackage.getNum()));
        }
        if(DataComponent.isOverseas()){
            renewDetailExplainTv.setText(simPackage.getOverseasIntro());
        }else{
            if(mIsTBox){
                // Integer math truncates: 12 gives 12*500/1000 = 6, while 5 gives 2500/1000 = 2;
                // the result is passed as text together with the constant 500.
                int discount = simPackage.getNum()*500/1000;
                renewDetailExplainTv.setText(getString(R.string.sim_tbox_package_buy_rule,
                        String.valueOf(discount),500));
            }else{
                // Non-TBox domestic devices put the package number into both placeholders of the
                // explain format.
                renewDetailExplainTv.setText(getString(R.string.format_renew_detail_explain, simPackage.getNum(), simPackage.getNum()));
            }
        }
        if(DataComponent.isOverseas()){
            // Overseas prices get the currency unit in front, while domestic prices are shown as
            // the bare value.
            renewDetailMoneyTv.setText(getString(R.string.sim_pay_unit)+simPackage.getPrice());
        }else{
            renewDetailMoneyTv.setText(String.valueOf(simPackage.getPrice()));
        }
    }

    @Override
    public void closeRenewDetail() {
        // Clearing the selection together with hiding the panel keeps the two in step.
        mCurrentSimRenew = null;
        renewDetailLl.setVisibility(View.GONE);
    }

    @Override
    public void openSuperpositionDetail(SimPackage simPackage) {
        // Stores the top-up selection that the detail buy button reads; the title combines package
        // name and price.
        mCurrentFlowSuperposition = simPackage;
        superpositionDetailLl.setVisibility(View.VISIBLE);
        superpositionDetailTitleTv.setText(getString(R.string.format_superposition_detail_title, simPackage.getTitle(isEnglish), simPackage.getPrice()));
        // TBox devices get the buy-more wording and other devices the standard explanation, both
        // built from the package title.
        superpositionDetailExplainTv.setText(mIsTBox?getString(R.string.sim_tbox_package_buy_more,simPackage.getTitle(isEnglish)):getString(R.string.format_superposition_detail_explain, simPackage.getTitle(isEnglish)));
        if(DataComponent.isOverseas()){
            superpositionDetailMoneyTv.setText(getString(R.string.sim_pay_unit)+simPackage.getPrice());
        }else{
            superpositionDetailMoneyTv.setText(String.valueOf(simPackage.getPrice()));
        }
    }

    @Override
    public void closeSuperpositionDetail() {
        // Same pairing as closeRenewDetail: the selection is cleared whenever the panel is hidden.
        mCurrentFlowSuperposition = null;
        superpositionDetailLl.setVisibility(View.GONE);
    }

    private boolean checkData(){
        // A missing card starts a new load and rejects the current action, so the user has to tap
        // again once the card arrives.
        if(mSimCard==null){
            requestSim();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reload requested by fresh; the flag is cleared first so later resumes do not repeat it.
        if (mFreshSim) {
            mFreshSim = false;
            requestSim();
        }
    }

    public void fresh(){

        // Closes both detail panels, clearing their selections, and reloads the card now as well
        // as on the next onResume.
        mFreshSim =true;
        closeRenewDetail();
        closeSuperpositionDetail();
        requestSim();

    }
}
