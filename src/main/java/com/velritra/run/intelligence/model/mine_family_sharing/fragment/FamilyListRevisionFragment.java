/*
 * Shows the paged list of family shares and turns a tapped item into a bottom-sheet dialog that
 * stops, deletes or renews that share. The view model drives the screen through observable events.
 * The fragment answers each one with a toast, the loading indicator, finishing the activity,
 * opening the add or tip screen, or filling the adapter. Paging state lives in the view model's
 * nowPageIndex, which refresh, load-more and the EventBus reload all set before they call
 * shareListPage. EventBus also lets the renew dialog close itself and lets the add screen force a
 * reload of this list.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.BottomSheetDialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFamilyListRevisionBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyShareAddActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyShareTipActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.adapter.FamilyListRevisionAdapter;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyListRevisionFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private ActivityFamilyListRevisionBinding mBinding;
    private FamilyListRevisionViewModel mViewModel;
    /**
     * Created in setupRecyclerView just before the first shareListPage call. The list callback
     * appends pages to it or replaces its contents.
     */
    private FamilyListRevisionAdapter adapter;

    public static FamilyListRevisionFragment getInstance(){
        return new FamilyListRevisionFragment();
    }
    @Override
    public void addEventListener() {
        // Wires each view-model event to a UI action. It dereferences mViewModel, so it must run
        // after onCreateView has set it. None of these callbacks are kept in fields.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(mActivity, FamilyShareAddActivity.class, null);
            }
        });
        mViewModel.shareListBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ShareListPageBean bean = mViewModel.shareListBeanEvent.get().getContentIfNotHandled();
                // Both the refresh and load-more indicators are stopped on every result, because
                // the fragment does not record which gesture started the request.
                mBinding.srlList.finishLoadMore();
                mBinding.srlList.finishRefresh();
               // A page index above 0 means the result came from load-more, so the page is
               // appended. Index 0, set by onRefresh or the 273 event, replaces the whole list.
               if (mViewModel.nowPageIndex.get()>0){

                    // Load-more stays enabled only when the page came back full, which is how the
                    // end of the list is found. A page of 10 rows leaves it on, while a page of 7
                    // rows or a null page turns it off.
                    if (bean.getList().getPageData()!=null&&bean.getList().getPageData().size()>=10){
                            mBinding.srlList.setEnableLoadMore(true);
                        }else {
                            mBinding.srlList.setEnableLoadMore(false);
                        }
                    adapter.addBeans(bean.getList().getPageData());
                }else {
                    if (bean.getList().getPageData()!=null&&bean.getList().getPageData().size()>=10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                   adapter.setBeans(bean.getList().getPageData());
                }

            }
        });
        mViewModel.itemClickEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                FamilyListBean bean =mViewModel.itemClickEvent.get().getContentIfNotHandled();
                // Status "0" gets the dialog with stop and delete actions. Any other status gets
                // the dialog with delete and a radio group for renewing the share. The equals call
                // also matches strings that are equal but are not the same instance.
                if (bean.getStatus()=="0"||"0".equals(bean.getStatus())){
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_share_family_take_click_pup)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_lose, (pi, view, holder) -> {
                                // Both actions pass the share id to the view model and close the
                                // dialog at once, without waiting for the request result.
                                mViewModel.shareStop(bean.getUserCarShareId());
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_delete, (pi, view, holder) -> {
                                mViewModel.shareDelete(bean.getUserCarShareId());
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_phone, bean.getPhone());
                                holder.setText(R.id.tv_lose,"失效");
                                holder.setText(R.id.tv_delete,"删除");
                                holder.setText(R.id.tv_cancel,"取消");
                            })
                            .create().show(); }
                else {
                    // Unlike the status-0 dialog, this one is kept in a field so that onSubscribe
                    // can dismiss it when the 272 event arrives.
                    bottomSheetDialogDelegatePopup =
                            PopupCompat.get()
                                    .asBottomSheetDialog(getContext())
                                    .themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_share_family_lose_click_pup)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(30000)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_delete, (pi, view, holder) -> {
                                        mViewModel.shareDelete(bean.getUserCarShareId());
                                        pi.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_phone, bean.getPhone());

                                        holder.setText(R.id.tv_delete,"删除");
                                        holder.setText(R.id.tv_cancel,"取消");

                                        // Picking a radio button renews the share at once, with no
                                        // confirm step. Each option sends the original request
                                        // time together with a new end time.
                                        RadioGroup rg_share =(RadioGroup) holder.getView(R.id.rg_Share);
                                        rg_share.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                // Seconds since the epoch. The offsets below are
                                                // 86400 s (one day), 604800 s (seven days) and
                                                // 2592000 s (thirty days). With time =
                                                // 1,700,000,000, rb_2 sends the formatted value of
                                                // 1,700,604,800.
                                                long time=System.currentTimeMillis()/1000;
                                                // There is no default branch. An id outside rb_1 to
                                                // rb_4 sends no request, but it still posts 272
                                                // below, which closes the dialog.
                                                switch (i){
                                                    case R.id.rb_1:
                                                        mViewModel.shareAgain(bean.getUserCarShareId(), bean.getShareRequestTime(), TimeUtil.getFormattedDateString(time+24*60*60));

                                                        break;
                                                    case R.id.rb_2:
                                                        mViewModel.shareAgain(bean.getUserCarShareId(), bean.getShareRequestTime(), TimeUtil.getFormattedDateString(time+24*60*60*7));

                                                        break;
                                                    case R.id.rb_3:
                                                        mViewModel.shareAgain(bean.getUserCarShareId(), bean.getShareRequestTime(), TimeUtil.getFormattedDateString(time+24*60*60*30));

                                                        break;
                                                    case R.id.rb_4:
                                                        // The fourth option sends a fixed end-time string
                                                        // instead of an offset from now.
                                                        mViewModel.shareAgain(bean.getUserCarShareId(), bean.getShareRequestTime(), "2038-01-01 23:59:59");

                                                        break;
                                                }
                                                // 272: close the share popup
                                               EventBus.getDefault().post(new BaseEvent(272));
                                            }
                                        });
                                    })
                                    .create();

                    // The popup is shown only after create has returned and been stored, so the
                    // field already holds this popup when a 272 event comes back.
                    bottomSheetDialogDelegatePopup.show();
                }
            }


        });
        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(mActivity, FamilyShareTipActivity.class, null);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= ActivityFamilyListRevisionBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FamilyListRevisionViewModel.class);

        mBinding.setViewModel(mViewModel);

       // onCreateView can run again for the same fragment when its view is rebuilt, and EventBus
       // throws when an already registered subscriber registers again. The guard keeps a single
       // registration that lasts until onDestroy.
       if (!EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().register(this);
       }

        return mBinding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself handles both swipe gestures through onLoadMore and onRefresh.
        mBinding.srlList.setOnLoadMoreListener(this);
        mBinding.srlList.setOnRefreshListener(this);

        setupRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
    public void setupRecyclerView(){
        RecyclerViewUtils.initLinearRecyclerView(getContext(),mBinding.rvFamily,0,R.color.ceff0f5);

        // The adapter is handed the view model directly rather than a separate click listener.
        adapter = new FamilyListRevisionAdapter(getContext(),mViewModel);
        mBinding.rvFamily.setAdapter(adapter);
        // The first load uses whatever nowPageIndex holds at this point, without resetting it to
        // 0.
        mViewModel.shareListPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting it. From index 0 the next request is page 1, and the
        // shareListBeanEvent callback appends its result.
        Integer index =mViewModel.nowPageIndex.get();
        index++;
        mViewModel.nowPageIndex.set(index);
        mViewModel.shareListPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the next result replace the adapter contents instead of appending
        // to them.
        mViewModel.nowPageIndex.set(0);
        mViewModel.shareListPage();
    }

    // 272: close the share popup, 273: reload the list from the first page
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        // Events arrive with MAIN_ORDERED, so a 272 posted from the radio listener is queued and
        // handled on the main thread after that listener returns. Tags other than 272 and 273 are
        // ignored.
        switch (event.getTag()) {
            case 272:{
                // Dismisses the most recent renew dialog stored in the field. Status-0 dialogs are
                // not stored, and only their own buttons or cancel gestures close them.
                bottomSheetDialogDelegatePopup.dismiss();
                break;
            }
            case 273:{
                // Same reset and reload as onRefresh, but nothing starts the refresh indicator
                // here.
                mViewModel.nowPageIndex.set(0);
                mViewModel.shareListPage();
                break;
            }
        }
    }
    /**
     * Set each time an item with a status other than "0" is tapped, replacing any earlier popup
     * reference.
     */
    Popup<BottomSheetDialogDelegate> bottomSheetDialogDelegatePopup =null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription alive across
        // view rebuilds, which matches the isRegistered guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
