/*
 * Backs a location-error feedback form: it tracks the reply text, up to three selected photos as
 * both path strings and Uris, and the photos already uploaded. Text typed into the form is written
 * straight into the FeedBackBean held in feedBackBeanField, so that field must be set before
 * typing begins. uploadSelectedPhotos sends chosen files, accumulates the returned PhotoBeans and
 * posts each batch on EventBus. addFeedBackDetail submits the bean as it stands and closes screens
 * on success. Taps are debounced into one-shot events that the observing screen handles.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.app.Activity;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationErrorViewModel extends BaseViewModel {

    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    public final ObservableField<String> locationAddressField = new ObservableField<>();

    public final ObservableField<ArrayList<String>> selectedPhotoUrlsField = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl1Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl2Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl3Field = new ObservableField<>();


    public final ObservableField<ArrayList<Uri>> selectedPhotoUrlsFieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl1FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl2FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl3FieldUri = new ObservableField<>();

    /**
     * Starts at 1; nothing in this class reads or changes it.
     */
    public final ObservableField<Integer> selectedPhotoType = new ObservableField<>(1);
    /**
     * Accumulates PhotoBeans across every successful upload call; nothing here clears it.
     */
    public final ObservableField<List<PhotoBean>> successPhotoBeansField = new ObservableField<>();

    /**
     * Kept as a string and parsed with Integer.valueOf on every text change in the watcher below.
     */
    public final static String contentMaxLength = "500";
    public final ObservableField<Event<String>> goBackEvent = new ObservableField<Event<String>>();//返回
    public final ObservableField<Event<String>> hintTextHasMaxLenEvent = new ObservableField<Event<String>>();//输入数量到达上限
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<Event<String>>();//选择图片
    public final ObservableField<Event<String>> againSelectPhotoEvent = new ObservableField<Event<String>>();//重新选择图片
    public final ObservableField<Event<String>> commitEvent = new ObservableField<Event<String>>();//反馈提交


    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.location_error_back_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.location_error_back_btn)) {
                    goBackEvent.set(new Event<>(""));
                }
                break;
            case R.id.btn_add_photo:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_add_photo)) {
                    addPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.item_photo_view1:
            case R.id.item_photo_view2:
            case R.id.item_photo_view3:
                // All three photo views pass the item_photo_view1 id to the debounce check, so
                // they share one fast-click key.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.item_photo_view1)) {
                    againSelectPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_location_error_commit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_location_error_commit)) {
                    commitEvent.set(new Event<>(""));
                }
                break;
        }
    }

    public LocationErrorViewModel() {

    }


    //反馈内容输入框文本监听器
    public final TextWatcher feedBackContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (content != null) {
                // Every edit overwrites the bean's reply content, so the bean holds the latest
                // text. A NullPointerException is thrown here if feedBackBeanField is still empty.
                LocationErrorViewModel.this.feedBackBeanField.get().setReplyContent(content);
                // Fires only when the length equals exactly 500; lengths of 499 or 501 do not fire
                // it.
                if (content.length() == Integer.valueOf(contentMaxLength)) {
                    LocationErrorViewModel.this.hintTextHasMaxLenEvent.set(new Event<>(""));
                }
            }
        }
    };


    public void addFeedBackDetail(Activity activity) {
        FeedBackBean feedBackBean = feedBackBeanField.get();
        LogUtils.d("追加反馈上传前的数据" + GsonUtils.toJson(feedBackBean));
        mVelriTraRepository.addFeedbackDetailData(feedBackBean).subscribe(new Observer<FeedBackDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackDetailBean feedBackDetailBean) {
                // Success requires a server-assigned feedback id. A response without one is
                // ignored, with no toast and no screen closed.
                if (feedBackDetailBean != null && feedBackDetailBean.getVelritraUserFeedbackId() != null) {
                    LogUtils.d("追加反馈数据提交成功返回的数据" + GsonUtils.toJson(feedBackDetailBean));
                    VelritraToast.commitSuccShow(activity,"提交成功");
                    // Finishes the passed activity, then also finishes whichever activity
                    // ActivityUtils reports as the top one at that moment.
                    activity.finish();
                    ActivityUtils.getTopActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Loading is ended before dealThrowable so it stops even if error handling
                    // throws; both calls are guarded by the catch.
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public void uploadSelectedPhotos(List<File> files) {
        mVelriTraRepository.photoUpload(files).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts on subscription and is ended in onError or onComplete.
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> photoBeanList) {
                if (photoBeanList != null && photoBeanList.size() > 0) {
                    // Appends this batch to the list from earlier uploads, creating the list on
                    // the first call. Example: two uploads returning 2 and then 1 beans leave 3 in
                    // successPhotoBeansField.
                    List<PhotoBean> successPhotoBeanList = successPhotoBeansField.get() != null ? successPhotoBeansField.get() : new ArrayList<PhotoBean>();
                    successPhotoBeanList.addAll(photoBeanList);
                    successPhotoBeansField.set(successPhotoBeanList);
                    // The posted BaseEvent carries only this batch, not the accumulated list. On
                    // failure, code 23 is posted instead.
                    EventBus.getDefault().post(new BaseEvent(22, photoBeanList));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure event is posted before endLoading and dealThrowable, so subscribers
                // receive it even if those throw.
                EventBus.getDefault().post(new BaseEvent(23));
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


}
