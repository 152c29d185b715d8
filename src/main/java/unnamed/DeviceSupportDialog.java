/*
 * Shows a centered dialog listing devices with their model and supported version, and marks in
 * green the row that matches the currently connected device. Only one dialog is kept, in the
 * static currentDialog: each show first dismisses the previous one, and dismissDialog clears the
 * field. The adapter reads the current device once, at construction, so the highlight reflects the
 * connection at the moment the dialog opened.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;

import java.util.List;

public class DeviceSupportDialog {

    /**
     * Holds the single open dialog, or null when none is open.
     */
    public static Dialog currentDialog;

    public static void showSupportDialog(Context context, String title, List<ThemeDevice> devices) {
        // Closes any dialog already open, so two never stack.
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_device_support;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener =
                        v -> {
                            // The switch has only a default branch, so a click just closes the
                            // dialog; only the close button gets this listener.
                            dismissDialog();
                            switch (v.getId()) {
                                default:
                                    break;
                            }
                        };
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new DeviceSupportAdapter(context, devices));
                dialog.findViewById(R.id.ib_close).setOnClickListener(listener);
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // Caps the list at six rows of sqdp_60 each so it scrolls: eight devices show six
                // rows, while six or fewer keep the layout's own height.
                if (devices.size() > 6) {
                    layoutParams.height = context.getResources()
                            .getDimensionPixelSize(R.dimen.sqdp_60) * 6;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Calling dismissDialog here sets currentDialog to null after any dismissal that
                // reaches this callback; isShowing is false by then, so dismiss is not called
                // twice.
                dismissDialog();
            }
        });
        currentDialog.show();
    }

    public static void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    public static class DeviceSupportAdapter extends RecyclerView.Adapter<DeviceSupportAdapter.SupportItemHolder> {

        public Context context;
        public List<ThemeDevice> devices;
        public int activeColor;
        public int inactiveColor;
        public String deviceKey;
        public String deviceModel;

        public DeviceSupportAdapter(Context context, List<ThemeDevice> devices) {
            this.context = context;
            this.devices = devices;
            // Active rows use a fixed green, and inactive ones use the theme's minor text color.
            activeColor = Color.parseColor("#3AA548");
            inactiveColor = context.getResources().getColor(R.color.textMinorColor);
            SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
            // With no current device, deviceKey and deviceModel stay null and no row can be
            // active.
            if (device != null) {
                deviceKey = DeviceNameUtil.getDeviceDisplayName(device);
                deviceModel = device.getModel();
            }
        }

        @Override
        public SupportItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SupportItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_device_suppport_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SupportItemHolder holder, int position) {
            // A row is active only when both its product name equals the device's display name and
            // its model equals the device's model; a null name or model is never active.
            ThemeDevice device = devices.get(position);
            //当前设备 并使用
            boolean active = device.getProductName() != null
                    && device.getProductName().equals(deviceKey)
                    && device.getModel() != null
                    && device.getModel().equals(deviceModel);
            holder.nameView.setText(device.getProductName());
            holder.nameView.setTextColor(active ? activeColor : inactiveColor);
            holder.productView.setText(device.getModel());
            holder.productView.setTextColor(active ? activeColor : inactiveColor);
            holder.versionView.setText(device.getVersion());
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return devices == null ? 0 : devices.size();
        }

        public class SupportItemHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public TextView productView;
            public TextView versionView;

            public SupportItemHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                productView = itemView.findViewById(R.id.tv_product);
                versionView = itemView.findViewById(R.id.tv_support_version);
            }
        }
    }
}
