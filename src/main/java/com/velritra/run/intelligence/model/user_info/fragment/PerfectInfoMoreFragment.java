/*
 * Collects the remaining profile details (purpose, occupation, income, follow choices and one
 * channel) after earlier steps whose values arrive in an IntentMsg extra and are copied into
 * PerfectInfoMoreViewModel. The view model drives the screen by firing observable events, and
 * addEventListener turns each into a toast, a loading state, a bottom wheel dialog, a back action
 * or a jump to HomeActivity. The three wheel dialogs share pupSelectPosition as their pending
 * index. The channel section shares dictChannelList and channelSelect, and its selection flags are
 * rebuilt when a channel is toggled or a tab changes. setupRecyclerView must create both adapters
 * before the channel events arrive.
 */
package com.velritra.run.intelligence.model.user_info.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoMoreBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.user_info.adapter.DictChannelUnderstandAdapter;
import com.velritra.run.intelligence.model.user_info.adapter.InfoMoreFollowAdapter;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelBean;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoMoreViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

public class PerfectInfoMoreFragment extends BaseFragment {

    /**
     * Created in onCreateView; later code reaches the follow list, the channel list and the tab
     * layout through it.
     */
    private ActivityPerfectInfoMoreBinding mBinding;
    private PerfectInfoMoreViewModel mViewModel;

    /**
     * The incoming IntentMsg is kept so the same object can be passed on to HomeActivity when the
     * flow ends.
     */
    private IntentMsg intentMsg;

    /**
     * The grid adapter for follow choices receives the view model, so it can write item choices
     * back into it.
     */
    private InfoMoreFollowAdapter adapter;

    /**
     * Shows the children of the group on the current tab; its list is replaced by
     * initDictChannelData and by the channel toggle handler.
     */
    private DictChannelUnderstandAdapter dictChannelUnderstandAdapter;

    /**
     * Takes no arguments, because all starting data is read from the host activity's intent rather
     * than from fragment arguments.
     */
    public static PerfectInfoMoreFragment getInstance() {
        return new PerfectInfoMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = ActivityPerfectInfoMoreBinding.inflate(inflater, container, false);

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // whole activity.
        mViewModel = new ViewModelProvider(this).get(PerfectInfoMoreViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The host activity must carry an IntentMsg extra under this key; the lines below
        // dereference it with no null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");

        // Copies the values from earlier steps into the view model, so a later submit there can
        // combine them with this screen's answers.
        mViewModel.obsAvatarId.set(intentMsg.obsAvatarId);
        mViewModel.nameStr.set(intentMsg.userPerfectName);
        mViewModel.gender.set(intentMsg.userPerfectGender);
        mViewModel.genderId.set(intentMsg.userPerfectGenderId);
        mViewModel.birthdayStr.set(intentMsg.userPerfectBirthday);
        mViewModel.provinceId.set(intentMsg.userPerfectProvinceId);
        mViewModel.cityId.set(intentMsg.userPerfectCityId);
        mViewModel.areaId.set(intentMsg.userPerfectAreaId);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so mViewModel and mBinding are already set when the adapters
        // are built.
        setupRecyclerView();
    }


    @Override
    public void addEventListener() {

        // Fires on each change of the event field and shows whatever getContentIfNotHandled
        // returns from the wrapped value.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        // The start and end events map directly onto the base fragment's loading indicator.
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
                // Finishes the host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mViewModel.purposeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Reset to 0 to match the wheel's starting item. onItemSelected only fires when
                // the user scrolls, so submitting without scrolling takes the first entry.
                mViewModel.pupSelectPosition.set(0);

                // Builds a bottom sheet from the shared picker layout. A width of -1 and a height
                // of -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen and is
                // only as tall as its content.
                PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_address)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f) // 设置背景暗度
                        .cancelable(true) // 设置点击 返回键是否可取消
                        .cancelableOutside(true)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // The label comes from purposeSelectBeans and the stored value from
                            // useBeans at the same index, so both lists must share order and
                            // length; index 2 saves the third label and the third bean's value.
                            mViewModel.purposeStr.set(mViewModel.purposeSelectBeans.get().get(mViewModel.pupSelectPosition.get()));
                            mViewModel.useValue.set(mViewModel.useBeans.get().get(mViewModel.pupSelectPosition.get()).getValue());
                            pi.dismiss();
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            ((TextView) holder.getView(R.id.tv_tip)).setText("选择用途");

                            // The wv_address wheel comes from the reused layout; here it lists
                            // purposes.
                            WheelView wheelView = holder.getView(R.id.wv_address);
                            wheelView.setItemsVisibleCount(5);
                            wheelView.setCyclic(false); // 不循环滚动
                            wheelView.setCurrentItem(0); // 设置初始位置
                            wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                            wheelView.setLineSpacingMultiplier(2.0f); // 选项间距

                            // The wheel shows the same list that the submit handler indexes, which
                            // keeps the wheel index and pupSelectPosition aligned.
                            wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.purposeSelectBeans.get()));

                            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    // Only stores the index; no view model field changes until
                                    // submit is pressed.
                                    mViewModel.pupSelectPosition.set(index);
                                }
                            });
                        })
                        .create().show();
            }
        });



        // Same dialog as the purpose picker, filled with occupations instead.
        mViewModel.occuppationEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Needs the same reset as the purpose dialog, because all three wheel dialogs
                // share pupSelectPosition and it may still hold an earlier dialog's index.
                mViewModel.pupSelectPosition.set(0);

                PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_address)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f) // 设置背景暗度
                        .cancelable(true) // 设置点击 返回键是否可取消
                        .cancelableOutside(true)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // The label comes from occuppationSelectBeans and the stored value
                            // from jobBeans, read at the same index.
                            mViewModel.occuppationStr.set(mViewModel.occuppationSelectBeans.get().get(mViewModel.pupSelectPosition.get()));
                            mViewModel.jobValue.set(mViewModel.jobBeans.get().get(mViewModel.pupSelectPosition.get()).getValue());
                            pi.dismiss();
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            ((TextView) holder.getView(R.id.tv_tip)).setText("选择职业");

                            WheelView wheelView = holder.getView(R.id.wv_address);
                            wheelView.setItemsVisibleCount(5);
                            wheelView.setCyclic(false); // 不循环滚动
                            wheelView.setCurrentItem(0); // 设置初始位置
                            wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                            wheelView.setLineSpacingMultiplier(2.0f); // 选项间距

                            // This list must line up with jobBeans for the submit lookup to store
                            // the matching value.
                            wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.occuppationSelectBeans.get()));

                            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mViewModel.pupSelectPosition.set(index);
                                }
                            });
                        })
                        .create().show();
            }
        });

        // Same dialog again, but the chosen value is split into a low and a high bound.
        mViewModel.salaryEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Resets the shared pending index so an unscrolled wheel submits its first row.
                mViewModel.pupSelectPosition.set(0);

                PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_address)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f) // 设置背景暗度
                        .cancelable(true) // 设置点击 返回键是否可取消
                        .cancelableOutside(true)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // The label is written before the range check below, so it changes
                            // even when the split is skipped.
                            mViewModel.salaryStr.set(mViewModel.salarySelectBeans.get().get(mViewModel.pupSelectPosition.get()));
                            // Income values encode a range as low|high. For example, "3000|5000"
                            // gives profitLow "3000" and profitHigh "5000" by cutting at the first
                            // '|'.
                            String valueStr = mViewModel.incomeBeans.get().get(mViewModel.pupSelectPosition.get()).getValue();
                            // With no '|', the handler returns early: profitLow and profitHigh
                            // keep their old values and the dialog stays open.
                            if (!valueStr.contains("|")) return;

                            mViewModel.profitLow.set(valueStr.substring(0, valueStr.indexOf("|")));
                            // Takes everything after the first '|', so "a|b|c" sets profitHigh to
                            // "b|c".
                            mViewModel.profitHigh.set(valueStr.substring(valueStr.indexOf("|") + 1));

                            pi.dismiss();
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            ((TextView) holder.getView(R.id.tv_tip)).setText("选择收入");

                            WheelView wheelView = holder.getView(R.id.wv_address);
                            wheelView.setItemsVisibleCount(5);
                            wheelView.setCyclic(false); // 不循环滚动
                            wheelView.setCurrentItem(0); // 设置初始位置
                            wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                            wheelView.setLineSpacingMultiplier(2.0f); // 选项间距

                            // Shows the labels that line up index for index with incomeBeans.
                            wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.salarySelectBeans.get()));

                            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mViewModel.pupSelectPosition.set(index);
                                }
                            });
                        })
                        .create().show();
            }
        });


        mViewModel.pageJumpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The flag is saved before leaving, so it persists once this flow is complete.
                PrefsUtil.saveInfoPerfected(true);
                // Forwards the incoming IntentMsg unchanged to the home screen.
                ActivityUtils.launchActivity(mActivity, HomeActivity.class, intentMsg); // 跳转首页

                // Finishing the host activity means back from home does not return to this form.
                mActivity.finish();
            }
        });

        // 频道
        mViewModel.channelSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // Reads channelSelect directly, so it must hold the tapped child when this event
                // fires.
                LogUtil.i("velritra\u2014", "--------------------------------- channelSelectEvent : " + mViewModel.channelSelect.get().getName() +
                        "   :" + mViewModel.channelSelect.get().getSelected());


                // Collects the same group objects in their original order, inside a new outer
                // list.
                List<DictChannelBean> dictChannelBeanList = new ArrayList<>();
                List<DictChannelBean.ChildrenData> dictChildrenDataList;

                DictChannelBean.ChildrenData select = mViewModel.channelSelect.get();

                // When the tapped child is now on, every child in every group is cleared except
                // those whose id equals it. Tapping id 7 in group 0 while id 3 in group 1 was on
                // clears 3 and keeps 7.
                if (select.getSelected()) { // 设置成 选中

                    for (DictChannelBean dictChannelBean : mViewModel.dictChannelList.get()) {

                        dictChildrenDataList = new ArrayList<>();
                        for (DictChannelBean.ChildrenData data : dictChannelBean.getChildren()) {
                            // Ids are compared across all groups, not just the shown one, so a
                            // child with the same id in another group is marked as well.
                            if (data.getId() == select.getId()) { // 选中
                                data.setSelected(true);
                            } else {
                                data.setSelected(false);
                            }

                            dictChildrenDataList.add(data);
                        }

                        // Groups and children are the same instances, with their flags changed in
                        // place; only the outer list is new.
                        dictChannelBeanList.add(dictChannelBean);
                    }
                } else { // 取消

                    // Turning the tapped child off clears every flag in every group, leaving no
                    // channel selected.
                    for (DictChannelBean dictChannelBean : mViewModel.dictChannelList.get()) {

                        dictChildrenDataList = new ArrayList<>();
                        for (DictChannelBean.ChildrenData data : dictChannelBean.getChildren()) {
                            data.setSelected(false);

                            dictChildrenDataList.add(data);
                        }

                        dictChannelBeanList.add(dictChannelBean);
                    }
                }

                // The new outer list is a different reference, so ObservableField.set treats it as
                // a change and notifies observers even though the beans are the same.
                mViewModel.dictChannelList.set(dictChannelBeanList);

                // Refreshes the adapter only for the group on the current tab, using the
                // dictChannelSelectPosition stored by initDictChannelData.
                dictChannelUnderstandAdapter.setBeans(mViewModel.dictChannelList.get().get(mViewModel.dictChannelSelectPosition.get()).getChildren());
            }
        });

        mViewModel.dictChannelListEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Builds the tabs once the group list has loaded.
                initDictChannel();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar settings return after another screen
        // changes them.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initClockInGridRecyclerView(mActivity, mBinding.rvFollow, 10, R.color.white);

        adapter = new InfoMoreFollowAdapter(mActivity, mViewModel);
        mBinding.rvFollow.setAdapter(adapter);
        // followBeans is read once here; later changes to that field are not pushed to this
        // adapter by this fragment.
        adapter.setBeans(mViewModel.followBeans.get());
        adapter.notifyDataSetChanged();


        RecyclerViewUtils.initClockInFlexboxRecyclerView(mActivity, mBinding.rvChannelUnderstand);

        dictChannelUnderstandAdapter = new DictChannelUnderstandAdapter(mActivity, mViewModel);
        // Starts empty; initDictChannelData supplies the first group's children once the channel
        // list arrives.
        mBinding.rvChannelUnderstand.setAdapter(dictChannelUnderstandAdapter);
    }


    /**
     * Adds one tab per channel group, connects tab switching to reloading the child list, then
     * shows group 0. At least one group is required, since getTabAt(0) returns null on an empty
     * layout.
     */
    void initDictChannel() {

        LogUtil.i("velritra\u2014", "--------------------------------- initDictChannel : " + mViewModel.dictChannelList.get().size());

        for (DictChannelBean data : mViewModel.dictChannelList.get()) {
            // TabLayout selects the first tab added to an empty layout, so tab 0 is already
            // selected before the listener below is attached.
            mBinding.tlTab.addTab(mBinding.tlTab.newTab().setText(data.getName()));
        }

        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears any earlier custom view so the bold label replaces it rather than
                // stacking on top of it.
                tab.setCustomView(null);

                TextView textStatus = new TextView(mActivity);
                // Unit 0 is COMPLEX_UNIT_PX, so applyDimension returns 16 unchanged and the text
                // is set to 16sp.
                textStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(0, 16, getResources().getDisplayMetrics()));
                textStatus.setTextColor(getResources().getColor(R.color.black));
                textStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗
                textStatus.setGravity(Gravity.CENTER);
                // The 10dp horizontal and 6dp vertical padding is converted to pixels for the
                // screen's density.
                textStatus.setPadding(DimensUtils.dp2px(mActivity,10), DimensUtils.dp2px(mActivity,6), DimensUtils.dp2px(mActivity,10), DimensUtils.dp2px(mActivity,6));
                textStatus.setText(tab.getText());
                tab.setCustomView(textStatus);

                LogUtil.i("velritra\u2014", "--------------------------------- onTabSelected : " + tab.getPosition());
                // Switching tabs normalizes the flags and shows that group's children.
                initDictChannelData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the tab to its default text style, so only the
                // selected tab appears bold.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting restyles the tab but does not reload the child list.
                tab.setCustomView(null);

                TextView textStatus = new TextView(mActivity);
                textStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(0, 16, getResources().getDisplayMetrics()));
                textStatus.setTextColor(getResources().getColor(R.color.black));
                textStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗
                textStatus.setGravity(Gravity.CENTER);
                textStatus.setPadding(DimensUtils.dp2px(mActivity,10), DimensUtils.dp2px(mActivity,6), DimensUtils.dp2px(mActivity,10), DimensUtils.dp2px(mActivity,6));
                textStatus.setText(tab.getText());
                tab.setCustomView(textStatus);
            }
        });

        // Tab 0 was auto-selected when it was added, so this select() reaches onTabReselected,
        // which only styles the tab; that is why the data is loaded explicitly below.
        mBinding.tlTab.getTabAt(0).select();

        // Loads group 0's children into the adapter, because the listener above did not.
        initDictChannelData(0);
    }

    /**
     * Records which group is shown, normalizes the selection flags across all groups, then gives
     * that group's children to the adapter. selectPosition must be a valid index into
     * dictChannelList.
     */
    void initDictChannelData(int selectPosition) {

        mViewModel.dictChannelSelectPosition.set(selectPosition);

        List<DictChannelBean> dictChannelBeanList = new ArrayList<>();
        List<DictChannelBean.ChildrenData> dictChildrenDataList;
        DictChannelBean.ChildrenData select = mViewModel.channelSelect.get();

        // With a current choice, a child stays on only if its id matches and it is already
        // flagged. If the choice is id 7, a flagged 7 stays on, while an unflagged 7 or any other
        // id ends off.
        if (select != null) { // 有选择

            for (DictChannelBean dictChannelBean : mViewModel.dictChannelList.get()) {

                dictChildrenDataList = new ArrayList<>();
                for (DictChannelBean.ChildrenData data : dictChannelBean.getChildren()) {
                    if (data.getId() == select.getId() && data.getSelected()) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }

                    dictChildrenDataList.add(data);
                }

                dictChannelBeanList.add(dictChannelBean);
            }

            // Uses a new outer list so the field notifies, as in the toggle handler.
            mViewModel.dictChannelList.set(dictChannelBeanList);

        } else { // 没有选择

            // With no choice yet, all flags are cleared, so the list starts with nothing selected.
            for (DictChannelBean dictChannelBean : mViewModel.dictChannelList.get()) {

                dictChildrenDataList = new ArrayList<>();
                for (DictChannelBean.ChildrenData data : dictChannelBean.getChildren()) {
                    data.setSelected(false);

                    dictChildrenDataList.add(data);
                }

                dictChannelBeanList.add(dictChannelBean);
            }

            mViewModel.dictChannelList.set(dictChannelBeanList);
        }

        // Uses the position stored at the top of this method, so the adapter shows the group of
        // the tab just chosen.
        dictChannelUnderstandAdapter.setBeans(mViewModel.dictChannelList.get().get(mViewModel.dictChannelSelectPosition.get()).getChildren());
    }
}
