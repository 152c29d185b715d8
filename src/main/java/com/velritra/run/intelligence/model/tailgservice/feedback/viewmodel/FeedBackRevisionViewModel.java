/*
 * Backs a screen with two titled pages, one for creating a new feedback and one for browsing past
 * feedback. It loads the feedback-type dictionary, the list of car names and pages of earlier
 * feedback, and hands each result to the view through ObservableFields, most of them wrapping a
 * fresh Event. A new feedback is built up in the shared FeedBackBean held in feedBackBeanField:
 * the text watcher writes its content, getAllCarNmData may preset its car type, and a photo upload
 * writes its file ids. With photos, uploadSelectedPhotos calls createNewFeedBack on a non-empty
 * result, and createNewFeedBack raises commitSuccEvent once the server accepts the bean.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//反馈修编的ViewModel
public class FeedBackRevisionViewModel extends BaseViewModel {

    /**
     * Each Event field here is set with a new Event instance per trigger; ObservableField only
     * notifies when the stored reference changes, so a fresh wrapper lets the same empty-string
     * signal fire repeatedly.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> carTypeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> reSelectPhotoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitSuccEvent = new ObservableField<>();
    /**
     * Titles of the two pages in display order, followed by the index of the page shown, which
     * starts at 0.
     */
    public final ObservableField<List<String>> tipTitleList = new ObservableField<>();
    public final ObservableField<Integer> pageIndetir = new ObservableField<>();
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    public final ObservableField<Event<MultipleTypeDictBean>> multipleTypeDictDataField = new ObservableField<>();//多类型的字典表，目前只用了反馈类型
    /**
     * Index 0 of carNmListField is the "全部" entry that getAllCarNmData puts first, so the default
     * position 0 selects that entry.
     */
    public final ObservableField<Integer> carTypePosition = new ObservableField<>();//车型的索引
    public final ObservableField<List<String>> carNmListField = new ObservableField<>();//车型的集合
    public final ObservableField<String> msgLengthStr = new ObservableField<>();//消息的长度
    public final ObservableField<Boolean> addViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img1ViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img2ViewGone = new ObservableField<>();
    public final ObservableField<Boolean> img3ViewGone = new ObservableField<>();
    public final ObservableField<ArrayList<String>> selectedPhotoUrlsField = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl1Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl2Field = new ObservableField<>();
    public final ObservableField<String> selectedPhotoUrl3Field = new ObservableField<>();
    public final ObservableField<ArrayList<Uri>> selectedPhotoUrlsFieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl1FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl2FieldUri = new ObservableField<>();
    public final ObservableField<Uri> selectedPhotoUrl3FieldUri = new ObservableField<>();
    public final ObservableField<Integer> selectedPhotoType = new ObservableField<>();//当前要替换的图片索引
    public final ObservableField<List<PhotoBean>> successPhotoBeansField = new ObservableField<>();//上传成功的图片数组
    public final ObservableField<Event<GetFeedbackListPageBean>> eventObservableField = new ObservableField<>();//联网成功的数据
    /**
     * Page number that getFeedbackListPage sends; it starts at 0, and nothing in this class
     * advances it.
     */
    public final ObservableField<Integer> nowPageIndex = new ObservableField<>();
    public final ObservableField<Boolean> listViewGone = new ObservableField<>();
    public final ObservableField<Event<GetFeedbackListPageBean.FeedBackHeadBean>> msgSelectEvent = new ObservableField<>();//主题的点击事件

    //网络请求
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Sets the starting UI state: first page and first car entry, an empty "0/500" counter, the
     * add button shown with the three image slots hidden, and the first photo slot as the
     * replacement target.
     */
    public FeedBackRevisionViewModel() {
        List<String> list = new ArrayList<>();
        list.add("意见反馈");
        list.add("反馈记录");
        tipTitleList.set(list);
        pageIndetir.set(0);
        // The field is always empty at this point, so this branch always seeds the default bean
        // that the later steps fill in and send.
        if (feedBackBeanField.get() == null) {
            FeedBackBean feedBackBean = new FeedBackBean();
            feedBackBean.setHeadFlag("1");//主题/1，/回复（2） 暂时默认1，详情页面是2
            feedBackBean.setFeedbackStatus("1");//1不满意，2可行，主题传1，回复不用
            feedBackBeanField.set(feedBackBean);
        }
        carTypePosition.set(0);//车型的索引
        msgLengthStr.set("0/500");
        addViewGone.set(false);
        img1ViewGone.set(true);
        img2ViewGone.set(true);
        img3ViewGone.set(true);
        nowPageIndex.set(0);
        listViewGone.set(false);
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
            case R.id.tv_car_type_select://选择车型
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_car_type_select)) {
                    carTypeEvent.set(new Event<>(""));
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
     * Requests the dictionary for the single name "feedbackType" and publishes whatever comes
     * back; it does not start the loading indicator on subscribe, but it still ends it on
     * completion or error.
     */
    public void getMstFeedBackData() {
        //反馈类型（feedbackType）
        String type = "feedbackType";
        mVelriTraRepository.getMultipleDictBeansByDictNms(new String[]{type}).subscribe(new Observer<MultipleTypeDictBean>() {

            @Override
            public void onSubscribe(Disposable e) {

            }

            @Override
            public void onNext(MultipleTypeDictBean bean) {
                multipleTypeDictDataField.set(new Event<>(bean));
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
     * Loads every car name for the car picker, showing the loading indicator from subscribe until
     * completion or error.
     */
    public void getAllCarNmData() {
        mVelriTraRepository.getAllCarNames().subscribe(new Observer<List<String>>() {

            @Override
            public void onSubscribe(Disposable e) {
                startLoading();
            }

            @Override
            public void onNext(List<String> list) {
                // Only a non-empty result replaces the list. "全部" goes first, so the server names
                // shift up by one; for example, ["X","Y"] becomes ["全部","X","Y"] with X at index
                // 1. The bean's car type is then preset from the stored car control info when
                // there is one.
                if (list != null && list.size() > 0) {
                    List<String> stringlist = new ArrayList<>();
                    stringlist.add("全部");
                    stringlist.addAll(list);
                    carNmListField.set(stringlist);
                    if (PrefsUtil.getCarControlInfo() != null) {
                        feedBackBeanField.get().setCarType(PrefsUtil.getCarControlInfo().getCarName());
                    }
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the picked files and, on a non-empty result, records the returned photos and their
     * ids and then creates the feedback; a null or empty result stops here, so nothing is
     * submitted.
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
                    // When the field holds a list, the new beans are appended to it in place. When
                    // it is empty, the appended list is stored in the field.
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
                        feedBackBeanField.get().setFileId(fileStr);
                    }
                    //上传成功下一步，再去调用新建反馈
                    createNewFeedBack();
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
     * Logs the bean as JSON and then sends it as a new feedback; the loading indicator starts on
     * subscribe, and commitSuccEvent fires once the server returns the created bean.
     */
    public void createNewFeedBack() {
        FeedBackBean bean = feedBackBeanField.get();
        LogUtils.d("立即反馈上传前的数据" + GsonUtils.toJson(bean));
        mVelriTraRepository.createNewFeedBack(bean).subscribe(new Observer<FeedBackBean>() {

            @Override
            public void onSubscribe(Disposable e) {
                startLoading();
            }

            @Override
            public void onNext(FeedBackBean bean) {
                commitSuccEvent.set(new Event<>(""));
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

    //获取反馈列表数据
    public void getFeedbackListPage() {
        // Fetches the page numbered by nowPageIndex and publishes the whole page bean through
        // eventObservableField.
        mVelriTraRepository.getFeedbackListPage(nowPageIndex.get()).subscribe(new Observer<GetFeedbackListPageBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                startLoading();
            }

            @Override
            public void onNext(GetFeedbackListPageBean bean) {
                eventObservableField.set(new Event<>(bean));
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
            // Each edit copies the full text into the bean, so it holds the latest text. The
            // counter shows the text length over a fixed 500; for example, 12 characters give
            // "12/500".
            feedBackBeanField.get().setReplyContent(str);
            msgLengthStr.set(str.length() + "/500");
        }
    };
}
