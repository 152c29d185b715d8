/*
 * Shows a list of vehicle fault messages plus summary lines for system and circle messages, driven
 * by a data-bound view model. Each view-model observable is used as an event channel: setting it
 * fires a callback registered in addEventListener that shows a toast, toggles loading, navigates,
 * or updates the list. Pull-to-refresh resets nowPageIndex to 1 and reloads all three sources,
 * while load-more bumps the page and refetches only the fault list. The list callback reads that
 * same nowPageIndex to decide between replacing and appending, so the index must be set before
 * each fetch.
 */
package com.velritra.run.intelligence.model.mine_message_notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityMessageNotificationBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.EVBikeMsgDeatilActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageSettingActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.SysMsgActivity;
import com.velritra.run.intelligence.model.mine_message_notification.adapter.MessageNotificationMsgAdapter;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.LatestUnreadBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.List;

/**
 * The fragment itself handles refresh and load-more; it is registered on srlList in onViewCreated.
 */
public class MessageNotificationFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

  private ActivityMessageNotificationBinding mBinding;
  private MessageNotificationViewModel mViewModel;
  /**
   * Created in setupRecyclerView; the fault-list callback writes into it, so it must exist before
   * that callback fires.
   */
  private MessageNotificationMsgAdapter adapter;

  public static MessageNotificationFragment getInstance() {
    return new MessageNotificationFragment();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned root view itself.
    mBinding = ActivityMessageNotificationBinding.inflate(inflater, container, false);
    // Scoped to this fragment, so the view model and its page index outlive configuration changes.
    mViewModel = new ViewModelProvider(this).get(MessageNotificationViewModel.class);
    // Lets layout expressions read the view model's observable fields, such as sysMsgStr and
    // circleMsgNum.
    mBinding.setViewModel(mViewModel);
    return mBinding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding.srlList.setOnRefreshListener(this);
    mBinding.srlList.setOnLoadMoreListener(this);
    // Also issues the first fetches, so it runs only after both listeners are in place.
    setupRecyclerView();
  }

  @Override public void addEventListener() {
    mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
      }
    });
    mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        showLoading();
      }
    });
    mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        hideLoading();
      }
    });

    mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        //关闭页面
        getActivity().finish();
      }
    });

    mViewModel.settingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        //跳转到消息设置页面
        ActivityUtils.launchActivity(mActivity, MessageSettingActivity.class, null);
      }
    });

    mViewModel.sysEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        ActivityUtils.launchActivity(mActivity, SysMsgActivity.class, null);
      }
    });

    mViewModel.circleEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // Looks up the circle page URL in the cached dictionary by label.
        MultipleTypeDictBean dictData = PrefsUtil.getAllBasicDictData();
        // With no cached webview entries, only a debug log is written. When entries exist but none
        // carries the label, nothing happens at all.
        if (dictData != null && dictData.getWebview() != null && dictData.getWebview().size() > 0) {
          List<DictBean> webDatas = dictData.getWebview();
          if (webDatas != null && webDatas.size() > 0) {
            for (DictBean webData : webDatas) {
              // Only the first entry with this label is used; break stops the scan.
              if ("圈子消息".equals(webData.getLabel())) {
                String url = webData.getValue();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "圈子消息";
                intentMsg.url = url;
                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                break;
              }
            }
          }
        }else{
          LogUtils.d("数据字典中暂无所需的网页地址数据");
        }
      }
    });

    mViewModel.evbikeListBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {

        // Both indicators are stopped whichever action triggered the fetch, because refresh and
        // load-more share this one callback.
        mBinding.srlList.finishRefresh();
        mBinding.srlList.finishLoadMore();
        EVBikeMsgBean data = mViewModel.evbikeListBeanEvent.get().getContentIfNotHandled();
        // A page index above 1 means load-more, so records are appended. Otherwise the list is
        // replaced.
        if(mViewModel.nowPageIndex.get()>1){
          mViewModel.listViewGone.set(false);
          // A full page of 10 or more records keeps load-more enabled. For example, page 1
          // returning 10 records allows another pull, then page 2 returning 7 records appends them
          // and turns load-more off.
          if(data.getRecords()!=null && data.getRecords().size()>= 10){
            mBinding.srlList.setEnableLoadMore(true);
          }else{
            mBinding.srlList.setEnableLoadMore(false);
          }
          adapter.addBeans(data.getRecords());
        }else{
          if(data.getRecords()!=null && data.getRecords().size()>=10){
            mBinding.srlList.setEnableLoadMore(true);
          }else{
            mBinding.srlList.setEnableLoadMore(false);
          }
          adapter.setBeans(data.getRecords());
        }
      }
    });

    mViewModel.sysListBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        SystemMsgBean systemMsgBean = mViewModel.sysListBeanEvent.get().getContentIfNotHandled();
        // A total of 0 or a null bean leaves the previous sysMsgStr text unchanged.
        if(systemMsgBean!=null && systemMsgBean.getTotal()>0){
          mViewModel.sysMsgStr.set(systemMsgBean.getTotal()+"条消息");
        }
      }
    });

    mViewModel.evbikeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        EVBikeMsgBean.RecordData data = mViewModel.evbikeBeanEvent.get().getContentIfNotHandled();
        // Only records whose code is non-null and not CAR_WARNING open the detail page. Warnings
        // and records with a null code do nothing.
        if(data.getMessageCode()!=null && !"CAR_WARNING".equals(data.getMessageCode())){//故障,跳转详情
          //跳转到消息详情页面
          IntentMsg msg = new IntentMsg();
          // The detail activity receives only the record id through IntentMsg.
          msg.recordId = data.getCarProblemMessageRecordId();
          ActivityUtils.launchActivity(mActivity, EVBikeMsgDeatilActivity.class, msg);
        }
      }
    });

    mViewModel.latestUnreadBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        LatestUnreadBean latestUnreadBean = mViewModel.latestUnreadBeanEvent.get().getContentIfNotHandled();
        // An empty count string leaves both circle fields untouched.
        if(latestUnreadBean!=null && StringUtils.isNotEmptyString(latestUnreadBean.getUnreadCount())){
          mViewModel.circleMsgNum.set(latestUnreadBean.getUnreadCount());
          // A count of "3" shows the latest title, while "0" shows the no-messages placeholder.
          if(Integer.parseInt(latestUnreadBean.getUnreadCount())>0){
            mViewModel.circleMsgStr.set(latestUnreadBean.getTitle());
          }else{
            mViewModel.circleMsgStr.set("暂无消息");
          }
        }
      }
    });
  }

  @Override public void removeEventListener() {

  }

  @Override public void onResume() {
    super.onResume();
    // Reapplied on every resume so the title bar inset and dark status-bar font are restored after
    // returning from other screens.
    StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
    StatusBarUtils.setStatusFont(getActivity(), true);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    //重新刷新列表数据
    mViewModel.nowPageIndex.set(1);
    mViewModel.getCarMsgList();//刷新故障消息
    mViewModel.getSysMsgList();//刷新系统消息
    mViewModel.getCircleMsgList();//刷新圈子消息
  }

  public void setupRecyclerView() {
    // Sets up the linear layout and item spacing before the adapter is attached.
    RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvMsg, 10.0f, R.color.ceff0f5);
    // The adapter gets the view model so item clicks can raise events such as evbikeBeanEvent.
    adapter = new MessageNotificationMsgAdapter(getContext(), mViewModel);
    mBinding.rvMsg.setAdapter(adapter);
    // The first load uses whatever page index the view model starts with.
    mViewModel.getCarMsgList();//刷新故障消息
    mViewModel.getSysMsgList();//刷新系统消息
    mViewModel.getCircleMsgList();//刷新圈子消息
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Increments the shared index, for example from 1 to 2, so the resulting fault-list callback
    // appends.
    Integer page = mViewModel.nowPageIndex.get()+1;
    mViewModel.nowPageIndex.set(page);
    mViewModel.getCarMsgList();
  }
}
