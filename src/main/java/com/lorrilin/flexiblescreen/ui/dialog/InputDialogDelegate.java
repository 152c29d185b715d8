/*
 * Shows a centered input dialog with a title, a length counter and a hint, and hands the trimmed
 * text to the callback when OK is pressed. An input filter caps the edit text at maxLength, and a
 * watcher keeps the counter in step as current/max. Cancel just closes the dialog, and an empty
 * entry keeps it open with a toast. One static field holds the live dialog, and dismissDialog
 * clears it from the buttons and the dismiss hook.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.flexiblescreen.R;

public class InputDialogDelegate {

    /**
     * Null when no input dialog is open, and replaced on every show.
     */
    public static Dialog currentDialog;

    /**
     * 展示输入弹窗
     *
     * @param context     上下文
     * @param title       标题
     * @param initialText 初始内容
     * @param maxLength   内容最大长度
     * @param callback    回调
     */
    public static void show(Context context, String title,
                            String initialText, int maxLength, DialogCallback<String> callback) {
        dismissDialog();

        currentDialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public void fillData(@NonNull final Dialog dialog) {
                TextView tv_title = dialog.findViewById(R.id.tv_title);
                final TextView tv_tip = dialog.findViewById(R.id.tv_tip);
                // Starts at zero, e.g. "0/20" for a maxLength of 20. The watcher corrects it once
                // any text is set.
                tv_tip.setText("0/" + maxLength);

                Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
                Button bt_ok = dialog.findViewById(R.id.bt_ok);
                EditText et_input = dialog.findViewById(R.id.et_input);
                // Set before the initial text, so a longer initialText is cut to maxLength: with a
                // limit of 5, "abcdefg" becomes "abcde".
                et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Counts raw characters, spaces included, so "ab " shows "3/20" even
                        // though OK would return "ab".
                        tv_tip.setText(s.length() + "/" + maxLength);
                    }
                });

                // The hint is needed only when no initial text is given. English locales show the
                // bare prompt; other locales append the title to it.
                if (TextUtils.isEmpty(initialText)) {
                    if (LocaleUtils.isEnglishLocale(dialog.getContext())) {
                        et_input.setHint(dialog.getContext().getString(R.string.flex_please_enter));
                    } else {
                        et_input.setHint(dialog.getContext().getString(R.string.flex_please_enter) + title);
                    }
                } else {
                    // Set after the watcher is added, so the counter shows the prefilled length at
                    // once.
                    et_input.setText(initialText);
                }
                tv_title.setText(title);

                View.OnClickListener actionListener = v -> {
                    int id = v.getId();
                    if (id == R.id.bt_cancel) {
                        dismissDialog();
                    } else if (id == R.id.bt_ok) {
                        // The trimmed text is what gets checked, so input of only spaces is
                        // treated as empty.
                        String sceneName = et_input.getText().toString().trim();
                        // Returns before dismissDialog, leaving the dialog open and the callback
                        // uncalled.
                        if (TextUtils.isEmpty(sceneName)) {
                            Toasty.show(context, dialog.getContext().getString(R.string.flex_please_enter));
                            return;
                        }

                        // Dismissing before the callback lets it open another input dialog that
                        // will not be closed right after.
                        dismissDialog();
                        callback.onResult(sceneName);
                    }
                };

                bt_cancel.setOnClickListener(actionListener);
                bt_ok.setOnClickListener(actionListener);
            }

            @Override
            public void onDismiss(@NonNull final Dialog dialog) {
                // Acts only for the stored dialog, so a dismiss from a replaced dialog leaves the
                // newer one alone.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_scene_input;
            }
        });

        try {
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
        if (currentDialog == null) return;
        try {
            // Dismiss is skipped when the host Activity is finishing or the dialog is hidden. The
            // field is still cleared unless an exception is thrown.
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
