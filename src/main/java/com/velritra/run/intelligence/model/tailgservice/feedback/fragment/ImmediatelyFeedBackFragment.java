/*
 * Hosts the new-feedback form: a grid of feedback-type buttons, a car-model picker, and a child
 * fragment for the content, all working through an ImmediatelyFeedBackViewModel scoped to the
 * activity. The type dictionary comes from the launching intent when it is complete; otherwise the
 * view model fetches it. Submitting runs in two steps over EventBus. After checking the type and
 * the content, it posts tag 21. The answering tag 22 carries the uploaded photos, whose ids are
 * joined into the bean's file id before the view model creates the feedback, while tag 23 only
 * shows a failure toast.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityImmediatelyFeedBackBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackTypeBtnListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmediatelyFeedBackFragment extends BaseFragment {

    private static final String TAG = "ImmediatelyFeedBackFragment";
    private ActivityImmediatelyFeedBackBinding mBinding;
    private ImmediatelyFeedBackViewModel mViewModel;

    /**
     * The child content fragment, built from the feedback bean that the view model holds when
     * initView runs.
     */
    private Fragment mCurrentFragment;
    private FeedBackTypeBtnListAdapter mAdapter;
    private View mRootView = null;

    /**
     * Built once in initView, and refilled with options each time car names arrive.
     */
    private OptionsPickerView<String> mCarTypePicker;

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getActivity().finish();
        }
    };

    /**
     * Fires when the view model publishes car names. A non-empty list is loaded into the picker
     * and shown; an empty or null list only shows a toast, so the picker never opens with no
     * options.
     */
    private Observable.OnPropertyChangedCallback mCarTypeEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            List<String> list = mViewModel.carNmListField.get();
            if (list != null && list.size() > 0) {
                mCarTypePicker.setPicker(list);
                mCarTypePicker.show();
            } else {
                ToastUtils.showRes(R.string.tv_feed_back_immediately_no_car_type_data);
            }


        }
    };

    /**
     * Submission is triggered from the view model, but validation and the upload request happen in
     * this fragment.
     */
    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();
        }
    };

    public static ImmediatelyFeedBackFragment getInstance() {
        return new ImmediatelyFeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityImmediatelyFeedBackBinding.inflate(inflater, container, false);

        mViewModel = ViewModelProviders.of(getActivity()).get(ImmediatelyFeedBackViewModel.class);

        mBinding.setViewModel(mViewModel);

        // Unlike the list screen, this one tolerates a missing IntentMsg or dictionary bean.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // A complete dictionary is stored. A fetch happens when the intent carries no
        // complete dictionary bean.
        MultipleTypeDictBean multipleTypeDictBean = null;
        if (intentMsg != null) {
            multipleTypeDictBean = intentMsg.multipleTypeDictBean;
            if (multipleTypeDictBean != null && multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackStatus() != null) {
                mViewModel.multipleTypeDictDataField.set(multipleTypeDictBean);
            }
        }

        // Example: a bean with types but null statuses is not stored above and still triggers the
        // fetch here.
        if (multipleTypeDictBean == null || multipleTypeDictBean.getFeedbackType() == null || multipleTypeDictBean.getFeedbackStatus() == null) {
            mViewModel.getMstFeedBackData();
        }
        mRootView = mBinding.getRoot();
        // EventBus throws if the same subscriber registers twice, so this check guards the case
        // where onCreateView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();


    }

    /**
     * The picker must exist before any carTypeEvent can show it, and setupRecyclerView reads
     * whatever dictionary onCreateView has already stored.
     */
    private void initView() {

        initCarTypePicker();

        setupRecyclerView();

        initChildFragment();
    }

    /**
     * 初始化车型选择器
     */
    private void initCarTypePicker() {
        mCarTypePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the position in the list last passed to setPicker. The name is read
                // from carNmListField's current list and written straight into the feedback bean.
                String selectCarType = mViewModel.carNmListField.get().get(options1);
                mViewModel.feedBackBeanField.get().setCarType(selectCarType);
            }
        }).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c454b57)).setSubmitColor(getResources().getColor(R.color.cf11c2c)).setCancelColor(getResources().getColor(R.color.c464b58))
                .setTitleText(getString(R.string.tv_feed_back_car_model)).build();
    }

    public void setupRecyclerView() {
        // Type buttons are filled only if the dictionary is already present at this point; a
        // dictionary that arrives later is not loaded by this method.
        RecyclerViewUtils.initClockInGridRecyclerView(getContext(), mBinding.immediatelyFeedBackTypeRecycler, 0, R.color.white);
        mAdapter = new FeedBackTypeBtnListAdapter(getContext(), mViewModel);
        mBinding.immediatelyFeedBackTypeRecycler.setAdapter(mAdapter);
        MultipleTypeDictBean multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get();
        if (multipleTypeDictBean != null && multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackType().size() > 0) {
            mAdapter.setBeans(multipleTypeDictBean.getFeedbackType());
        }
    }

    private void initChildFragment() {
        mCurrentFragment = FeedBackChildContentFragment.getInstance(mViewModel.feedBackBeanField.get());
        // Uses replace rather than add, so recreating the view leaves a single child fragment in
        // the container.
        getChildFragmentManager().beginTransaction().replace(R.id.immediately_feed_back_child_fragment, mCurrentFragment).commit();
    }

    /**
     * Rejects the submit when the type is null or empty, or when both the reply text and the file
     * id are empty; either text or a file id is enough.
     */
    private void doCommitEvent() {
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        if (feedBackBean.getFeedbackType() == null || (feedBackBean.getFeedbackType() != null && feedBackBean.getFeedbackType().length() == 0)) {
            ToastUtils.showString(getString(R.string.toast_feed_back_type_empty_hint));
            return;
        }
        // Example: text "abc" with no file id passes, but no text and no file id fails with the
        // photo-or-content hint.
        if (StringUtils.isEmpty(feedBackBean.getReplyContent()) && StringUtils.isEmpty(feedBackBean.getFileId())) {
            ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
            return;
        }

        // ask for the photos to be uploaded before the feedback is created
        EventBus.getDefault().post(new BaseEvent(21));

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // photo upload succeeded
            case 22:
                LogUtils.d("图片上传成功");
                // Unchecked cast: tag 22 is expected to carry a List<PhotoBean> as its object.
                List<PhotoBean> selectImages = (List<PhotoBean>) event.getObject();
                if (selectImages != null && selectImages.size() > 0) {
                    // Joins avatar ids with commas: ids a, b and c give "a,b,c", and a single
                    // photo gives just its id.
                    String avatarIds = "";
                    for (int i = 0; i < selectImages.size(); i++) {
                        PhotoBean photoBean = selectImages.get(i);
                        if (i == 0) {
                            avatarIds = photoBean.getAvatarId();
                        } else {
                            avatarIds = avatarIds + "," + photoBean.getAvatarId();
                        }
                    }
                    // With a null or empty photo list, fileId is left unchanged and the feedback
                    // is still created below.
                    mViewModel.feedBackBeanField.get().setFileId(avatarIds);
                }

                // Runs for every tag-22 event, whether or not it carried photos.
                mViewModel.createNewFeedBack(getActivity());
                break;
            // photo upload failed
            case 23:
                LogUtils.d("图片上传失败");
                // Nothing is created on failure, and the form keeps its contents.
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Every callback added here must also be removed in removeEventListener.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.carTypeEvent.addOnPropertyChangedCallback(mCarTypeEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.carTypeEvent.removeOnPropertyChangedCallback(mCarTypeEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, which happens at most once per instance.
        EventBus.getDefault().unregister(this);
    }
}
