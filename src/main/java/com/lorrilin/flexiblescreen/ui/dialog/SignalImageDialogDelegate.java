/*
 * Shows a centered preview of one SignalImage with its name, HD image and price. The user's choice
 * goes back through the callback: 0 for the transfer button, 1 for buy, and nothing for close.
 * isUsed picks the transfer button's label. The image's paid flag and parsed price decide whether
 * the price row or the transfer button is visible. The static currentDialog is what show, the
 * click handler, onDismiss and dismissDialog all refer to.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;

public class SignalImageDialogDelegate {

    public static Dialog currentDialog;

    public static void show(Context context, boolean isUsed, DialogCallback<Integer> callback, SignalImage signalImage) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_image_show;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    // Each click closes the dialog before the id is checked, so the callback
                    // always runs after dismissal.
                    dismissDialog();
                    int viewId = view.getId();
                    if (viewId == R.id.ib_close) {
                    } else if (viewId == R.id.tv_transfer) {
                        callback.onResult(0);
                    } else if (viewId == R.id.tv_buy) {
                        callback.onResult(1);
                    }
                };
                ImageButton close = dialog.findViewById(R.id.ib_close);
                TextView transfer = dialog.findViewById(R.id.tv_transfer);
                RelativeLayout priceLayout = dialog.findViewById(R.id.rl_price);
                TextView price = dialog.findViewById(R.id.tv_price);
                TextView buy = dialog.findViewById(R.id.tv_buy);
                close.setOnClickListener(listener);
                transfer.setOnClickListener(listener);
                buy.setOnClickListener(listener);

                if (isUsed) {
                    transfer.setText(R.string.flex_screen_trans_show);
                } else {
                    transfer.setText(R.string.flex_screen_use);
                }

                TextView tvTitle = dialog.findViewById(R.id.tv_action_title);
                tvTitle.setText(signalImage.getName());
                ImageView imageView = dialog.findViewById(R.id.iv_cover);
                // The image is loaded with the context passed to show, not the dialog's own
                // context.
                ImageLoader.displayImage(context, signalImage.getImageHd(), imageView);
                // Joins the currency prefix to the raw price string exactly as the model returns
                // it.
                price.setText(FlexScreenComponent.getCurrency() + signalImage.getPrice());

                // For a paid image, the price row is hidden and the transfer button shown.
                if (signalImage.isPay()) {
                    priceLayout.setVisibility(View.INVISIBLE);
                    transfer.setVisibility(View.VISIBLE);
                } else {
                    // A price that cannot be parsed is printed and treated as 0.0.
                    float priceFloat = 0.0f;
                    try {
                        priceFloat = Float.parseFloat(signalImage.getPrice());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a positive price shows the price row and hides transfer. A price of "0"
                    // or "abc" yields 0.0, which hides the price row and leaves transfer at the
                    // visibility its layout gives it.
                    if (priceFloat > 0.0f) {
                        priceLayout.setVisibility(View.VISIBLE);
                        transfer.setVisibility(View.INVISIBLE);
                    } else {
                        priceLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

        });

        try {
            // On a finishing Activity, the dialog is created and stored but not shown; exceptions
            // from show are printed.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    currentDialog.show();
                }
            } else {
                currentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            if (currentDialog.getContext() instanceof Activity) {
                if (!((Activity) currentDialog.getContext()).isFinishing()) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                }
            } else {
                currentDialog.dismiss();
            }
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
