/*
 * Electronic fence settings screen for the tuc passed in its Intent. On start it asks the
 * presenter for the fence detail, then draws the alarm switch, the left and right alarm-type tabs
 * and the radius from the reply, keeping type, radius and coordinates in fields. Tapping a tab
 * saves the whole fence set through the presenter, while toggling the switch goes through
 * TBoxHelper instead. The radius row opens a separate page whose result updates coordinates and
 * radius. When the detail carries no coordinates, they are fetched from the car info request.
 */
package com.lorrilin.tbox.ft.tbox.fence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ElectronicFenceSetActivity extends BaseProActivity<ElectronicFencePresenter> implements ElectronicFenceContract.View{

    private ImageView mIvSwitch;
    private TextView mTvTabLeft;
    private TextView mTvTabRight;
    private TextView mTvRing;
    private LinearLayout mLlRing;
    /**
     * Alarm type from the last detail reply: 0 shows the left tab selected, and any other value
     * shows the right tab. It is also passed on to the radius page.
     */
    private int mAlarmType;
    /**
     * Fence radius in km, taken from the detail reply or from the radius page result. It is sent
     * as the alarmRule argument when a tab is saved.
     */
    private int mFenceAlarmKm;
    /**
     * Fence centre. A value of 0 in either field counts as not yet known; see onResponse.
     */
    private double mLatitude;
    private double mLongitude;
    private String mTuc;

    /**
     * Created on the first switch change and reused for later ones.
     */
    private RequestCallback requestCallback;

    /**
     * Subscription of the car info request, disposed in onDestroy.
     */
    private Disposable mInfoDisposable;

    /**
     * 启动当前Activity
     *
     * @param context 上下文对象
     * @param tuc tuc
     */
    public static void start(Context context, String tuc) {
        Intent intent = new Intent(context, ElectronicFenceSetActivity.class);
        intent.putExtra("tuc", tuc);
        context.startActivity(intent);
    }

    @Override
    protected ElectronicFencePresenter setPresenter() {
        return new ElectronicFencePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_fence_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tuc extra put in by start. Every request on this screen is keyed by it.
        mTuc = getExtraString("tuc");
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.electronic_fence);

        mIvSwitch = findViewById(R.id.iv_switch);
        mTvTabLeft = findViewById(R.id.tv_tab_left);
        mTvTabRight = findViewById(R.id.tv_tab_right);
        mTvTabLeft.setOnClickListener(this);
        mTvTabRight.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);

        mTvRing = findViewById(R.id.tv_ring);
        mLlRing = findViewById(R.id.ll_ring);
        mLlRing.setOnClickListener(this);
        // The views must be bound before this call, since onResponse writes to them.
        mPresenter.requestDetail(mTuc);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mTvTabLeft) {
            // Tab taps send the chosen type along with the current switch state, radius and
            // coordinates. The tab highlight changes only when the reply reaches onResponse.
            saveSet(0);
        } else if (view == mTvTabRight) {
            saveSet(1);
        } else if (mIvSwitch == view) {
            // The switch flips before any request, so the new state shows at once. Both the
            // dialog's cancel and a failed reply flip it back. Selected maps to status 1, which
            // skips the dialog.
            mIvSwitch.setSelected(!mIvSwitch.isSelected());
            showCloseTipDialog(getString(R.string.electronic_fence_crossing_alarm), "fence_alarm", mIvSwitch.isSelected() ? 1:0);
        } else if (mLlRing == view) {
            // The page receives the current state. onActivityResult applies only results with
            // request code 0.
            TBoxComponent.getPageAction().toFenceSetPage(this, mTuc, mIvSwitch.isSelected() ? 1 : 0, mAlarmType, mLatitude, mLongitude, mFenceAlarmKm);
        }

    }

    private void showLeft() {
        mTvTabLeft.setBackgroundResource(R.drawable.bg_deployment_disarming_selected);
        mTvTabRight.setBackground(null);
        mTvTabLeft.setTextColor(ContextCompat.getColor(this, com.lorrilin.demins.R.color.white));
        mTvTabRight.setTextColor(ContextCompat.getColor(this, com.pelnorex.thinkride.R.color.text_999999));
        mTvTabLeft.setTypeface(null, Typeface.BOLD);
        mTvTabRight.setTypeface(null, Typeface.NORMAL);
    }

    private void showRight() {
        mTvTabRight.setBackgroundResource(R.drawable.bg_deployment_disarming_selected);
        mTvTabLeft.setBackground(null);
        mTvTabRight.setTextColor(ContextCompat.getColor(this, com.lorrilin.demins.R.color.white));
        mTvTabLeft.setTextColor(ContextCompat.getColor(this, com.pelnorex.thinkride.R.color.text_999999));
        mTvTabRight.setTypeface(null, Typeface.BOLD);
        mTvTabLeft.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onResponse(ElectronicFenceBean responseBean) {
        // Coordinates already set, by an earlier reply, the car info request or the radius page,
        // are kept. The reply's coordinates are used only while either field is 0.
        if (mLatitude == 0 || mLongitude == 0) {
            mLatitude = responseBean.getLatitude();
            mLongitude = responseBean.getLongitude();
        }
        // If the reply also carries a 0 coordinate, the car's position is requested. It fills both
        // fields later without redrawing anything.
        if (mLatitude == 0 || mLongitude == 0) {
            requestInfo();
        }
        // Any positive fenceAlarm value counts as on.
        mIvSwitch.setSelected(responseBean.getFenceAlarm() > 0);
        mAlarmType = responseBean.getFenceAlarmType();
        if (responseBean.getFenceAlarmType() == 0) {
            showLeft();
        } else {
            showRight();
        }
        mFenceAlarmKm = responseBean.getFenceAlarmKm();
        mTvRing.setText(getString(R.string.radius_num_km, mFenceAlarmKm));
    }

    private void saveSet(int alarmType) {
        // Argument order follows the presenter: switch as 1 or 0, then type, then radius as
        // alarmRule, then longitude before latitude. With the switch on, type 1 and radius 5, this
        // calls saveSet(tuc, 1, 1, 5, lng, lat).
        mPresenter.saveSet(mTuc, mIvSwitch.isSelected() ? 1 : 0, alarmType, mFenceAlarmKm, mLongitude, mLatitude);
    }

    private void requestInfo() {
        // Only the two coordinates of a successful reply are kept. Failed replies and errors are
        // ignored, which leaves both fields as they were.
        mInfoDisposable = TBoxComponent.getIHttp().getSelfTBoxApi()
                .getTBoxCarInfo(DataComponent.getIUser().getToken(), mTuc, 0)
                .doOnSubscribe(subscription -> {

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<TBoxInfo>>() {
                    @Override
                    public void onResponse(BaseBean<TBoxInfo> responseBean) {
                        // The reply can arrive after the activity is closing, in which case it is
                        // dropped.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (!responseBean.isSuccess()) {
                            return;
                        }
                        mLatitude = responseBean.getData().getLatitudeDouble();
                        mLongitude = responseBean.getData().getLongitudeDouble();
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                    }
                });
    }

    /**
     * 显示关闭提示对话框
     *
     * @param title    设置项名称
     * @param fileName 设置项文件名称
     * @param status   用户选中的开关状态
     */
    private void showCloseTipDialog(String title, final String fileName, final int status) {
        // Turning the switch on (status 1) skips confirmation, so only turning it off asks first.
        if (status == 1) {
            //打开操作不提示，直接提交
            openOrClose(fileName, status);
            return;
        }
        NormalDialog.Builder(this)
                .setTitle(title)
                .setMessage(String.format(getString
                        (R.string.after_shutdown_new_s_content), title))
                .setOnCancelClickListener(getString(com.pelnorex.thinkride.R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel undoes the flip made in onClick, so the switch again shows the
                        // state it had before the tap.
                        mIvSwitch.setSelected(!mIvSwitch.isSelected());
                    }
                })
                .setOnConfirmClickListener(getString(R.string.alarm_close_confirm), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming sends status 0, and the switch already shows off.
                        openOrClose(fileName, status);
                    }
                })
                .setOkBtnBgResId(com.pelnorex.thinkride.R.drawable.btn_large_stroke_bg)
                .build()
                .shown();
    }

    /**
     * 通用的开关操作
     * 向服务器发出打开该设置项的指令
     *
     * @param fileName 设置项的文件名，该名字用于与服务器交互
     * @param status   状态，1表示开，0表示关闭
     */
    private void openOrClose(final String fileName, final int status) {
        showLoadingDialog();
        // One callback serves every toggle. It reads the activity's fields when the reply arrives
        // and keeps nothing from the fileName or status of the call that created it.
        if (null == requestCallback) {
            requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> responseBean) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    hideLoadingDialog();
                    // This check runs before isSuccess, so this case shows the fixed network
                    // message rather than the reply's msg.
                    if (responseBean.getStatusCode() == -123456) {
                        //请求无法发起
                        //将开关恢复至之前状态
                        mIvSwitch.setSelected(!mIvSwitch.isSelected());
                        Toasty.show(ElectronicFenceSetActivity.this, R.string.network_error);
                        return;
                    }
                    // Any other failure also flips the switch back and shows the server's message.
                    // Success leaves the switch as it is.
                    if (!responseBean.isSuccess()) {
                        //将开关恢复至之前状态
                        mIvSwitch.setSelected(!mIvSwitch.isSelected());
                        Toasty.show(ElectronicFenceSetActivity.this, responseBean.getMsg());
                    }
                }
            };
        }
        // The status is sent as text, "1" or "0".
        TBoxHelper.saveTBoxSet(mTuc, fileName, status + "", requestCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 is applied. Latitude, longitude and ring each
        // default to 0 when absent, and a 0 coordinate is later treated as unknown by onResponse.
        if (resultCode == RESULT_OK && requestCode == 0) {
            mLatitude = data.getDoubleExtra("latitude", 0);
            mLongitude = data.getDoubleExtra("longitude", 0);
            mFenceAlarmKm = data.getIntExtra("ring", 0);
            mTvRing.setText(getString(R.string.tbox_fence_set_radius, mFenceAlarmKm));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps the car info reply away from a destroyed activity. The toggle callback
        // relies instead on its own isDestroyed check.
        requestCallback = null;
        if (mInfoDisposable != null) {
            mInfoDisposable.dispose();
        }
        super.onDestroy();
    }
}
