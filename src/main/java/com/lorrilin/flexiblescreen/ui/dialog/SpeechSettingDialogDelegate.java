/*
 * Shows a bottom sheet with five numbered speech options and reports the chosen number, 1 through
 * 5, to the caller; the close button only dismisses. All labels come from one format string. The
 * static currentDialog links show, the item click, onDismiss and dismissDialog, and each show
 * replaces it, so only the newest sheet is tracked.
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

public class SpeechSettingDialogDelegate {

    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            private TextAdapter adapter;
            private int selectedIndex = 0;

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_speech_setting;
            }

            @Override
            public void fillData(Dialog dialog) {
                // The close listener only dismisses; no result is reported.
                View.OnClickListener listener = view -> {
                    dismissDialog();
                    view.getId();
                };
                dialog.findViewById(R.id.ib_close).setOnClickListener(listener);

                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

                List<String> list = new ArrayList<>();
                // Makes five labels, for i from 1 to 5, by formatting the
                // flex_screen_speech_num_text template with i.
                for (int i = 1; i < 6; i++) {
                    list.add(String.format(recyclerView.getContext().getString(R.string.flex_screen_speech_num_text), i));
                }

                adapter = new TextAdapter(R.layout.flex_adapter_speech_text, list);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        // Position p maps to p + 1, so the first row reports 1 and the fifth
                        // reports 5; the sheet closes before the callback runs.
                        dismissDialog();
                        callback.onResult(i + 1);
                    }
                });
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Checks identity so that dismissing a dialog that show has already replaced does
                // not clear the new one.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

        });

        try {
            // On a finishing Activity, the dialog is built and stored but not shown; any exception
            // from show is printed.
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
            // If the owning Activity is finishing, dismiss is skipped, yet the reference is still
            // set to null.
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
