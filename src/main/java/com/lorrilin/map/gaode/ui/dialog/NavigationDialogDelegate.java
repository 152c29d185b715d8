/*
 * Shows one centered dialog from the dialog_navigation_select layout that lets the user pick
 * fullscreen or dynamic navigation, reporting 1 or 2 through the callback. The close button
 * reports nothing. Its texts are filled through the page action's resource lookup rather than
 * straight from the context. The dialog is kept in a static field, dismissed before each new show,
 * and also cleared from onDismiss.
 */
package com.lorrilin.map.gaode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.R;

public class NavigationDialogDelegate {

    public static void show(final Context context, final DialogCallback<Integer> callback) {
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_navigation_select;
            }

            @Override
            public void fillData(final Dialog dialog) {
                // the close button only dismisses the dialog
                View.OnClickListener clickListener = v -> {
                    // Dismissing first clears the static field, so a callback that opens another
                    // dialog of this class does not have it closed by this click.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.bt_fullscreen_navigation) {
                        callback.onResult(1);
                    } else if (id == R.id.bt_dynamic_navigation) {
                        callback.onResult(2);
                    }
                };
                TextView tvInstrumentNavigation0 = dialog.findViewById(R.id.tv_instrument_navigation_0);
                tvInstrumentNavigation0.setText(getString(context, R.string.instrument_navigation_list_0));
                TextView tvInstrumentNavigation2 = dialog.findViewById(R.id.tv_instrument_navigation_2);
                tvInstrumentNavigation2.setText(getString(context, R.string.instrument_navigation_list_2));

                TextView tvDynamicInternetNavigation0 = dialog.findViewById(R.id.tv_dynamic_internet_navigation_0);
                tvDynamicInternetNavigation0.setText(getString(context, R.string.dynamic_internet_navigation_list_0));

                dialog.findViewById(R.id.bt_fullscreen_navigation).setOnClickListener(clickListener);
                dialog.findViewById(R.id.bt_dynamic_navigation).setOnClickListener(clickListener);
                dialog.findViewById(R.id.ib_close).setOnClickListener(clickListener);
            }

            // Resolves each resource id through SQNavigationManage's page action and its
            // getResourceString, instead of Context.getString.
            private String getString(Context context, int resId) {
                return SQNavigationManage.getPageAction().getResourceString(context, resId);
            }

            // Clears the static field when the dialog reports its dismissal here, so a dialog
            // closed without dismissDialog is not kept. The repeated call dismisses nothing
            // further, because dismissDialog acts only on a non-null dialog that is still showing.
            @Override
            public void onDismiss(Dialog dialog) {
                dismissDialog();
            }
        });
        dialog.show();
    }

    private static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
