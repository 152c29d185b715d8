package net.fennora.sytaren.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.DialogContainer;
import net.fennora.sytaren.common.base.mirror.EcMirrorDialog;
import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * Asks how to link the phone to the car: Wi-Fi Direct, USB, Wi-Fi, a QR code or Bluetooth (HUD).
 * A choice closes the dialog and goes to the listener; it can also close itself once the car is
 * linked.
 */
public class SelectEasyConnectDialog extends EcMirrorDialog {
    private static final long CHECK_CONNECTED_MS = 1000L;

    private OnSelectFennoraListener selectFennoraListener;
    private boolean dismissOnPXCConnected;
    private LinearLayout rootView;

    private final Runnable checkConnected = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            if (PXCService.getInstance(getContext()).getPXCForCar().isConnecting()) {
                dismiss();
            } else {
                rootView.postDelayed(this, CHECK_CONNECTED_MS);
            }
        }
    };

    public SelectEasyConnectDialog(DialogContainer container) {
        super(container);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        rootView.setPadding(padding, padding, padding, padding);
        rootView.setBackgroundColor(getResources().getColor(R.color.C_Main_BG, null));
        TextView title = new TextView(getContext());
        title.setText(R.string.select_connect_title);
        title.setTextColor(getResources().getColor(R.color.C_Text_Main, null));
        rootView.addView(title);
        addChoice(R.string.select_connect_wifi_direct, () -> selectFennoraListener.onWifiDirectClick());
        addChoice(R.string.select_connect_usb, () -> selectFennoraListener.onUsbClick());
        addChoice(R.string.select_connect_wifi, () -> selectFennoraListener.onWifiClick());
        addChoice(R.string.select_connect_scan, () -> selectFennoraListener.onScanClick());
        addChoice(R.string.select_connect_ble, () -> selectFennoraListener.onBleClick());
        setContentView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addChoice(int textId, Runnable choice) {
        Button button = new Button(getContext());
        button.setText(textId);
        button.setOnClickListener((View v) -> {
            dismiss();
            if (selectFennoraListener != null) {
                choice.run();
            }
        });
        rootView.addView(button);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (dismissOnPXCConnected) {
            rootView.post(checkConnected);
        }
    }

    public void setDismissOnPXCConnected(boolean dismissOnPXCConnected) {
        this.dismissOnPXCConnected = dismissOnPXCConnected;
    }

    public void setSelectFennoraListener(OnSelectFennoraListener selectFennoraListener) {
        this.selectFennoraListener = selectFennoraListener;
    }
}
