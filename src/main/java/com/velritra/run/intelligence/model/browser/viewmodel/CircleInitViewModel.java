/*
 * Holds the page state for a full-screen web view screen and defines the integer event codes
 * exchanged over EventBus. The back button click is the one event raised here, and it is posted on
 * the default bus rather than through an observable field.
 */
package com.velritra.run.intelligence.model.browser.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import org.greenrobot.eventbus.EventBus;

public class CircleInitViewModel extends BaseViewModel {

    //导航栏标题
    public final ObservableField<String> pageTitle = new ObservableField<>();
    //被观察的URL
    public final ObservableField<String> pageUrl = new ObservableField<>();
    //是否全屏
    public final ObservableField<Boolean> fullScreen = new ObservableField<>();
    //评论内容
    public final ObservableField<String> commentStr = new ObservableField<>();

    /**
     * Starts at a fixed index route with full screen on and an empty title and comment, so
     * bindings see no null text at first.
     */
    public CircleInitViewModel() {
        pageUrl.set("https://www.social.example/social-h5/#/index");
        commentStr.set("");
        pageTitle.set("");
        fullScreen.set(true);
    }

    /**
     * The codes are plain ints, so each must stay distinct; the two upload codes sit apart from
     * the 1001–1013 run.
     */
    public static class Event extends BaseEvent {
        public static final int shareEvent = 1001;     //分享

        public static final int callEvent = 1002;      //拨打电话

        public static final int commentPupEvent = 1003; //评论

        public static final int commentPupCommitEvent = 1004;  //评论上传

        public static final int getTemporarySignatureEvent = 1005; //获取临时签名

        public static final int lubanUpTimeOut = 1006; // 鲁班压缩超时

        public static final int jumpUserInfo = 1007; // 跳转到用户个人信息

        public static final int jumpControl = 1008; // 跳转到指令页面

        public static final int jumpCicle = 1009; // 跳转到圈子页面

        public static final int jumpShop = 1010; // 跳转到商城

        public static final int backEvent = 1011;

        public static final int customerEvent = 1012;

        public static final int appNavigation = 1013;

        public static final int UPLOAD_OBS_PICTURE = 628; // OBS图片上传

        public static final int UPLOAD_OBS_PICTURE_OWNNER = 629; // OBS图片上传

        public Event(int type, Object data) {
            super(type, data);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.browser_back_btn) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.browser_back_btn)) {
                return;
            }
            // Data is null for back, and any subscriber registered on the default bus receives it;
            // a fast repeat tap has already been dropped above.
            EventBus.getDefault().post(new CircleInitViewModel.Event(CircleInitViewModel.Event.backEvent, null));
        }
    }
}
