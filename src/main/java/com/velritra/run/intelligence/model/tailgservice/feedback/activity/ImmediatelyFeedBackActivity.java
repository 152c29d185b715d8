/*
 * Drives the immediate-feedback form. onCreate binds the layout and view model, seeds the view
 * model's dictionary field from IntentMsg or requests it from the network, and only then calls
 * super.onCreate. View-model property events for back, car type and commit reach this screen
 * through callbacks added in setEventListener and removed in onDestroy. A commit that passes
 * validation posts tag 21 on EventBus; the subscriber then handles tag 22 by joining the uploaded
 * photo ids into the bean's file id and creating the feedback, and handles tag 23 by showing a
 * failure toast.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityImmediatelyFeedBackBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackTypeBtnListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.fragment.FeedBackChildContentFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmediatelyFeedBackActivity extends BaseActivityNew {
    private final static String TAG = "ImmediatelyFeedBackActivity";
    private ActivityImmediatelyFeedBackBinding mBinding;
    private ImmediatelyFeedBackViewModel mViewModel;

    //持有类
    private View mRootView = null;
    /**
     * Built once in initCarTypePicker; its options are reloaded from carNmListField each time the
     * car-type event fires.
     */
    private OptionsPickerView<String> mCarTypePicker;
    //adapter
    private FeedBackTypeBtnListAdapter mAdapter;

    //fragment
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化binding和viewModel
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_immediately_feed_back);
        // ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change, so fields that are already set survive recreation.
        mViewModel = new ViewModelProvider(this).get(ImmediatelyFeedBackViewModel.class);
        mBinding.setViewModel(mViewModel);
        //初始化my data
        MultipleTypeDictBean multipleTypeDictBean = null;
        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            multipleTypeDictBean = intentMsg.multipleTypeDictBean;
            // The intent bean is stored only when both the type list and the status list are
            // non-null; a bean missing either one is ignored.
            if (multipleTypeDictBean != null && multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackStatus() != null) {
                //只要两项都有那么就不用去网络请求了
                //给viewModel赋值
                mViewModel.multipleTypeDictDataField.set(multipleTypeDictBean);
            }
        }
        // The fetch runs when no complete bean has been stored in the field.
        if (mViewModel.multipleTypeDictDataField.get() == null) {
            //发起网络请求
            mViewModel.getMstFeedBackData();
        }
        super.onCreate(savedInstanceState);//需要私有的初始化完成后才初始化这个，这个是做绑定的
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is checked, not resultCode, so tag 19 is posted whenever data is
        // non-null, even when the result is not RESULT_OK.
        switch (requestCode) {
            case 18:
                if (data != null) {
                    data.getBooleanExtra("is_camera_image", false);
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    EventBus.getDefault().post(new BaseEvent(19, images));
                }
                break;
        }
    }

    @Override
    public void setEventListener() {
        //添加回调
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);//返回
        mViewModel.carTypeEvent.addOnPropertyChangedCallback(mCarTypeEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };
    private Observable.OnPropertyChangedCallback mCarTypeEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The list is read when the event fires, so the picker always shows the latest list; a
            // null or empty list shows a toast instead of an empty picker.
            List<String> stringList = mViewModel.carNmListField.get();
            if (stringList != null && stringList.size() > 0) {
                mCarTypePicker.setPicker(stringList);
                mCarTypePicker.show();
            } else {
                ToastUtils.showRes(R.string.tv_feed_back_immediately_no_car_type_data);
            }
        }
    };
    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();//给一个检查数据是否正确提交进行网络请求的功能函数
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化view显示
    private void initView() {
        initCarTypePicker();
        setupRecyclerView();//初始化视图
        initChildFragment();
    }

    private void initCarTypePicker() {
        //车型Picker
        // 选项选择器
        mCarTypePicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // 确定并保存
                String string = mViewModel.carNmListField.get().get(options1);
                mViewModel.feedBackBeanField.get().setCarType(string);
            }
        })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE) // 标题栏背景色
                .setTitleColor(getResources().getColor(R.color.c454b57))//标题字体颜色
                .setSubmitColor(getResources().getColor(R.color.cf11c2c))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.c464b58))//取消按钮文字颜色
                .setTitleText(getString(R.string.tv_feed_back_car_model))//标题文字
                .build();
    }

    /**
     * 初始化recyclerview的显示内容
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initClockInGridRecyclerView(mActivity, mBinding.immediatelyFeedBackTypeRecycler, 0,
                R.color.white);

        mAdapter = new FeedBackTypeBtnListAdapter(mActivity, mViewModel);
        mBinding.immediatelyFeedBackTypeRecycler.setAdapter(mAdapter);
        //赋值
        MultipleTypeDictBean bean = mViewModel.multipleTypeDictDataField.get();
        // Only a dictionary that is already present when this method runs is passed to the adapter
        // here; a null or empty type list leaves the adapter without beans.
        if (bean != null && bean.getFeedbackType() != null && bean.getFeedbackType().size() > 0) {
            mAdapter.setBeans(bean.getFeedbackType());
        }
    }

    private void initChildFragment() {
        // The child fragment is built from the current feedBackBeanField value and replaces any
        // fragment the container got back on recreation.
        mCurrentFragment = FeedBackChildContentFragment.getInstance(mViewModel.feedBackBeanField.get());
        getSupportFragmentManager().beginTransaction().replace(R.id.immediately_feed_back_child_fragment, mCurrentFragment).commit();
    }


    /**
     * 检查提交数据是否正常
     * 反馈类型不为空
     * 照片和反馈内容不能同时为空
     */
    private void doCommitEvent() {
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        // Rejects a null type and an empty type alike, and stops before the content check runs.
        if (feedBackBean.getFeedbackType() == null || (feedBackBean.getFeedbackType() != null && feedBackBean.getFeedbackType().length() == 0)) {
            ToastUtils.showString(getString(R.string.toast_feed_back_type_empty_hint));
            return;
        }
        // StringUtils.isEmpty is true for both null and "", so the check passes when either the
        // content or the file id has text. For example, no text plus file id "a1" passes, while
        // null content plus "" fails.
        if (StringUtils.isEmpty(feedBackBean.getReplyContent()) && StringUtils.isEmpty(feedBackBean.getFileId())) {
            ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
            return;
        }
        // Tag 21 carries no payload; everything the commit needs stays in feedBackBeanField.
        EventBus.getDefault().post(new BaseEvent(21));
    }


    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so a post from the main thread
     * returns before this method runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 23:
                LogUtils.d("图片上传失败");
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;
            case 22://图片上传成功
                LogUtils.d("图片上传成功");
                List<PhotoBean> photoBeans = (List<PhotoBean>) baseEvent.getObject();
                if (photoBeans != null && photoBeans.size() > 0) {
                    // Ids are joined with commas and no trailing separator; for example, photos
                    // with ids a, b and c give "a,b,c".
                    StringBuilder finalImageId = new StringBuilder();
                    for (int i = 0; i < photoBeans.size(); i++) {
                        PhotoBean photoBean = photoBeans.get(i);
                        if (i == 0) {
                            finalImageId.append(photoBean.getAvatarId());
                        } else {
                            finalImageId.append(",").append(photoBean.getAvatarId());
                        }
                    }
                    // The file id is overwritten only for a non-empty list. A null or empty list
                    // keeps the previous value, and createNewFeedBack still runs.
                    mViewModel.feedBackBeanField.get().setFileId(finalImageId.toString());
                }
                mViewModel.createNewFeedBack(mActivity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The callbacks are removed because the view model can outlive this instance across
        // recreation, and otherwise it would keep calling into a destroyed activity.
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.carTypeEvent.removeOnPropertyChangedCallback(mCarTypeEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
        super.onDestroy();
    }
}
