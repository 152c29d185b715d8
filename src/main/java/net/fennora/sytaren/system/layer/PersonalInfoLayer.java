/*
 * Shows the signed-in user's avatar, nickname and signature as stored in SpUtil preferences, and
 * routes edits, logout and account deletion. Each edit opens a child layer for a result; when it
 * returns RESULT_OK the matching field is reread from preferences and the host's OnActionCallBack
 * receives onPersonalInfoSaved. Logout checks the network and the stored X-TOKEN, shows a loading
 * indicator and posts a logout request. On success it closes this layer and clears shared account
 * state through releaseAccount. Account deletion is handed to DestroyAccountLayer, whose outcome
 * is passed straight on to the same callback.
 */
package net.fennora.sytaren.system.layer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.amap3d.database.FootMarkUiHelper;
import net.fennora.sytaren.bridge.HttpSyncBridge;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.ImDispatcher;
import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorLoadingUtils;
import net.fennora.sytaren.common.httpapi.BaseJsonHttpResponseListener;
import net.fennora.sytaren.common.httpapi.ToastHttpCodeMessage;
import net.fennora.sytaren.common.httpapi.api.LoginOutHttp;
import net.fennora.sytaren.common.httpapi.request.LoginOutReqeust;
import net.fennora.sytaren.common.httpapi.response.CommonResponse;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.common.utils.SytarenDialogUtil;
import net.fennora.sytaren.common.utils.CheckFrontAppUtils;
import net.fennora.sytaren.common.utils.PersonalInfoChangeManager;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.utils.GlideRoundImageViewTarget;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the DestroyAccountListener for the DestroyAccountLayer it opens, so that layer reports
 * its outcome back here.
 */
public class PersonalInfoLayer extends BaseLayer implements DestroyAccountLayer.DestroyAccountListener{

    public static final String TAG = "PersonalInfoLayer";


    /**
     * One shared listener serves all five clickable views and picks the action by view id.
     */
    OnSingleClickListener listener = new OnSingleClickListener() {

        @Override
        public void onSingleClick(View v) {
            // The three edit rows start child layers for a result, each with its own request code
            // so onLayerResult can tell which field changed.
            if(R.id.item_icon == v.getId()){
                LayerManager.get().startForResult(new GalleryLayer(), RC_CHOSE_AVATAR);
            } else if(R.id.item_nikename == v.getId()){
                LayerManager.get().startForResult(new ChangeNicknameLayer(), RC_CHOSE_NICKNAME);
            } else if(R.id.item_sign == v.getId()){
                LayerManager.get().startForResult(new ChangeSignLayer(), RC_CHOSE_SIGN);
            } else if(R.id.btn_login_out == v.getId()){
                clickLoginOut();
            } else if (R.id.btn_destroy_account == v.getId()) {
                clickDestroyAccount();
            }
        }
    };

    private ImageView vAvatar;
    private TextView vTitle;
    private TextView vNikename;
    private TextView vSign;

    @Override
    public int getLayoutId() {
        return R.layout.layer_personal_info;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        vAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        vTitle = (TextView) view.findViewById(R.id.tv_title);
        vNikename = (TextView) view.findViewById(R.id.tv_nikename);
        vSign = (TextView) view.findViewById(R.id.tv_sign);
        view.findViewById(R.id.item_icon).setOnClickListener(listener);
        view.findViewById(R.id.item_nikename).setOnClickListener(listener);
        view.findViewById(R.id.item_sign).setOnClickListener(listener);
        view.findViewById(R.id.btn_login_out).setOnClickListener(listener);
        view.findViewById(R.id.btn_destroy_account).setOnClickListener(listener);
        // Initial text comes from the "sign" and "nick_name" preference keys, the same ones
        // onLayerResult rereads after an edit.
        vSign.setText(SpUtil.getString(getContext(), "sign", ""));
        vNikename.setText(SpUtil.getString(getContext(), "nick_name", ""));

        vTitle.setText(getResources().getString(R.string.system_personal_details_title));
        // The top-left back area goes through LayerManager.pressMirrorBack instead of finishing
        // this layer directly.
        view.findViewById(R.id.rl_left).setOnClickListener(v -> {
            LayerManager.get().pressMirrorBack();
        });
        // The avatar loads last, after vAvatar is bound, since setvAvatar targets that view.
        setvAvatar();
    }

    /**
     * Opens the delete-account layer with add rather than startForResult, so its outcome comes
     * back through onDestroyAccountResult instead of onLayerResult.
     */
    public void clickDestroyAccount() {
        DestroyAccountLayer destroyAccountLayer = new DestroyAccountLayer();
        destroyAccountLayer.setOnClickListener(this);
        LayerManager.get().add(destroyAccountLayer);
    }

    private void clickLoginOut(){
        // Both guards return before the loading indicator appears, so no indicator is left showing
        // when the request is never sent.
        if(NetUtils.isOpenNetWork(getContext())){
            String xToken = SpUtil.getString(getContext(), "X-TOKEN", "");
            // Without a stored X-TOKEN no request is made and a generic error toast is shown.
            if(TextUtils.isEmpty(xToken)){
                CToast.show(R.string.error_info);
                return;
            }
            // Loading is shown before the request starts; both response handlers dismiss it.
            MirrorLoadingUtils.show(getContext());
            loginOut();
        } else {
            CToast.show(R.string.stander_network_avoid);
        }
    }

    /**
     * The returned data is not read; the new value is reread from preferences by request code,
     * e.g. RC_CHOSE_NICKNAME (10022) reloads "nick_name" into vNikename.
     */
    @Override
    public void onLayerResult(int requestCode, int resultCode, Bundle data) {
        super.onLayerResult(requestCode, resultCode, data);
        if(resultCode == android.app.Activity.RESULT_OK){
            if(requestCode == RC_CHOSE_SIGN && resultCode == android.app.Activity.RESULT_OK){
                vSign.setText(SpUtil.getString(getContext(), "sign", ""));
            } else if(requestCode == RC_CHOSE_NICKNAME && resultCode == android.app.Activity.RESULT_OK){
                vNikename.setText(SpUtil.getString(getContext(), "nick_name", ""));
            } else if(requestCode == RC_CHOSE_AVATAR && resultCode == android.app.Activity.RESULT_OK){
                setvAvatar();
            }
            // Fires for any RESULT_OK, including one whose request code matches none of the three
            // branches.
            if(onActionCallBack != null){
                onActionCallBack.onPersonalInfoSaved();
            }
        }
    }

    /**
     * Posts a request whose body action is "logout"; the response listener runs the rest of the
     * logout sequence.
     */
    private void loginOut() {
        LoginOutHttp loginOutHttp = new LoginOutHttp();
        LoginOutReqeust loginOutReqeust = new LoginOutReqeust();
        loginOutReqeust.setAction("logout");
        loginOutHttp.setBody(loginOutReqeust);
        loginOutHttp.setOnJsonHttpResponseListener(new BaseJsonHttpResponseListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse, String rawJsonData) {
                L.e(TAG, "onSuccess   rawJsonData:" + rawJsonData);
                MirrorLoadingUtils.dismiss();
                // Closes this layer before account state is cleared and the host is told of the
                // logout.
                onBackPressed();
                // The current foreground activity is cast to BaseActivity because releaseAccount
                // needs one to post the dialog dismissal on its UI thread.
                releaseAccount((BaseActivity) CheckFrontAppUtils.getCurrentActivity());
                if(onActionCallBack != null){
                    onActionCallBack.onLogoutResult(true);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String rawJsonData) {
                super.onFailure(throwable, rawJsonData);
                L.e(TAG, "onFailure   rawJsonData:" + rawJsonData);
                MirrorLoadingUtils.dismiss();
                // Loading is dismissed before this check, so it is cleared even when the layer no
                // longer has a context; only the toast is skipped then.
                if(getContext() == null){
                    return;
                }
                MToast.show(R.string.system_exit_fail);
            }
        });
        loginOutHttp.post();
    }
    /**
     * Clears account state across modules in a fixed sequence: IM logout, a "dropMusicCollection"
     * event on the default EventBus, analytics sign-off, cached user info, foot-mark fields, then
     * the HTTP bridge's login state and pre-added app config.
     */
    public void releaseAccount(final BaseActivity mBaseActivity) {
        ImDispatcher.get().onLogout();
        EventBus.getDefault().post("dropMusicCollection");
        MobclickAgent.onProfileSignOff();
        ToastHttpCodeMessage.clearUserInfo();
        FootMarkUiHelper.resetAllField();
        HttpSyncBridge.getImpl().loginOut();
        HttpSyncBridge.getImpl().clearPreAddAppsConfig();

        // The dismissal is posted to the activity's UI thread, so it runs there whichever thread
        // calls releaseAccount.
        mBaseActivity.runOnUiThread(SytarenDialogUtil::dismiss);
        PersonalInfoChangeManager.get().notifyChange(13);
    }

    /**
     * Loads the URL or path stored under "avatar" into vAvatar through a rounding target and falls
     * back to the default user icon on error; DiskCacheStrategy.ALL caches both the source data
     * and the decoded result.
     */
    private void setvAvatar() {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.general_icon_im_user_circle)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideRoundImageViewTarget glideRoundImageViewTarget = new GlideRoundImageViewTarget(vAvatar, (int) getContext().getResources().getDimension(R.dimen.x150), R.drawable.general_icon_im_user_circle);
        // Glide is bound to the application context, so the load follows the application lifecycle
        // rather than this layer's.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(SpUtil.getString(getContext(), "avatar", ""))
                .apply(options)
                .into(glideRoundImageViewTarget);
    }

    /**
     * Forwards DestroyAccountLayer's outcome unchanged; nothing on this screen is refreshed here.
     */
    @Override
    public void onDestroyAccountResult(boolean success) {
        if (onActionCallBack != null) {
            onActionCallBack.onDestroyAccountResult(success);
        }
    }

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public void onClickBack() {

    }

    /**
     * Request codes for the three edit layers; they only need to differ from each other for
     * onLayerResult's dispatch.
     */
    private static final int RC_CHOSE_AVATAR = 10013;
    private static final int RC_CHOSE_NICKNAME = 10022;
    private static final int RC_CHOSE_SIGN = 10010;

    /**
     * Optional host callback; every use checks it for null, so leaving it unset just drops the
     * notifications.
     */
    private OnActionCallBack onActionCallBack;

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    public interface OnActionCallBack {
        void onPersonalInfoSaved();
        void onLogoutResult(boolean success);
        void onDestroyAccountResult(boolean success);
    }
}
