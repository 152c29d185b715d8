/*
 * Holds the state for an editable feedback entry: the text typed into the content box, the photos
 * chosen for it and the photos already uploaded. Clicks on the add-photo button and on the photo
 * items become one-shot events that the view observes. The text watcher writes every edit into the
 * bean held in feedBackBeanField and raises an event at the length limit. uploadSelectedPhotos
 * sends files through the repository, merges the returned photos into successPhotoBeansField and
 * broadcasts the outcome over EventBus.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 意见反馈二级列表页面(编辑状态)
* */
public class FeedBackChildContentViewModel extends BaseViewModel {
    //监听EditText最大输入文字个数
    public static final String contentMaxLength =  "500";
    //观察的数据
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    public final ObservableField<ArrayList<String>> selectedPhotoUrlsField = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl1Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl2Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl3Field = new ObservableField<>();
    public final ObservableField<Event<Integer>> photoItemIndexFieldEvent = new ObservableField<>();
    //观察上传图片成功的数据集合
    public final ObservableField<List<PhotoBean>> successPhotoBeansField = new ObservableField<>();
    //观察监听EditText文字输入内容最大个数
    public final ObservableField<Event<String>> hintTextHasMaxLenEvent = new ObservableField<>();
    //观察交互事件
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> reSelectPhotoEvent = new ObservableField<>();
    VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Each accepted tap sets a new Event instance, so observers are notified again even when the
     * same button is tapped twice.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //从相册选择图片
            case R.id.btn_add_photo:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.btn_add_photo)) {
                    addPhotoEvent.set(new Event<>(""));
                }
                break;
            //重新选择该条目的对应的图片
            case R.id.item_photo_view1:
            case R.id.item_photo_view2:
            case R.id.item_photo_view3:
                // All three photo items pass the first item's id to isFastDoubleClick, so they
                // share one throttle key.
                if (!DoubleClickUtils.isFastDoubleClick( R.id.item_photo_view1)) {
                    reSelectPhotoEvent.set(new Event<>(""));
                }
                break;
        }
    }
    /**
     * 上传图片
     * @param files
     */
    public void uploadSelectedPhotos(List<File> files) {
        // Loading starts in onSubscribe and ends in onComplete or onError, so callers need not
        // manage the indicator.
        mVelriTraRepository.photoUpload(files).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> photoBeans) {
                // A null or empty result changes nothing and posts no event.
                if (photoBeans!=null&&photoBeans.size()>0) {
                    List<PhotoBean> photoBeans1 = new ArrayList<>();
                    // When the field already holds a list, the new photos are added to that same
                    // list in place; an empty field gets the new list.
                    if (successPhotoBeansField.get() != null) {
                        photoBeans1 = successPhotoBeansField.get();
                    }
                    photoBeans1.addAll(photoBeans);
                    // When the existing list was extended in place, set receives the same
                    // reference and ObservableField fires no change callback. Only the first
                    // upload, which stores a new list, notifies observers.
                    successPhotoBeansField.set(photoBeans1);
                    // Event code 22 carries only this batch of photos, not the merged list.
                    EventBus.getDefault().post(new BaseEvent(22,photoBeans));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Code 23 is posted before the loading indicator is closed and the error is
                // handled.
                EventBus.getDefault().post(new BaseEvent(23));
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public final TextWatcher feedBackContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String contentText = s.toString();
            if (contentText != null) {
                // feedBackBeanField must already hold a bean before the first edit, because it is
                // dereferenced on every change.
                feedBackBeanField.get().setReplyContent(contentText);
                // Fires only when the length equals the limit exactly: 499 characters raise
                // nothing, and 500 raise the event.
                if (contentText.length() == Integer.valueOf(contentMaxLength)) {
                    hintTextHasMaxLenEvent.set(new Event<>(""));
                }
            }
        }
    };
}
