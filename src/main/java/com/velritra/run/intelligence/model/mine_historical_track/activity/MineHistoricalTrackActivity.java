/*
 * Shows a monthly list of historical trips in a pull-to-refresh list. Loads go through the view
 * model's deviceTravel, triggered by a pull, the month picker, or a bus event. Results come back
 * as MineHistoricalTrackViewModel.Event tag 1001, which feeds the view model's list into the
 * adapter and ends the refresh. Tag 1002, which TrackDetailActivity posts after deleting a trip,
 * triggers a reload. onResume and onPause stamp times on the view model, and pausing calls insert
 * with the page label.
 */
package com.velritra.run.intelligence.model.mine_historical_track.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.StatusBarUtil;
import com.renlatec.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityMineHistoricalTrackBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.mine_historical_track.adapter.MineHistoricalTrackAdapter;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.net.VelritraHost;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineHistoricalTrackActivity extends BaseActivityNew implements OnRefreshListener {
    private ActivityMineHistoricalTrackBinding mBinding;
    private MineHistoricalTrackViewModel mViewModel;
    private MineHistoricalTrackAdapter adapter;


    /**
     * The binding, view model and adapter are all created before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_historical_track);
        mViewModel = new ViewModelProvider(this).get(MineHistoricalTrackViewModel.class);
        mBinding.setViewModel(mViewModel);
        setupRecyclerView();
        super.onCreate(savedInstanceState);
    }


    public void setupView() {

    }

    @Override
    public void init() {
    }

    /**
     * Wires the back icon, the month picker, and the help link on the title.
     */
    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.tvMounth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_mounth)) {
                    // One Calendar snapshot is used three ways: as the picker's start date, as its
                    // maximum date, and to seed iyear and imonthOfYear. Submitting without
                    // touching the picker therefore loads the current month.
                    final Calendar instance = Calendar.getInstance();
                    mViewModel.iyear.set(instance.get(Calendar.YEAR));
                    mViewModel.imonthOfYear.set(instance.get(Calendar.MONTH));
                    PopupCompat
                            .get()
                            .asDialog(MineHistoricalTrackActivity.this)
                            .themeStyle(R.style.MTPopup_Dialog)
                            //设置布局文件
                            .view(R.layout.dialog_info_select_set_date_ym)
                            .radiusSideTop(50)
                            // 设置动画
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            //通过id查找View并绑定点击事件
                            .clickListener(R.id.tv_submit, (popupInterface, popupViewHolder, view1) -> {
                                // imonthOfYear is Calendar's 0-based month, so it is shifted by
                                // one. A zero is added when the index is below 9. For example,
                                // index 2 gives "-03" and index 10 gives "-11", so dateStrTime
                                // always has a two-digit month.
                                if (mViewModel.imonthOfYear.get() < 9) {
                                    mViewModel.dateStrTime.set(mViewModel.iyear.get() + "-0" + (mViewModel.imonthOfYear.get() + 1));
                                } else {
                                    mViewModel.dateStrTime.set(mViewModel.iyear.get() + "-" + (mViewModel.imonthOfYear.get() + 1));
                                }
                                // The reload result arrives later as event 1001, which fills the
                                // adapter.
                                mViewModel.deviceTravel();
                                popupInterface.dismiss();
                            })
                            //设置点击事件需要消失的可以使用该API设置
                            .clickListener(R.id.iv_cancel, ((popupInterface, popupViewHolder, view12) -> {
                                popupInterface.dismiss();
                            }))
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "月份选择");
                                DatePicker dp_birthday = holder.getView(R.id.dp_birthday);
                                // A max date of now keeps future months out of the picker.
                                dp_birthday.setMaxDate(instance.getTimeInMillis());
                                dp_birthday.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH),
                                        new DatePicker.OnDateChangedListener() {

                                            @Override
                                            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                                                // Only the year and month are kept. The day from the
                                                // picker is ignored.
                                                mViewModel.iyear.set(year);
                                                mViewModel.imonthOfYear.set(month);
                                            }
                                        });
                            })
                            .create()
                            .show();
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.tvTitleHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the explanation page in the in-app browser, with its URL built from the
                // HTML host plus a page name.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title_his)) {
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.pageTitle = "轨迹记录、统计说明";
                    intentMsg.url = VelritraHost.HOST_URL_HTML + "trajectoryText.html";
                    ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
                }
            }
        });

    }


    /**
     * Builds a linear list bound to the view model through the adapter. Load-more is turned off,
     * so pull-to-refresh is the only gesture, and it reloads the whole month.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvHistory, 10, R.color.ceff0f5);
        adapter = new MineHistoricalTrackAdapter(mActivity, mViewModel);
        mBinding.rvHistory.setAdapter(adapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setEnableLoadMore(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, true);
        // The resume time pairs with the pause time set in onPause before insert is called with
        // the page label.
        mViewModel.resumeTime.set(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.pauseTime.set(System.currentTimeMillis());
        mViewModel.insert("历史轨迹");
    }

    /**
     * Runs on the main thread because it touches the adapter and the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(MineHistoricalTrackViewModel.Event event) {
        Util.showLogDebug("onSubscribe1=" + event.toString());
        switch (event.getTag()) {
            case 1002:
                mViewModel.deviceTravel();
                break;
            case 1001:
                // Event 1001 carries no data; the adapter reads the view model's list field. The
                // view model must fill that list before posting. finishRefresh here ends the
                // spinner whichever path started the load.
                adapter.setBeans(mViewModel.mineHistoricalTrackBeanList.get());
                mBinding.srlList.finishRefresh();

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads using the month already in dateStrTime.
        mViewModel.deviceTravel();
    }
}
