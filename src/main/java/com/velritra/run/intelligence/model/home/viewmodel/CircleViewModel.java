/*
 * Holds the state for the car-circle web screen as observable fields for data binding: the H5 page
 * URL, the comment text, the star rating as a string and whether the share button shows. The Event
 * tags let the screen signal share, call, comment, rating, image and web-page actions through
 * EventBus. submitEvaluateInfo sends a rating to the repository and posts cicleRatingSuccEvent
 * only when the server answers true.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CircleViewModel extends BaseViewModel {

    //车圈H5
    public final ObservableField<String> pageUrl = new ObservableField<>();
    //评论内容
    public final ObservableField<String> commentStr = new ObservableField<>();
    //打分星级
    public final ObservableField<String> ratingNumber = new ObservableField<>();
    //圈子分享按钮
    public final ObservableField<Boolean> isCicleShare = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;

    /**
     * The defaults are an empty comment, a rating of "0" and a hidden share button, so the
     * bindings never read null on first draw.
     */
    public CircleViewModel() {
        mVelriTraRepository = new VelritraRepository();
        pageUrl.set("https://www.vendor.example/social-h5/#/index");

        commentStr.set("");

        ratingNumber.set("0");

        isCicleShare.set(false);
    }

    /**
     * The tag ints only have meaning inside this class. ServiceViewModel.Event and
     * ShopViewModel.Event reuse 1001 onward, so a subscriber must match on the event class as well
     * as the tag.
     */
    public static class Event extends BaseEvent {
        //调用分享
        public static final int shareEvent = 1001;
        //调用打电话
        public static final int callEvent = 1002;
        //评论
        public static final int commentPupEvent = 1003;
        //评论提交
        public static final int commentPupCommitEvent = 1004;
        //获取资源图片临时签名
        public static final int getTemporarySignatureEvent = 1005;
        //luban压缩图片超时
        public static final int lubanUpTimeOut = 1006;
        //评分弹窗
        public static final int cicleRatingPupEvent = 1007;
        //选择星级
        public static final int cicleSelectRatingBeanEvent = 1008;
        //评分成功
        public static final int cicleRatingSuccEvent = 1009;
        //评分关闭
        public static final int cicleRatingCloseEvent = 1010;

        public static final int openWebActivity = 1011;

        public static final int openWebActivityWithFull = 1012;

        /**
         * This tag sits outside the 1001 to 1012 run, but it still must not collide with any other
         * tag in this class.
         */
        public static final int UPLOAD_OBS_PICTURE = 628;        


        public Event(int tag, Object object) {
            super(tag, object);
        }
    }

    //评论数据
    public void submitEvaluateInfo(EvaluateInfoSubmitBean evaluateInfoSubmitBean) {

        mVelriTraRepository.submitEvaluateInfo(evaluateInfoSubmitBean).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean bean) {

                // Boolean.TRUE.equals treats a null result like false. A false result or an error
                // posts nothing, so the screen receives no event in those cases.
                if (Boolean.TRUE.equals(bean)) {
                    EventBus.getDefault().post(new Event(Event.cicleRatingSuccEvent, null));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
