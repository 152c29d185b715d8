/*
 * Backs a store-not-found feedback screen. Clicks become one-shot Events that the view observes,
 * typed text is copied into the bound FeedBackBean, and photos and the final feedback are sent
 * through VelritraRepository. Selected photos are held both as strings and as Uris, in three slot
 * fields plus a list. Uploaded PhotoBeans accumulate in successPhotoBeansField across uploads.
 * feedBackBeanField has to be set before the user types, because the text watcher writes into it
 * without a null check.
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

public class StoreNotFoundViewModel extends BaseViewModel {

    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();

    public final ObservableField<ArrayList<String>> selectedPhotoUrlsField = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl1Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl2Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl3Field = new ObservableField<>();

    public final ObservableField<ArrayList<Uri>> selectedPhotoUrlsFieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl1FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl2FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl3FieldUri = new ObservableField<>();

    public final ObservableField<Integer> selectedPhotoType = new ObservableField<>();

    public final ObservableField<List<PhotoBean>> successPhotoBeansField = new ObservableField<>();

    /**
     * Kept as a String and parsed with Integer.valueOf in the watcher, so it must stay a plain
     * decimal number.
     */
    public static final String contentMaxLength = "500";

    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();

    public final ObservableField<Event<String>> hintTextHasMaxLenEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> againSelectPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public StoreNotFoundViewModel() {
        selectedPhotoType.set(1);
    }


    /**
     * Turns each known view click into its event and drops fast repeat taps through
     * DoubleClickUtils, keyed by view id. The three photo slots share the key of item_photo_view1,
     * so a quick tap on one slot suppresses a quick tap on another. Unknown ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_photo:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_add_photo)) {
                    addPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.store_not_found_back_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.store_not_found_back_btn)) {
                    goBackEvent.set(new Event<>(""));
                }
                break;
            case R.id.item_photo_view1:
            case R.id.item_photo_view2:
            case R.id.item_photo_view3:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.item_photo_view1)) {
                    againSelectPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_store_not_found_commit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_store_not_found_commit)) {
                    commitEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }


    public final TextWatcher feedBackContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Copies the full text into the bean's reply content on every change. The max-length event
        // fires only when the length is exactly 500: typing from 499 to 500 characters fires it,
        // and so does an edit that leaves the length at 500.
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (content != null) {
                feedBackBeanField.get().setReplyContent(content);
                if (content.length() == Integer.valueOf(contentMaxLength)) {
                    hintTextHasMaxLenEvent.set(new Event<>(""));
                }
            }
        }
    };


    /**
     * Submits the bean held in feedBackBeanField. Only a response with a feedback id counts as
     * success: it shows a toast, finishes the given activity, then finishes whatever ActivityUtils
     * reports as the top activity. A response without an id only ends loading in onComplete.
     */
    public void addFeedBackDetail(Activity activity) {
        FeedBackBean feedBackBean = feedBackBeanField.get();
        LogUtils.d("追加反馈上传前的数据" + GsonUtils.toJson(feedBackBean));
        mVelriTraRepository.addFeedbackDetailData(feedBackBean).subscribe(new Observer<FeedBackDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackDetailBean bean) {
                if (bean != null && bean.getVelritraUserFeedbackId() != null) {
                    LogUtils.d("追加反馈数据提交成功返回的数据" + GsonUtils.toJson(bean));
                    VelritraToast.commitSuccShow(activity,"提交成功");
                    activity.finish();
                    ActivityUtils.getTopActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the given files and starts loading at subscription. Each successful batch is
     * appended to earlier successes, so 2 stored plus 1 new gives 3, while EventBus action 22
     * carries only the new batch. A null or empty result changes nothing.
     */
    public void uploadSelectedPhotos(List<File> photoFiles) {
        mVelriTraRepository.photoUpload(photoFiles).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> photoBeans) {
                if (photoBeans != null && photoBeans.size() > 0) {
                    List<PhotoBean> photoBeanss = successPhotoBeansField.get() != null ? successPhotoBeansField.get() : new ArrayList<>();
                    photoBeanss.addAll(photoBeans);
                    successPhotoBeansField.set(photoBeanss);
                    EventBus.getDefault().post(new BaseEvent(22, photoBeans));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Action 23 is posted with no payload before loading ends and the error is
                // handled, so listeners hear of the failure first.
                EventBus.getDefault().post(new BaseEvent(23));
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

}
