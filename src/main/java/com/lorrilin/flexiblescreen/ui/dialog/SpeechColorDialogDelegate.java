/*
 * Shows a bottom sheet for picking a color, either from a free color picker or from a 7-column
 * grid of preset colors. It reports the chosen ARGB int when the done button is pressed. The
 * picker listener and the grid click handler both write the same selectColor and preview swatch,
 * so whichever was used last wins. Moving the picker also unselects the grid, so no preset stays
 * highlighted after a free choice. The static currentDialog is shared by show, the buttons,
 * onDismiss and dismissDialog.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.ColorManager;
import com.lorrilin.flexiblescreen.ui.adapter.FlexColorAdapter;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

public class SpeechColorDialogDelegate {

    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            // Swatch that previews the current choice; fillData starts it at white.
            private ImageView ivTargetColor;
            private ColorPickerView colorPickerView;
            private FlexColorAdapter adapter;
            // Last color chosen from the picker or the grid; its default of 0 means nothing has
            // been chosen.
            private int selectColor;

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_speech_color;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    // Both buttons close the sheet first. Only done then reports, and only when
                    // selectColor is nonzero, so the color int 0 (fully transparent black) is
                    // never reported.
                    dismissDialog();
                    int viewId = view.getId();
                    if (viewId == R.id.ib_close) {
                    } else if (viewId == R.id.tv_select_done) {
                        if (selectColor != 0) {
                            callback.onResult(selectColor);
                        }
                    }
                };
                ImageButton ibClose = dialog.findViewById(R.id.ib_close);
                TextView tvSelectDone = dialog.findViewById(R.id.tv_select_done);
                ibClose.setOnClickListener(listener);
                tvSelectDone.setOnClickListener(listener);

                colorPickerView = dialog.findViewById(R.id.color_picker_view);
                // Moving the picker unselects any grid preset and makes the picked color the
                // preview and the current choice.
                colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        adapter.unselectPosition();
                        ivTargetColor.setBackgroundColor(color);
                        selectColor = color;
                    }
                });
                RecyclerView recyclerViewColor = dialog.findViewById(R.id.recycler_view_color);

                ivTargetColor = dialog.findViewById(R.id.iv_target_color);
                // The preview and the picker both start at white; selectColor is set only by the
                // picker and grid listeners.
                ivTargetColor.setBackgroundColor(Color.WHITE);
                colorPickerView.setColor(Color.WHITE);

                setupColorList(recyclerViewColor);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

            // Builds the preset grid from ColorManager's list, with 7 columns and spacing taken
            // from flex_grid_color_space; the layout manager and the decoration both use 7.
            private void setupColorList(RecyclerView recyclerView) {
                adapter = new FlexColorAdapter(R.layout.flex_adapter_color, ColorManager.getColorList());
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 7));
                recyclerView.addItemDecoration(new GridItemDecoration(7,
                        context.getResources().getDimensionPixelSize(R.dimen.flex_grid_color_space)));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        // setSelectPosition marks the preset and returns its color, which then
                        // updates the preview, the picker and selectColor so all three agree.
                        int newColor = adapter.setSelectPosition(i);
                        ivTargetColor.setBackgroundColor(newColor);
                        LogWrapper.e("SpeechColorDialogDelegate", "select color::" + newColor);
                        colorPickerView.setColor(newColor);
                        selectColor = newColor;
                    }
                });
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
        if (currentDialog == null) {
            return;
        }
        try {
            // If the owning Activity is finishing, dismiss is skipped, but the static reference is
            // still cleared.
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
