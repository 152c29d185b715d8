/*
 * Settings page view for the digital key. initView binds its widgets, and onClick forwards taps on
 * five of them to the Listener. The host pushes state back through the setters: the no-feeling
 * switch image, the distance text and the connection state. showMore opens a small popup whose tap
 * asks for confirmation before it calls onDisableNofeelingUnlock, so nothing is disabled without
 * that dialog.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.digitalkey.IDigitalKeySettingView;

public class DigitalKeySettingView extends PageBaseView<DigitalKeySettingView.Listener>
        implements IDigitalKeySettingView {
    TextView tvDistance;
    RelativeLayout rlDistance;
    RelativeLayout rlAuthor;
    TextView tvConnect;
    ImageView ivMore;
    ImageView ivNofeelingCheck;
    ImageView ivConnectState;
    TextView tvConnectState;

    public DigitalKeySettingView(BaseProActivity ac, Listener listener) {
        super(ac, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digitalkey_setting;
    }

    /**
     * All of these lookups must finish before onClick or any setter runs, because those methods
     * dereference the fields.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvDistance = findViewById(R.id.tv_distance);
        rlDistance = findViewById(R.id.rl_distance);
        rlAuthor = findViewById(R.id.rl_author);
        tvConnect = findViewById(R.id.tv_connect);
        ivNofeelingCheck = findViewById(R.id.iv_nofeeling_check);
        ivMore = findViewById(R.id.iv_more);
        ivConnectState = findViewById(R.id.iv_connect_status);
        tvConnectState = findViewById(R.id.tv_connect_status);

        // Only these five views get the click handler. ivConnectState and tvConnectState only
        // display state.
        rlDistance.setOnClickListener(this);
        rlAuthor.setOnClickListener(this);
        ivNofeelingCheck.setOnClickListener(this);
        tvConnect.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dispatch matches by view id. A click from any other view reaches only super.onClick.
        if (v.getId() == rlDistance.getId()) {
            mListener.onDistanceClick();
        } else if (v.getId() == rlAuthor.getId()) {
            mListener.onPermisstionClick();
        } else if (v.getId() == ivNofeelingCheck.getId()) {
            mListener.onNofeelingCheck();
        } else if (v.getId() == tvConnect.getId()) {
            mListener.onConnectClick();
        } else if (v.getId() == ivMore.getId()) {
            mListener.onMoreClick();
        }
    }

    /**
     * Only the drawable changes here. The checked state is not stored in this class, so the
     * listener side has to track it and call this method again after each toggle.
     */
    @Override
    public void setNofeelingCheck(boolean checked) {
        ivNofeelingCheck.setImageResource(checked ? R.drawable.icon_switch_checked : R.drawable.icon_switch_normal);
    }

    @Override
    public void setDistanceText(String str) {
        tvDistance.setText(str);
    }

    /**
     * A new PopupWindow is built on every call, and it is not kept in a field.
     */
    @Override
    public void showMore() {
        // The layout is inflated with a null parent. The popup's WRAP_CONTENT arguments therefore
        // decide its size.
        View meun = LayoutInflater.from(mActivity).inflate(R.layout.layout_disable_nofeeling_unlock, null);
        PopupWindow popupWindow = new PopupWindow(meun, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The popup drops below ivMore and is shifted 56dp to the left. The shift is converted to
        // pixels for the screen density, so at a density of 3 it is 168px.
        popupWindow.showAsDropDown(ivMore, -QMUIDisplayHelper.dp2px(mActivity,56), 0);
        // The whole inflated layout acts as a single menu item. A tap closes the popup first and
        // then opens the confirm dialog.
        meun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                NormalDialog.Builder(mActivity)
                        .setMessage(mActivity.getString(R.string.digitalkey_setting_nofeeling_unlock_disable_tips))
                        .setCancelText(mActivity.getString(R.string.cancel))
                        .setOnConfirmClickListener(mActivity.getString(R.string.confirm), new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the confirm button reaches the listener. Cancel just closes
                                // the dialog.
                                mListener.onDisableNofeelingUnlock();
                            }
                        }).build(true).show();
            }
        });
    }

    /**
     * One flag drives all five widgets together. When connected, the connect text is disabled and
     * shows the connected label, and the more icon becomes visible. Because of this, showMore can
     * only be reached while a device is connected.
     */
    @Override
    public void setDeviceConnect(boolean connected) {
        ivConnectState.setImageResource(connected ? R.drawable.ic_digitalkey_connected : R.drawable.ic_digitalkey_disconnect);
        tvConnectState.setText(getString(connected ? R.string.digitalkey_setting_connect : R.string.digitalkey_setting_disconnect));
        tvConnect.setEnabled(!connected);
        tvConnect.setText(getString(connected ? R.string.digitalkey_setting_bt_connected : R.string.digitalkey_setting_bt_to_connect));
        ivMore.setVisibility(connected?View.VISIBLE:View.GONE);
    }

    public interface Listener extends IPageActionListener {
        void onDistanceClick();
        void onPermisstionClick();
        void onNofeelingCheck();
        void onConnectClick();
        void onMoreClick();
        void onDisableNofeelingUnlock();
    }
}
