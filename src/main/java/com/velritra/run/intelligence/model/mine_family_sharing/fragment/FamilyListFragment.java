/*
 * Shows the paged list of family car shares and the bottom dialogs that act on one share. It binds
 * to FamilyListViewModel, FimalyInvalidBottomViewModel and FimalyUnInvalidBottomViewModel, all
 * taken from the host activity, and reacts to their observable events. Pull-to-refresh and
 * load-more set nowPageIndex and call shareListPage, and beanEvent then replaces or appends the
 * adapter rows. When selectEvent fires, one of two dialogs opens based on the share's status, and
 * its buttons call shareAgain, shareStop or shareDelete for the share held in shareBean. A
 * BaseEvent tagged 68 on the default EventBus restarts the list from page 0.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFamilyListBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.EVBikeListActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.adapter.FamilyListAdapter;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomDialog;
import com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel;
import com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomDialog;
import com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener for srlList; setupRecyclerView registers it.
 */
public class FamilyListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private ActivityFamilyListBinding mBinding;
    private FamilyListViewModel mViewModel;

    private FamilyListAdapter adapter;

    /**
     * Both dialogs are built the first time the selectEvent handler needs them and are reused for
     * later selections; the button handlers below cancel them.
     */
    private FimalyInvalidBottomDialog invalidBottomDialog;
    private FimalyInvalidBottomViewModel  invalidBottomViewModel;
    private FimalyUnInvalidBottomDialog unInvalidBottomDialog;
    private FimalyUnInvalidBottomViewModel unInvalidBottomViewModel;
    /**
     * Only ever set to true, on the first addEventListener call, so every later call on the same
     * fragment instance returns at once.
     */
    private boolean mEventListenerAdded;

    public static FamilyListFragment getInstance() {
        return new FamilyListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = ActivityFamilyListBinding.inflate(inflater, container, false);
        // These view models are scoped to the activity, so they outlive this fragment's view and
        // are shared with anything else in the activity that asks for the same classes.
        mViewModel= ViewModelProviders.of(getActivity()).get(FamilyListViewModel.class);
        invalidBottomViewModel=ViewModelProviders.of(getActivity()).get(FimalyInvalidBottomViewModel.class);
        unInvalidBottomViewModel=ViewModelProviders.of(getActivity()).get(FimalyUnInvalidBottomViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The matching unregister is in onDestroy, not onDestroyView, so the subscription outlives
        // the view and a view created again finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // resumeTime is stamped when the view is made, and pauseTime is stamped in onDestroyView
        // just before insert, so the view model holds both ends of the time this view existed.
        mViewModel.resumeTime.set(System.currentTimeMillis());

        // Runs after the binding and mViewModel are set in onCreateView, because the adapter is
        // built with mViewModel.
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        // The view models are the activity's and keep these callbacks when the view is created
        // again, so they are added once per fragment.
        if (mEventListenerAdded) {
            return;
        }
        mEventListenerAdded = true;
        // The handlers read mBinding, adapter and the dialog fields when they fire, so after the
        // view is created again they reach the new binding and adapter.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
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
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the bike list with no IntentMsg passed.
                ActivityUtils.launchActivity(getActivity(), EVBikeListActivity.class,null);
            }
        });
        mViewModel.selectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Status "0" means the share is still active
                if(mViewModel.shareBean.get().getStatus()=="0" || "0".equals(mViewModel.shareBean.get().getStatus())){
                   if(unInvalidBottomDialog==null){
                       unInvalidBottomDialog=new FimalyUnInvalidBottomDialog(getContext(),unInvalidBottomViewModel);
                   }
                   unInvalidBottomDialog.show();
                }else{
                    if(invalidBottomDialog==null){
                        invalidBottomDialog=new FimalyInvalidBottomDialog(getContext(),invalidBottomViewModel);
                    }
                    invalidBottomDialog.show();
                }
            }
        });
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Both finish calls run on every result, so whichever of refresh or load-more
                // started the fetch stops its indicator.
                mBinding.srlList.finishLoadMore();
                mBinding.srlList.finishRefresh();
                // A nowPageIndex above 0 means the result is a later page and is appended. 0 means
                // a first page that replaces all rows, as set by onRefresh and onSubscribe.
                if(mViewModel.nowPageIndex>0){
                    // Load more stays enabled only while a page comes back with at least 10 items:
                    // 10 items enable it, while 7 items or a null page disable it, so that page is
                    // treated as the last.
                    if(mViewModel.shareListBean.get().getList().getPageData()!=null&&mViewModel.shareListBean.get().getList().getPageData().size()>=10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else{
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setLoadMoreBeans(mViewModel.shareListBean.get().getList().getPageData());
                    // numberStr is rebuilt from every page as accept, a slash and total; for
                    // example, accept 2 and total 5 give "2/5".
                    mViewModel.numberStr.set(mViewModel.shareListBean.get().getAccept()+"/"+mViewModel.shareListBean.get().getTotal());

                }else{

                    if(mViewModel.shareListBean.get().getList().getPageData()!=null&&mViewModel.shareListBean.get().getList().getPageData().size()>=10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else{
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setRefrashBeans(mViewModel.shareListBean.get().getList().getPageData());
                    mViewModel.numberStr.set(mViewModel.shareListBean.get().getAccept()+"/"+mViewModel.shareListBean.get().getTotal());

                }


            }
        });
        // Renew the share for one day
        invalidBottomViewModel.tv2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                invalidBottomDialog.cancel();
                // Seconds since the epoch. Adding 86400 (24 × 3600) puts the new end one day from
                // now. TimeUtil formats it, and shareAgain sends it with the share's id and its
                // original request time.
                long time=System.currentTimeMillis()/1000;
                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(),mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString((86400+time)));
            }
        });
        // Renew the share for seven days
        invalidBottomViewModel.tv3Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                invalidBottomDialog.cancel();
                // 604800 is 7 × 86400 seconds, so the new end is seven days from now.
                long time=System.currentTimeMillis()/1000;
                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(),mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString((604800+time)));
            }
        });
        // Renew the share for thirty days
        invalidBottomViewModel.tv4Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                invalidBottomDialog.cancel();
                // 2592000 is 30 × 86400 seconds, so the new end is thirty days from now.
                long time=System.currentTimeMillis()/1000;
                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(),mViewModel.shareBean.get().getShareRequestTime(), TimeUtil.getFormattedDateString((2592000+time)));
            }
        });
        // Renew the share without a practical end date
        invalidBottomViewModel.tv5Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                invalidBottomDialog.cancel();

                // Here a fixed end string is passed instead of one computed from the clock.
                mViewModel.shareAgain(mViewModel.shareBean.get().getUserCarShareId(),mViewModel.shareBean.get().getShareRequestTime(), "2038-01-01 23:59:59");
            }
        });
        invalidBottomViewModel.tv6Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog is cancelled first, then the share currently in shareBean is deleted.
                invalidBottomDialog.cancel();
               mViewModel.shareDelete(mViewModel.shareBean.get().getUserCarShareId());
            }
        });
        invalidBottomViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                invalidBottomDialog.cancel();
            }
        });

        unInvalidBottomViewModel.deleteEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Deleting or stopping here acts on the same shareBean that selectEvent read when
                // it chose this dialog.
                unInvalidBottomDialog.cancel();
                mViewModel.shareDelete(mViewModel.shareBean.get().getUserCarShareId());

            }
        });
        unInvalidBottomViewModel.invalidEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                unInvalidBottomDialog.cancel();
                mViewModel.shareStop(mViewModel.shareBean.get().getUserCarShareId());
            }
        });
        unInvalidBottomViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                unInvalidBottomDialog.cancel();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    // Reload the list from the first page when a new share has been made
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Tag 68 is the one ShareSuccFragment posts from its back handler. ThreadMode.MAIN
        // delivers it on the main thread, so the view model and list can be touched directly.
        if (event.getTag() == 68) {
            // Resetting to 0 before the fetch makes beanEvent take the replace branch.
            mViewModel.nowPageIndex=0;
            mViewModel.shareListPage();;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.pauseTime.set(System.currentTimeMillis());
        // Called after pauseTime is set, so insert runs with both timestamps in place; the label
        // passed is fixed.
        mViewModel.insert("家人分享");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the fetch, so after page 0 the next load asks for page 1 and
        // beanEvent appends it.
        mViewModel.nowPageIndex++;
        mViewModel.shareListPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.nowPageIndex=0;
        mViewModel.shareListPage();
    }
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvFamily, 15f, R.color.cf7f7f7);
        // A new adapter is built for each view and holds mViewModel; beanEvent writes to whichever
        // adapter this field holds when it fires.
        adapter = new FamilyListAdapter(getContext(), mViewModel);
        mBinding.rvFamily.setAdapter(adapter);
        // Routes pull-to-refresh to onRefresh and pulling past the end to onLoadMore, both on this
        // fragment.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);

    }
}
