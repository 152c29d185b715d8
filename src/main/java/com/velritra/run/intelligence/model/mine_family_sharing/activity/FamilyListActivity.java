/*
 * Shows a paged list of shares with an "accepted/total" counter, and a bottom-sheet of actions for
 * a selected share. EventBus tag 68 reloads from the first page. View model event 1002 delivers a
 * page, and event 1001 opens a dialog for the selected shareBean. Which dialog opens depends on
 * the share's status: status "0" gets delete or stop, and any other status gets re-share with a
 * chosen length, or delete. resumeTime is stamped at init and pauseTime in onDestroy, and both are
 * followed by insert with a fixed page label.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityFamilyListBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.adapter.FamilyListAdapter;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomDialog;
import com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel;
import com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomDialog;
import com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyListActivity extends BaseActivityNew implements OnLoadMoreListener, OnRefreshListener {

    private ActivityFamilyListBinding mBinding;
    private FamilyListAdapter adapter;
    private FamilyListViewModel mViewModel;
    /**
     * Both dialogs are built lazily on the first 1001 event and reused. Their view models come
     * from ViewModelProvider in onCreate.
     */
    private FimalyUnInvalidBottomDialog unInvalidBottomDialog;
    private FimalyUnInvalidBottomViewModel unInvalidBottomViewModel;
    private FimalyInvalidBottomDialog invalidBottomDialog;
    private FimalyInvalidBottomViewModel invalidBottomViewModel;


    @Override
    public void init() {
        // The start time is stamped here and pairs with pauseTime, which is set in onDestroy just
        // before insert records it.
        mViewModel.resumeTime.set(System.currentTimeMillis());
        setupRecyclerView();
    }

    //刷新分享列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        int tag = event.getTag();
        switch (tag) {
            // Tag 68 resets to page 0 and reloads, so the adapter's whole list is replaced when
            // the page arrives.
            case 68:
                mViewModel.nowPageIndex = 0;
                mViewModel.shareListPage();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(FamilyListViewModel.Event baseEvent) {
        int tag = baseEvent.getTag();
        switch (tag) {
            case 1002:
                mBinding.srlList.finishLoadMore();
                mBinding.srlList.finishRefresh();
                if (mViewModel.nowPageIndex > 0) {
                    // The same paging rule as the car list applies here, using the nested page
                    // data. shareListBean and its getList() result are dereferenced without a
                    // check, so both must be non-null when 1002 is sent.
                    if (mViewModel.shareListBean.get().getList().getPageData() != null && mViewModel.shareListBean.get().getList().getPageData().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setLoadMoreBeans(mViewModel.shareListBean.get().getList().getPageData());
                    // The counter reads accept and total from the response. For example, 3
                    // accepted out of 5 gives "3/5". It is refreshed on every page, whether the
                    // page is appended or replacing.
                    mViewModel.numberStr.set(mViewModel.shareListBean.get().getAccept() + "/" + mViewModel.shareListBean.get().getTotal());
                } else {
                    if (mViewModel.shareListBean.get().getList().getPageData() != null && mViewModel.shareListBean.get().getList().getPageData().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setRefrashBeans(mViewModel.shareListBean.get().getList().getPageData());
                    mViewModel.numberStr.set(mViewModel.shareListBean.get().getAccept() + "/" + mViewModel.shareListBean.get().getTotal());
                }
                break;

            case 1001:
                // Together the two tests reduce to "status is not equal to "0"", and a null status
                // takes this branch too. Only status "0" opens the other dialog.
                if (mViewModel.shareBean.get().getStatus() != "0" && !"0".equals(mViewModel.shareBean.get().getStatus())) {//失效
                    if (invalidBottomDialog == null) {
                        // The callbacks read shareBean when a button is clicked, not when the
                        // dialog is built. The reused dialog therefore acts on whichever share was
                        // selected most recently.
                        invalidBottomDialog = new FimalyInvalidBottomDialog(mActivity, invalidBottomViewModel, new FimalyInvalidBottomDialog.IFimalyInvalidBottomDialog() {
                            @Override
                            public void tv2Event() {
                                invalidBottomDialog.cancel();
                                // currentTime is in seconds. One day is 24*60*60 = 86400 s, so the
                                // new end time is now plus 86400, formatted by TimeUtil and sent
                                // with the share id and original request time.
                                long currentTime = System.currentTimeMillis() / 1000;
                                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(), mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString(currentTime + 24 * 60 * 60));
                            }

                            @Override
                            public void tv3Event() {
                                invalidBottomDialog.cancel();
                                long currentTime = System.currentTimeMillis() / 1000;
                                // Seven days adds 604800 s to the current time in seconds.
                                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(), mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString(currentTime + 7 * 24 * 60 * 60));
                            }

                            @Override
                            public void tv4Event() {
                                invalidBottomDialog.cancel();
                                long currentTime = System.currentTimeMillis() / 1000;
                                // Thirty days adds 30*86400 = 2592000 s, which still fits in int
                                // arithmetic before it is added to the long.
                                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(), mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString(currentTime + 30 * 24 * 60 * 60));
                            }

                            @Override
                            public void tv5Event() {
                                invalidBottomDialog.cancel();
                                // This option passes a fixed end-time literal instead of one
                                // computed from the current time.
                                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(), mViewModel.shareBean.get().getShareRequestTime(), "2038-01-01 23:59:59");
                            }

                            @Override
                            public void tv6Event() {
                                invalidBottomDialog.cancel();
                                // Deletes the share outright instead of renewing it.
                                mViewModel.shareDelete(mViewModel.shareBean.get().getUserCarShareId());
                            }

                            @Override
                            public void cancelEvent() {
                                invalidBottomDialog.cancel();
                            }
                        });
                    }
                    invalidBottomDialog.show();
                } else {
                    if (unInvalidBottomDialog == null) {//正常
                        unInvalidBottomDialog = new FimalyUnInvalidBottomDialog(mActivity, unInvalidBottomViewModel, new FimalyUnInvalidBottomDialog.IFimalyUnInvalidBottomDialog() {
                            @Override
                            public void tvDelete() {
                                unInvalidBottomDialog.cancel();
                                mViewModel.shareDelete(mViewModel.shareBean.get().getUserCarShareId());
                            }

                            @Override
                            public void invalidEvent() {
                                unInvalidBottomDialog.cancel();
                                // Stops the active share through shareStop, which is separate from
                                // deleting it.
                                mViewModel.shareStop(mViewModel.shareBean.get().getUserCarShareId());
                            }

                            @Override
                            public void cancelEvent() {
                                unInvalidBottomDialog.cancel();
                            }
                        });
                    }
                    unInvalidBottomDialog.show();
                }
                break;
        }
    }


    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the car list so the user can pick a car to share.
                ActivityUtils.launchActivity(mActivity, EVBikeListActivity.class, null);
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view models, the title, the "0/0" counter and the content text are all set before
        // super.onCreate. That way the bound layout shows them from the start.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_family_list);
        mViewModel = new ViewModelProvider(this).get(FamilyListViewModel.class);
        invalidBottomViewModel = new ViewModelProvider(this).get(FimalyInvalidBottomViewModel.class);
        unInvalidBottomViewModel = new ViewModelProvider(this).get(FimalyUnInvalidBottomViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.titleStr.set(getString(R.string.RelativeFriendAccounts));
        mViewModel.numberStr.set("0/0");
        mViewModel.contentStr.set(getString(R.string.family_msg1));
        super.onCreate(savedInstanceState);

    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvFamily, 15, R.color.cf7f7f7);
        adapter = new FamilyListAdapter(mActivity, mViewModel);
        mBinding.rvFamily.setAdapter(adapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The end time is stamped and the visit is recorded through insert with a fixed page
        // label. This runs after super.onDestroy, while mViewModel is still referenced.
        mViewModel.pauseTime.set(System.currentTimeMillis());
        mViewModel.insert("亲友分享");
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is incremented before the request, so the 1002 handler appends the new page.
        mViewModel.nowPageIndex++;
        mViewModel.shareListPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 0 makes the 1002 handler replace the list and recompute the counter.
        mViewModel.nowPageIndex = 0;
        mViewModel.shareListPage();
    }
}
