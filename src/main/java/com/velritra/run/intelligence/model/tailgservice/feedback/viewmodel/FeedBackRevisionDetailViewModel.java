/*
 * Backs the detail screen of one feedback thread: it loads the thread's replies, lets the user
 * write a reply with photos, uploads those photos, posts the reply and reloads the thread. Click
 * handlers and network callbacks reach the view only through ObservableFields, most of them
 * wrapping a fresh Event per trigger. A reply is built up in the shared FeedBackBean held in
 * feedBackBeanField: the text watcher writes its content, a photo upload writes its file ids, and
 * addFeedBackDetail stamps the thread id from feedBackHeadBean before sending it. With photos the
 * order is uploadSelectedPhotos, then addFeedBackDetail on a non-empty result, then
 * getAllFeedBackDetailData on success.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//反馈修编的ViewModel
public class FeedBackRevisionDetailViewModel extends BaseViewModel {

    /**
     * Each Event field here is set with a new Event instance per trigger; ObservableField only
     * notifies when the stored reference changes, so a fresh wrapper lets the same empty-string
     * signal fire again and again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //详细数据的bean实体
    public final ObservableField<Event<List<FeedBackDetailBean>>> beanEvent = new ObservableField<>();
    public final ObservableField<Event<PhotoBean>> photoBeanEvent = new ObservableField<>();
    public final ObservableField<Boolean> isFeed = new ObservableField<>();//是否显示评论
    /**
     * addFeedBackDetail and perfectSolvingFeedback read this head record's id through get()
     * without a null check, so it must be set before either of them is called.
     */
    public final ObservableField<GetFeedbackListPageBean.FeedBackHeadBean> feedBackHeadBean = new ObservableField<>();//反馈的主题数据
    //网络请求
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> reSelectPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();
    public final ObservableField<Event<FeedBackDetailBean>> feedAddEvent = new ObservableField<>();
    public final ObservableField<Event<FeedBackDetailBean>> feedEndEvent = new ObservableField<>();
    public final ObservableField<Event<FeedBackDetailBean>> feedCommentEvent = new ObservableField<>();
    /**
     * The picked photos are kept both as path strings and as Uris, once as a whole list and once
     * per slot, numbered 1 to 3.
     */
    public final ObservableField<ArrayList<String>> selectedPhotoUrlsField = new ObservableField();
    public final ObservableField<String> selectedPhotoUrl1Field = new ObservableField();
    public final ObservableField<String> selectedPhotoUrl2Field = new ObservableField();
    public final ObservableField<String> selectedPhotoUrl3Field = new ObservableField();
    public final ObservableField<ArrayList<Uri>> selectedPhotoUrlsFieldUri = new ObservableField();
    public final ObservableField<Uri> selectedPhotoUrl1FieldUri = new ObservableField();
    public final ObservableField<Uri> selectedPhotoUrl2FieldUri = new ObservableField();
    public final ObservableField<Uri> selectedPhotoUrl3FieldUri = new ObservableField();
    public final ObservableField<Integer> selectedPhotoType = new ObservableField<>();//当前要替换的图片索引
    /**
     * Visibility flags where true hides the view; the constructor starts with the add button shown
     * and all three image slots hidden.
     */
    public final ObservableField<Boolean> addViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img1ViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img2ViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img3ViewGone = new ObservableField<>();
    public final ObservableField<String> msgLengthStr = new ObservableField<>();//消息的长度
    public final ObservableField<List<PhotoBean>> successPhotoBeansField = new ObservableField<>();//上传成功的图片数组
    /**
     * The reply being composed; the text watcher, the upload callback and addFeedBackDetail all
     * read it through get() without null checks, so they depend on the constructor having filled
     * it.
     */
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();

    public FeedBackRevisionDetailViewModel() {
        isFeed.set(true);//是否显示评论
        msgLengthStr.set("0/500");
        addViewGone.set(false);
        img1ViewGone.set(true);
        img2ViewGone.set(true);
        img3ViewGone.set(true);
        // The field is always empty at this point, so this branch always seeds the default reply
        // bean that the later steps fill in and send.
        if (feedBackBeanField.get() == null) {
            FeedBackBean feedBackBean = new FeedBackBean();
            feedBackBean.setHeadFlag("1");//主题/1，/回复（2） 暂时默认1，详情页面是2
            feedBackBean.setFeedbackStatus("1");//1不满意，2可行，主题传1，回复不用
            feedBackBeanField.set(feedBackBean);
        }
        selectedPhotoType.set(1);//默认替换第一张图片
    }

    //所有的点击事件
    public void onClick(View view) {
        // Each case first asks DoubleClickUtils about this view id; when it reports a fast double
        // click, the tap is dropped and no event is raised.
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.btn_add_photo://添加图片
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_add_photo)) {
                    addPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_commit://提交
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_commit)) {
                    commitEvent.set(new Event<>(""));
                }
                break;
            // All three photo slots raise the same reSelectPhotoEvent with no slot index, and
            // selectedPhotoType is left unchanged here.
            case R.id.item_photo_view1://重选图片
                if (!DoubleClickUtils.isFastDoubleClick(R.id.item_photo_view1)) {
                    reSelectPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.item_photo_view2://重选图片
                if (!DoubleClickUtils.isFastDoubleClick(R.id.item_photo_view2)) {
                    reSelectPhotoEvent.set(new Event<>(""));
                }
                break;
            case R.id.item_photo_view3://重选图片
                if (!DoubleClickUtils.isFastDoubleClick(R.id.item_photo_view3)) {
                    reSelectPhotoEvent.set(new Event<>(""));
                }
                break;
        }

    }

    /**
     * Loads every reply of the given thread and publishes the list through beanEvent; the loading
     * indicator starts on subscribe and ends on completion or error. addFeedBackDetail and
     * perfectSolvingFeedback both call this to refresh the screen after a change.
     */
    public void getAllFeedBackDetailData(String velritraUserFeedbackId) {
        mVelriTraRepository.getFeedbackDetailData(velritraUserFeedbackId).subscribe(new Observer<List<FeedBackDetailBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<FeedBackDetailBean> list) {
                beanEvent.set(new Event<>(list));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable run inside try, so an exception thrown by either is
                // printed instead of escaping the observer callback.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the picked files and, on a non-empty result, records the returned photos and their
     * ids and then posts the reply; a null or empty result stops here, so no reply is posted.
     */
    public void uploadSelectedPhotos(List<File> files) {
        mVelriTraRepository.photoUpload(files).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(List<PhotoBean> beans) {
                //图片上传成功与后台交互图片id
                if (beans != null && beans.size() > 0) {
                    //将上传成功的图片加入本地列表
                    List<PhotoBean> list = new ArrayList<PhotoBean>();
                    // If the field already holds a list, the new beans are appended to that same
                    // list in place. If the field is empty, the appended list is stored in the
                    // field.
                    if (successPhotoBeansField.get() != null) {
                        list = successPhotoBeansField.get();
                    }
                    list.addAll(beans);
                    successPhotoBeansField.set(list);
                    // The id string is built only from this upload's beans, not from the
                    // accumulated list: three beans with ids A, B and C give "A,B,C", and a single
                    // bean gives just its own id.
                    if (beans != null && beans.size() > 0) {
                        String fileStr = "";
                        for (int i = 0; i < beans.size(); i++) {
                            PhotoBean bean = beans.get(i);
                            if (i == 0) {
                                fileStr = bean.getAvatarId();
                            } else {
                                fileStr = fileStr + "," + bean.getAvatarId();
                            }
                        }
                        // Replaces any fileId already set on the reply bean.
                        feedBackBeanField.get().setFileId(fileStr);
                    }
                    //上传成功下一步，再去调用添加反馈详情
                    addFeedBackDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies the thread id from feedBackHeadBean onto the shared reply bean and posts it; on
     * success it sets isFeed to true and reloads the thread, so the new reply shows up through
     * beanEvent.
     */
    public void addFeedBackDetail() {
        FeedBackBean bean = feedBackBeanField.get();
        bean.setVelritraUserFeedbackId(feedBackHeadBean.get().getVelritraUserFeedbackId());
        mVelriTraRepository.addFeedbackDetailData(bean).subscribe(new Observer<FeedBackDetailBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackDetailBean feedBackDetailBean) {
                //添加成功之后，刷新一下数据
                isFeed.set(true);
                getAllFeedBackDetailData(feedBackHeadBean.get().getVelritraUserFeedbackId());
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //完美解决
    public void perfectSolvingFeedback() {
        // Marks the current thread as solved on the server and, once the server answers, reloads
        // the thread's detail list; feedBackHeadBean must be set beforehand.
        mVelriTraRepository.perfectSolvingFeedback(feedBackHeadBean.get().getVelritraUserFeedbackId()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                getAllFeedBackDetailData(feedBackHeadBean.get().getVelritraUserFeedbackId());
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取评价
    public void getFeedbackEvaluation(String velritraUserFeedbackId) {
        // Requests the evaluation of the given thread; completion or failure ends the loading
        // indicator, and failures are passed to dealThrowable.
        mVelriTraRepository.getFeedbackEvaluation(velritraUserFeedbackId).subscribe(new Observer<EvaluationBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(EvaluationBean bean) {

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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //监听多行输入的状态改变
    public final TextWatcher msgEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //改变了，建议的描述
            String str = s.toString();
            // Each edit copies the full text into the reply bean, so the bean holds the latest
            // text. The counter shows the text length over a fixed 500; for example, 12 characters
            // give "12/500".
            feedBackBeanField.get().setReplyContent(str);
            msgLengthStr.set(str.length() + "/500");
        }
    };
}
