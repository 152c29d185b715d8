/*
 * Shows a connection's type, status, device name and id string, and relays three user actions to
 * one listener: disconnect, reconnect, and toggling a net-link service checkbox. Callers push
 * state in through the setters using small integer codes. The disconnect button's own label
 * records whether a tap currently means disconnect or reconnect. Programmatic checkbox updates go
 * through setNetLinkInfo, which mutes the change listener so only user toggles reach
 * onNetLinkServiceEnabled.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ConnStatusView extends FrameLayout {

    private TextView vConnectType;
    private TextView vConnectStatus;
    private TextView vConnectHuid;
    private TextView vConnectName;
    private Button vDisconnect;
    private CheckBox vCheckBox;
    private TextView vNetFlow;

    private OnDisconnectClickListener mListener;

    public ConnStatusView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ConnStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_conn_status, this);
        vConnectType = findViewById(R.id.tv_conn_type);
        vConnectStatus = findViewById(R.id.tv_conn_status);
        vConnectHuid = findViewById(R.id.tv_conn_huid);
        vConnectName = findViewById(R.id.tv_conn_device);
        vDisconnect = findViewById(R.id.btn_disconnect);
        vCheckBox = findViewById(R.id.check_box);
        vNetFlow = findViewById(R.id.tv_net_flow);

        vCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
        vDisconnect.setOnClickListener(v -> {
            if (mListener != null) {
                // The button label doubles as mode state. When it reads the reconnect text, a tap
                // asks to reconnect. Otherwise the tap reports a disconnect and, unless the type
                // label says USB, flips the label to the reconnect text. For USB the label stays
                // as it is, so the next tap again reports a disconnect.
                if (vDisconnect.getText().toString().equals("重新连接")) {
                    mListener.onAgainConnectClick();
                } else {
                    mListener.onDisconnectClick();
                    if (!vConnectType.getText().toString().equals("USB")) {
                        vDisconnect.setText("重新连接");
                    }
                }
            }
        });
    }

    /**
     * Maps 1 to USB, 2 to the hotspot label and 3 to P2P. Any other code leaves the previous text
     * unchanged.
     */
    public void setConnectType(int connectType) {
        switch (connectType) {
            case 1:
                vConnectType.setText("USB");
                break;
            case 3:
                vConnectType.setText("P2P");
                break;
            case 2:
                vConnectType.setText("热点");
                break;
        }
    }

    /**
     * Code 1 enables the checkbox and sets the disconnect label. Code 2 disables the checkbox and
     * blanks status, type, name and id, leaving the button label as it was. Codes 3 and 4 change
     * only the status text, and other codes do nothing.
     */
    public void setConnectStatus(int status) {
        switch (status) {
            case 1: // 连接成功
                vCheckBox.setEnabled(true);
                vConnectStatus.setText("已连接");
                vDisconnect.setText("断开连接");
                break;
            case 2: // 连接断开
                vCheckBox.setEnabled(false);
                vConnectStatus.setText("");
                vConnectType.setText("");
                vConnectName.setText("");
                vConnectHuid.setText("");
                break;
            case 3:
                vConnectStatus.setText("虚拟屏投屏中");
                break;
            case 4:
                vConnectStatus.setText("屏幕镜像投屏中");
                break;
        }
    }

    public void setConnectHuid(String huid) {
        vConnectHuid.setText(huid);
    }

    public void setConnectName(String name) {
        vConnectName.setText(name);
    }

    public void setNetLinkInfo(boolean enable) {
        setNetLinkInfo(enable, 0);
    }

    public void setNetLinkInfo(boolean enable, long size) {
        // size is taken in KiB and multiplied by 1024 before formatting, so 2048 becomes 2,097,152
        // bytes. A size of zero or less keeps the earlier flow text, which is what the
        // one-argument overload relies on.
        if (size > 0) {
            vNetFlow.setText(String.format("节省流量%s", Formatter.formatFileSize(getContext(), size * 1024)));
        }
        // Detaching the listener around setChecked keeps this programmatic update from being
        // reported back as a user toggle. The same listener instance is then reattached.
        vCheckBox.setOnCheckedChangeListener(null);
        vCheckBox.setChecked(enable);
        vCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null) {
                mListener.onNetLinkServiceEnabled(isChecked);
            }
        }
    };

    public void setOnDisconnectClickListener(OnDisconnectClickListener listener) {
        mListener = listener;
    }

    public interface OnDisconnectClickListener {
        void onDisconnectClick();

        void onAgainConnectClick();

        void onNetLinkServiceEnabled(boolean checked);
    }
}
