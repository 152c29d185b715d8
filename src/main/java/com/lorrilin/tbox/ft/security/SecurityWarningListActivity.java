/*
 * Shows a paged list of a device's security warnings, and lets the user open, mark as read and
 * clear them. The device's DeviceFunction picks one of three flows: intelligent-control devices,
 * other self-TBox devices, and plain devices. The radio group, and for self-TBox devices the
 * horizontal tab list, set warningType. requestData or refreshData then asks the presenter for a
 * page, and onWarning adds each returned page to mData. The shared paging state is warningType,
 * currentPage, totalCount, queryTime and isLoading. onCreate must fill mMapIndex1 before setup
 * runs, and setup must run initTabData before it configures the radio buttons.
 */
package com.lorrilin.tbox.ft.security;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.CenterLayoutManager;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.SecurityWarningData;
import com.lorrilin.data.oem.security.event.SecurityWarningEvent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityWarningListActivity extends BaseToolbarActivity<SecurityWarningPresenter>
        implements OnItemClickListener<SecurityWarning>, SecurityWarningContract.View,
        View.OnClickListener {

    /**
     * Log tag used by the scroll listener.
     */
    private static final String TAG = "SecurityWarningListActivity";

    /**
     * 预警/报警类型
     */
    public final static int WARNING_TYPE_SECURITY = 1;
    public final static int WARNING_TYPE_BATTERY_LOW = 2;
    public final static int WARNING_TYPE_BATTERY_NONE = 3;
    public final static int WARNING_TYPE_ABNORMAL = 4;
    public final static int WARNING_TYPE_FENCE = 5;
    /**
     * Base type for the second self-TBox group on devices without intelligent control. The tab
     * position is added to it, so positions 0, 1 and 2 give 7, WARNING_TYPE_8 and WARNING_TYPE_9.
     */
    public final static int WARNING_TYPE_SPEED = 7;
    public final static int WARNING_TYPE_FENCE_IN = 6;
    /**
     * Base type for the third self-TBox group. The tab positions 0, 1 and 2 give 10, 11 and 12.
     */
    public final static int WARNING_TYPE_10 = 10;
    public static final int WARNING_TYPE_8 = 8;//原地置换
    public static final int WARNING_TYPE_9 = 9;//车辆碰撞报警
    public static final int WARNING_TYPE_11 = 11;
    public static final int WARNING_TYPE_12 = 12;
    public static final int WARNING_TYPE_SEAT_BUCKET = 13;//座桶报警
    public static final int WARNING_TYPE_SIDE_BRACE = 14;//侧支报警
    /**
     * Sentinel, not a server warning type. When warningType holds it, refreshData queries the
     * fault alarm list instead of warnings.
     */
    public static final int WARNING_TYPE_FAULT_ALARM_ALL = 10000;//全部故障报警

    /**
     * Adapter for the warning rows. Its fault-alarm flag, set in refreshData, decides how clicks
     * and clearing behave.
     */
    private SecurityWarningAdapter mAdapter;
    RadioGroup radioGroup;
    RecyclerView mRecyclerView;
    TextView tvSecurityCount;
    TextView btClear;
    private View mTabLine;

    private RadioButton mRb0;
    private RadioButton mRb1;
    private RadioButton mRb3;
    private RecyclerView mRvTab;
    private SecurityTabAdapter mTabAdapter;
    /**
     * Set by initTabData only when an intelligent-control device reports at least one of types 7,
     * 8 or 9. It decides whether the second radio button is kept.
     */
    private boolean hasDriverWarn;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_warning_list;
    }

    public static final String INTENT_UC = "device_uc";
    public static final String INTENT_DEVICE_TYPE = "device_type";
    public static final String INTENT_TUC = "model_tuc";
    @Override
    public void bindView() {
        radioGroup = findViewById(R.id.radio_group);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvSecurityCount = findViewById(R.id.tv_security_count);
        mTabLine = findViewById(R.id.iv_tab_line);
    }

    /**
     * Maps a tab label string to its warning type. Tab clicks look types up by the shown label, so
     * every label put into mListTab for a lookup must also be a key here.
     */
    HashMap<String,Integer> mMapIndex1;

    /**
     * Holds all pages loaded so far for the current warningType. requestData empties it before
     * page 1 is fetched again.
     */
    private List<SecurityWarning> mData = new ArrayList<>();
    private String uniqueCode;
    private String mUc, mTBoxSn;
    private int warningType = WARNING_TYPE_SECURITY;
    /**
     * Last page the server answered. refreshData does not advance it; onWarning sets it from
     * requestPageNumber.
     */
    private int currentPage = 1;
    /**
     * Total rows reported by the server; -1 until the first answer.
     */
    private int totalCount = -1;
    private long queryTime = -1; //首次查询为-1，之后为首页返回的服务器时间
    /**
     * True from each request until onWarning. It stops scroll-to-bottom from firing a second
     * request and tells setup whether a request has already started.
     */
    private boolean isLoading = false;

    /**
     * Resolved from the device uc in setup. It chooses between the three flows in setup,
     * refreshData and initTabData.
     */
    private DeviceFunction deviceFunction;

    /**
     * Title passed to the map page. For self-TBox devices it is the selected tab's label.
     * Otherwise it comes from warningType, and types other than 1, 2 and 3 give an empty string.
     */
    private String warningTitle() {
        if (deviceFunction.isSelfTBox()){
            return mTabAdapter.getItem(mTabAdapter.getSelect());
        }
        switch (warningType) {
            case WARNING_TYPE_SECURITY:
                return getString(R.string.anti_theft_early_warning);
            case WARNING_TYPE_BATTERY_LOW:
                return getString(R.string.warning_battery_low);
            case WARNING_TYPE_BATTERY_NONE:
                return getString(R.string.warning_battery_none);
            default:
                return "";
        }
    }

    /**
     * Opens the list for a device. index chooses the initial radio group, and only the self-TBox
     * flow reads it.
     */
    public static void start(Context context, String tuc, String uc,int index) {
        Intent starter = new Intent(context, SecurityWarningListActivity.class);
        starter.putExtra(INTENT_TUC, tuc);
        starter.putExtra(INTENT_UC, uc);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before setup because the radio listener, the tab clicks and initTabData all look
        // up or add entries here.
        mMapIndex1 = new HashMap<>();
        mMapIndex1.put(getString(R.string.anti_theft_early_warning),WARNING_TYPE_SECURITY);
        mMapIndex1.put(getString(R.string.warning_battery_low),WARNING_TYPE_BATTERY_LOW);
        mMapIndex1.put(getString(R.string.warning_battery_none),WARNING_TYPE_BATTERY_NONE);
        mMapIndex1.put(getString(R.string.electric_door_lock_abnormal_alarm),WARNING_TYPE_ABNORMAL);
        mMapIndex1.put(getString(R.string.fence_crossing_alarm),WARNING_TYPE_FENCE);

        setup();

        TBoxComponent.getPageAction().checkPostNotification(this);
    }

    /**
     * Reads the device identifiers, builds the list and its paging, and configures the radio group
     * and tabs for the device's flow. It then starts the first request if none is running yet.
     */
    private void setup() {
        tvTitle.setText(R.string.theft_warning);
        if (TBoxComponent.getPageAction().supportWechatWarning()) {
            toolbar.inflateMenu(R.menu.menu_help);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.menu_help) {
                        TBoxComponent.getPageAction().toProtocolPage(SecurityWarningListActivity.this, 18, null);
                    }
                    return true;
                }
            });
        }
        btClear = findViewById(R.id.btn_clear);
        btClear.setOnClickListener(this);
        // uniqueCode is the model code from INTENT_TUC, and it keys every presenter call. When the
        // intent has no uc, the device record supplies it.
        uniqueCode = getIntent().getStringExtra(INTENT_TUC);
        mUc = getIntent().getStringExtra(INTENT_UC);
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getDbSqDevice(uniqueCode);

        if (TextUtils.isEmpty(mUc))
            mUc = dbSqDevice.getDeviceUc();
        mTBoxSn = dbSqDevice.getDeviceTBoxSn();
        deviceFunction = DeviceFunctionManager.get(mUc);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SecurityWarningAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);

        // Loads the next page when the list is scrolled to its end, using a page size of 10. With
        // currentPage 2 and totalCount 25, 20 < 25, so page 3 is requested. With totalCount 20
        // nothing more is loaded.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                if (isLoading)
                    return;
                int endPageIndex = currentPage * 10;
                if (endPageIndex < totalCount) {
                    refreshData(true);
                }
                LogWrapper.e(TAG,"onScrollToBottom----->>> "+totalCount+" - "+endPageIndex);
            }
        });

        // 不支持断电预警或自有TBox时移除第三个选项
        if (!deviceFunction.getOutageWarning() || deviceFunction.isSelfTBox())
            radioGroup.removeViewAt(2);
        // Each checked change sets warningType for the device's flow. It then moves the indicator
        // line and reloads from page 1.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Intelligent control: the first two buttons show their tab group and use the type
                // of that group's first tab. The third hides the tabs and switches to the fault
                // alarm sentinel.
                if(deviceFunction.isIntelligentControl()){
                    if (checkedId == R.id.rb_0) {
                        mRvTab.setVisibility(View.VISIBLE);
                        showIndex = 0;
                        mTabAdapter.setNewInstance(mListTab.get(0));
                        // Group 0 can be empty when the device reports none of its types. In that
                        // case warningType keeps its previous value.
                        if (!mListTab.get(0).isEmpty())
                            warningType = mMapIndex1.get(mTabAdapter.getItem(0));
                        mTabAdapter.notifyDataSetChanged();
                    }else if (checkedId == R.id.rb_1) {
                        mRvTab.setVisibility(View.VISIBLE);
                        showIndex = 1;
                        mTabAdapter.setNewInstance(mListTab.get(1));
                        // mListTab only has an entry at index 1 when initTabData found driving
                        // types. That is the same case in which setup keeps this button.
                        warningType = mMapIndex1.get(mTabAdapter.getItem(0));
                        mTabAdapter.notifyDataSetChanged();
                    } else if (checkedId == R.id.rb_3) {
                        mRvTab.setVisibility(View.GONE);
                        warningType = WARNING_TYPE_FAULT_ALARM_ALL;
                        showIndex = 2;
                    }
                }else if(deviceFunction.isSelfTBox()){
                    if (checkedId == R.id.rb_0) {
                        showIndex = 0;
                        mTabAdapter.setNewInstance(mListTab.get(0));
                        // In this flow group 0 always starts with the anti-theft label, which is
                        // never removed, so the lookup gives WARNING_TYPE_SECURITY.
                        warningType = mMapIndex1.get(mTabAdapter.getItem(0));
                        mTabAdapter.notifyDataSetChanged();
                    }else if (checkedId == R.id.rb_1) {
                        showIndex = 1;
                        warningType = WARNING_TYPE_SPEED;
                        mTabAdapter.setNewInstance(mListTab.get(1));
                        mTabAdapter.notifyDataSetChanged();
                    } else if (checkedId == R.id.rb_3) {
                        showIndex = 2;
                        warningType = WARNING_TYPE_10;
                        mTabAdapter.setNewInstance(mListTab.get(2));
                        mTabAdapter.notifyDataSetChanged();
                    }
                } else{
                    if (checkedId == R.id.rb_0) {
                        warningType = WARNING_TYPE_SECURITY;
                    } else if (checkedId == R.id.rb_1) {
                        warningType = WARNING_TYPE_BATTERY_LOW;
                    } else if (checkedId == R.id.rb_2) {
                        warningType = WARNING_TYPE_BATTERY_NONE;
                    }
                }
                moveTabLine();
                requestData();
            }
        });
        // Self-TBox setup: builds the tab groups, relabels the buttons, and attaches the
        // horizontal tab list.
        if (deviceFunction.isSelfTBox()){
            tvTitle.setText(com.pelnorex.thinkride.R.string.security_warning);
            showIndex = getIntent().getIntExtra("index", 0);
            // Must run before the radio buttons are configured, because it sets hasDriverWarn.
            initTabData();
            mRb0 = findViewById(R.id.rb_0);
            mRb3 = findViewById(R.id.rb_3);
            mRvTab = findViewById(R.id.rv_tab);
            mRb0.setText(getString(R.string.theft_warning));
            if (deviceFunction.isIntelligentControl()) {
                // Without driving alarm types, the second button is removed so the group's buttons
                // match the tab groups that exist.
                if (hasDriverWarn){
                    mRb1 = findViewById(R.id.rb_1);
                    mRb1.setText(getString(R.string.dangerous_driving_alarm));
                }else {
                    radioGroup.removeViewAt(1);
                }
                mRb3.setVisibility(View.VISIBLE);
            } else {
                mRb1 = findViewById(R.id.rb_1);
                mRb1.setText(getString(R.string.dangerous_driving_alarm));
            }
            mRvTab.setVisibility(View.VISIBLE);

            mRvTab.setLayoutManager(new CenterLayoutManager(SecurityWarningListActivity.this, LinearLayoutManager.HORIZONTAL,false));
            mTabAdapter = new SecurityTabAdapter();
            mRvTab.setAdapter(mTabAdapter);
            // Tab click: ignores a repeat click on the selected tab, and redraws both the old and
            // the new selection. It scrolls the tab into view, works out warningType from the
            // group and position, then reloads.
            mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
                int select = mTabAdapter.getSelect();
                if (select == position) {
                    return;
                }
                mTabAdapter.setSelect(position);
                // A negative selection means no tab was selected before, so there is no old item
                // to redraw.
                if (select >= 0) {
                    mTabAdapter.notifyItemChanged(select);
                }
                mTabAdapter.notifyItemChanged(position);

                RecyclerView.LayoutManager layoutManager = mRvTab.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.smoothScrollToPosition(mRvTab, new RecyclerView.State(), position);
                }
                String item = mTabAdapter.getItem(position);
                if (showIndex == 0){
                    warningType = mMapIndex1.get(item);
                }
                else if (showIndex == 1){
                    if (deviceFunction.isIntelligentControl()){
                        warningType = mMapIndex1.get(item);
                    }else {
                        // Offset mapping, for example position 2 gives 7 + 2 = 9, the crash type.
                        warningType = WARNING_TYPE_SPEED+position;
                    }

                } else if (showIndex == 2) {
                    // Offset mapping, for example position 1 gives 10 + 1 = 11.
                    warningType = WARNING_TYPE_10+position;
                }
                requestData();

            });
            if (showIndex==0){
                // Initial type for the radio group chosen by the intent's index: the first tab of
                // group 0 if it has one, speed for group 1, and transfer (10) otherwise.
                if (!mListTab.get(0).isEmpty())
                    warningType = mMapIndex1.get(mListTab.get(0).get(0));
            } else if (showIndex==1) {
                warningType = WARNING_TYPE_SPEED;
            } else {
                warningType = WARNING_TYPE_10;
            }
            ((RadioButton)radioGroup.getChildAt(Math.min(showIndex, radioGroup.getChildCount() - 1))).setChecked(true);
            // Intelligent-control devices may have only one or two groups, so an index beyond them
            // shows no tab list from here.
            if (showIndex < mListTab.size()) {
                mTabAdapter.setNewInstance(mListTab.get(showIndex));
                mRvTab.setVisibility(View.VISIBLE);
            }
        }
        // Checking a button other than the default one has already requested the first page.
        if (!isLoading)
            refreshData(false);

        // Posted so it runs after layout. Before layout the buttons' positions and the line's
        // width are still zero, and the indicator would be placed wrongly.
        radioGroup.postDelayed(() -> moveTabLine() ,1);
    }

    /**
     * Starts a fresh query for the current warningType: resets to page 1, empties the shown rows,
     * then fetches.
     */
    private void requestData(){
        currentPage = 1;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        refreshData(false);
    }

    @Override
    protected SecurityWarningPresenter setPresenter() {
        return new SecurityWarningPresenter();
    }

    /**
     * Clear button: does nothing on an empty list, otherwise asks for confirmation. Only dialog
     * index 1 acts. In fault-alarm mode it clears all fault alarms for the device, and otherwise
     * it deletes the warnings of the current warningType.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            if(mAdapter.getItemCount() <= 0)
                return;
            ChooseDialogDelegate.show(this,
                    getString(R.string.you_sure_to_clear_record),
                    getString(R.string.clear_record_tip),
                    getString(com.pelnorex.thinkride.R.string.get_it),
                    getString(com.pelnorex.thinkride.R.string.ok),
                    index -> {
                        if(1 == index)
                            if (mAdapter.isFaultAlarm()){
                                mPresenter.clearFaultAlarm(uniqueCode);
                            }else {
                                mPresenter.onWarningDel(uniqueCode, String.valueOf(warningType));
                            }
                    });

        }
    }


    /**
     * Requests either the current page or the next one. The fault-alarm sentinel takes its own
     * query and returns early. Self-TBox devices send token, type and page. Other devices send
     * page size 10 and queryTime, so later pages stay tied to the first page's server time.
     */
    private void refreshData(boolean isNext) {
        isLoading = true;
        int pageIndex = isNext ? (currentPage + 1) : currentPage;
        if (warningType == WARNING_TYPE_FAULT_ALARM_ALL){
            mAdapter.setFaultAlarm(true);
            mPresenter.queryTBoxFaultAlarmLists(DataComponent.getIUser().getToken(),uniqueCode,pageIndex);
            return;
        }
        mAdapter.setFaultAlarm(false);
        if (deviceFunction.isSelfTBox()){
            mPresenter.requestSelfTBoxWarning(DataComponent.getIUser().getToken(), uniqueCode, warningType, pageIndex);
        }else {

            mPresenter.requestWarning(uniqueCode, warningType, pageIndex, 10, queryTime);
        }
    }

    /**
     * Shows the total count, with the count's digits colored in the formatted tip. If those digits
     * are not found, indexOf gives -1, setSpan throws, and the catch leaves the label as it was.
     */
    private void refreshWarningText() {
        try {
            String sb = String.format(getString(R.string.warning_count_tip), totalCount + "");
            int index = sb.indexOf(totalCount + "");
            int end = index + String.valueOf(totalCount).length();
            SpannableString spannableString = new SpannableString(sb);
            spannableString.setSpan(new ForegroundColorSpan(
                    getResources().getColor(com.pelnorex.thinkride.R.color.link_color)
            ), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSecurityCount.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In fault-alarm mode a click only marks the row read, on the server and locally. Otherwise,
     * after a bounds check, it opens the map page with the whole loaded list and the paging state.
     * The row is marked read only when the device has a TBox serial number and the row is unread.
     */
    @Override
    public void onItemClick(SecurityWarning securityWarning, int position) {
        if (mAdapter.isFaultAlarm()){
            mPresenter.requestWarningRead(securityWarning.getId());
            securityWarning.setRead(1);
            mAdapter.notifyItemChanged(position);
            return;
        }
        if (mAdapter.getData() == null || mAdapter.getData().size() <= position)
            return;
        TBoxComponent.getPageAction().toSecurityWarningMapPage(this, uniqueCode, warningTitle(), mAdapter.getData(), position, warningType, currentPage, totalCount, queryTime, deviceFunction.isSelfTBox());
        if (!TextUtils.isEmpty(mTBoxSn) && !securityWarning.isRead()) {
            mPresenter.setRead("" + securityWarning.getId());
            securityWarning.setRead(1);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Presenter callback for a loaded page. Page 1 stores the server time as queryTime for later
     * pages. Every page updates totalCount and is appended to mData. A null result only clears
     * isLoading.
     */
    @Override
    public void onWarning(int result, int requestPageNumber, SecurityWarningData data) {
        isLoading = false;
        if (data != null) {
            currentPage = requestPageNumber;
            if (requestPageNumber == 1)
                queryTime = data.getServerTime();
            totalCount = data.getTotalCount();
            mData.addAll(data.getData());
            mAdapter.setData(mData);

            refreshWarningText();
        }
    }

    @Override
    public void onWarningRead(boolean success) {

    }

    /**
     * After a successful delete, the rows are emptied and page 1 is fetched again.
     */
    @Override
    public void onWarningDel(boolean success) {
        if (success) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            currentPage = 1;
            refreshData(false);
        }
    }

    /**
     * Marks the row at the event's position read, and ignores positions past the loaded data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityWarningEvent(SecurityWarningEvent event) {
        int currItemIndex = event.getPosition();
        if (mData.size() > currItemIndex) {
            SecurityWarning securityWarning = mData.get(currItemIndex);
            securityWarning.setRead(1);
            mAdapter.refreshItem(securityWarning);
        }
    }
    /**
     * Indicator x from the previous move; starts at 0, so the first animation slides in from the
     * left edge.
     */
    private float last;
    /**
     * Moves the indicator under the checked button. The target is the button's left plus the
     * group's left plus half the line width; for example 200 + 16 + 40 / 2 = 236.
     */
    private void moveTabLine() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb.isChecked()) {
                float next = rb.getLeft() + radioGroup.getLeft() + mTabLine.getWidth() / 2;
                move(last,next);
                last = next;
                break;
            }
        }
    }

    /**
     * Animates translationX from the old to the new position over 300 ms.
     */
    private void move(float last ,float next) {
        final String propertyName = "translationX";
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabLine, propertyName,last, next);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Builds the tab label groups in mListTab and adds extra label-to-type entries. For
     * intelligent control it reads the device's comma-separated type list. For example "1,13,7"
     * gives group 0 [anti-theft, seat bucket], group 1 [speed] and hasDriverWarn true.
     */
    private void initTabData(){
        if (deviceFunction.isIntelligentControl()){
            List<String> mListTab0 = new ArrayList<>();
            // Appending "" turns a null list into the text "null", which matches no type.
            String tArmStr = deviceFunction.gettAlramStr()+"";
            String[] split = tArmStr.split(",");
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_SECURITY))) {//防盗预警
                mListTab0.add(getString(R.string.anti_theft_early_warning));
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_SEAT_BUCKET))) {//座桶报警
                mListTab0.add(getString(R.string.seat_bucket_alarm));
                mMapIndex1.put(getString(R.string.seat_bucket_alarm),WARNING_TYPE_SEAT_BUCKET);
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_SIDE_BRACE))) {//侧支报警
                mListTab0.add(getString(R.string.side_brace_alarm));
                mMapIndex1.put(getString(R.string.side_brace_alarm),WARNING_TYPE_SIDE_BRACE);
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_BATTERY_LOW))) {//低电量提醒
                mListTab0.add(getString(R.string.warning_battery_low));
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_BATTERY_NONE))) {//断电预警
                mListTab0.add(getString(R.string.warning_battery_none));
            }
            // The fence tab is added when 5 is a whole entry, or when the raw text contains the
            // digits of WARNING_TYPE_FENCE_IN anywhere.
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_FENCE))||tArmStr.contains(String.valueOf(WARNING_TYPE_FENCE_IN))) {//电子围栏报警
                mListTab0.add(getString(R.string.fence_crossing_alarm));
            }
            // Group 0 is always added even when empty; group 1 only when it has labels.
            mListTab.add(mListTab0);
            List<String> mListTab1 = new ArrayList<>();
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_SPEED))) {//超速报警
                mListTab1.add(getString(R.string.speed_alarm_));
                mMapIndex1.put(getString(R.string.speed_alarm_),WARNING_TYPE_SPEED);
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_8))) { //原地置换
                mListTab1.add(getString(R.string.in_situ_reverse_alarm));
                mMapIndex1.put(getString(R.string.in_situ_reverse_alarm),WARNING_TYPE_8);
            }
            if (Arrays.asList(split).contains(String.valueOf(WARNING_TYPE_9))) { //车辆碰撞报警
                mListTab1.add(getString(R.string.car_crash_alarm));
                mMapIndex1.put(getString(R.string.car_crash_alarm),WARNING_TYPE_9);
            }
            if (mListTab1.size() > 0){
                hasDriverWarn = true;
                mListTab.add(mListTab1);
            }
        }else {
            // Other self-TBox devices use fixed groups. Group 0 drops the power-off label on low
            // configurations and the door-lock label unless isFont is true. The label order in
            // groups 1 and 2 matches the type offsets used on tab clicks.
            String[] tabs = new String[]{
                    getString(R.string.anti_theft_early_warning),
                    getString(R.string.warning_battery_low),
                    getString(R.string.warning_battery_none),
                    getString(R.string.electric_door_lock_abnormal_alarm),
                    getString(R.string.fence_crossing_alarm),
            };
            List<String> mListTab0 = new ArrayList<>();
            Collections.addAll(mListTab0, tabs);
            if (TBoxHelper.isLowConfiguration(mUc)){
                mListTab0.remove(getString(R.string.warning_battery_none));
            }
            if (!TBoxHelper.isFont(mUc))
                mListTab0.remove(getString(R.string.electric_door_lock_abnormal_alarm));
            mListTab.add(mListTab0);

            tabs = TBoxHelper.isFontHighConfiguration(mUc)?new String[]{
                    getString(R.string.speed_alarm_),
                    getString(R.string.in_situ_reverse_alarm),
                    getString(R.string.car_crash_alarm)
            }:new String[]{
                    getString(R.string.speed_alarm_),
                  };
            List<String> mListTab1 = new ArrayList<>();
            Collections.addAll(mListTab1, tabs);
            mListTab.add(mListTab1);

            tabs = new String[]{
                    getString(R.string.transfer_alarm),
                    getString(R.string.controller_alarm),
                    getString(R.string.motor_alarm)
            };
            List<String> mListTab2 = new ArrayList<>();
            Collections.addAll(mListTab2, tabs);
            mListTab.add(mListTab2);
        }

    }
    /**
     * Index of the tab group shown now. It starts from the intent's index and is updated by the
     * radio group.
     */
    private int showIndex = 0;
    /**
     * Tab labels per radio group, filled once by initTabData.
     */
    private List<List<String>> mListTab = new ArrayList<>();
}
