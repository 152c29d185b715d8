/*
 * Shows a bottom sheet that lists play durations from 3 to 15 and passes the chosen number to the
 * caller through a DialogCallback. show first closes any dialog this class still holds. It then
 * builds a new one whose DialogDelegate fills a RecyclerView with the options, and stores it in
 * the static currentDialog. A later dismissDialog call, an item click or the dialog's own
 * dismissal can then clear it.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.ui.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaySettingDialogDelegate {

    /**
     * The one dialog this class tracks; each show call overwrites it, and dismissDialog sets it
     * back to null.
     */
    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            private TextAdapter adapter;
            private int selectedIndex = 0;

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_play_setting;
            }

            @Override
            public boolean isCancelable() {
                return true;
            }

            @Override
            public boolean isCanceledOnTouchOutside() {
                return true;
            }

            @Override
            public void fillData(Dialog dialog) {
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

                List<String> list = new ArrayList<>();
                // Builds 13 labels, one for each value from 3 to 15, so list position p stands for
                // the value p + 3.
                for (int i = 3; i <= 15; i++) {
                    list.add(dialog.getContext().getString(R.string.flex_play_duration, i));
                }

                adapter = new TextAdapter(R.layout.flex_adapter_play_text, list);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        // Dismisses before reporting; position 0 reports 3 and the last position,
                        // 12, reports 15.
                        dismissDialog();
                        callback.onResult(i + 3);
                    }
                });
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // The identity check keeps a late dismissal of a replaced dialog from clearing the
                // newer one that show stored.
                if (currentDialog == dialog) {
                    dismissDialog();
                }
            }

        });

        try {
            // On an Activity that is already finishing, the dialog is built and stored but not
            // shown; any exception from show is printed and swallowed.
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
            // If the owning Activity is finishing, dismiss is skipped but the reference is still
            // cleared; for a non-Activity context, dismiss is called without the isShowing check.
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
