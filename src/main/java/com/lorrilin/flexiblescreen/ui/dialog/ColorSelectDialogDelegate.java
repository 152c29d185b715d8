/*
 * Shows a bottom dialog for recoloring a list of FlexChar characters, pairing a free color picker
 * with a 7-column palette and an 8-column grid of the characters. A color from either the picker
 * or the palette updates the preview swatch and is written into the characters. Whether it goes
 * only into the selected characters or into all of them depends on
 * FlexScreenManager.multiColorEnabled(). Done clears the selection marks and hands the text
 * adapter's list to the callback; close only dismisses. The static currentDialog holds the dialog
 * from show until dismissDialog.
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

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.ColorManager;
import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.ui.adapter.FlexColorAdapter;
import com.lorrilin.flexiblescreen.ui.adapter.FlexTextAdapter;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

import java.util.List;

public class ColorSelectDialogDelegate {

    public static Dialog currentDialog;


    public static void show(Context context, List<FlexChar> data, DialogCallback<List<FlexChar>> callBack) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            // Views and adapters shared by the picker, palette and text callbacks. All are
            // assigned inside fillData, and the adapters last, in setupTextList and
            // setupColorList.
            private ColorPickerView colorPickerView;
            private ImageView targetColorView;
            private FlexTextAdapter textAdapter;
            private FlexColorAdapter colorAdapter;

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_mod_select_text;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    dismissDialog();
                    int clickId = view.getId();
                    // Only done passes this test. Selection marks are cleared before the list goes
                    // to the callback, and textAdapter is still reachable after dismissDialog
                    // because it is a field of this delegate.
                    if (clickId != R.id.ib_close && clickId == R.id.tv_select_done) {
                        textAdapter.clearSelects();
                        callBack.onResult(textAdapter.getData());
                    }
                };

                ImageButton ibClose = dialog.findViewById(R.id.ib_close);
                TextView tvDone = dialog.findViewById(R.id.tv_select_done);
                ibClose.setOnClickListener(listener);
                tvDone.setOnClickListener(listener);

                colorPickerView = dialog.findViewById(R.id.color_picker_view);
                // The listener uses colorAdapter and textAdapter, which exist only after
                // setupTextList and setupColorList have run at the end of fillData.
                colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // A free picker color no longer matches a palette cell, so the palette
                        // selection is dropped before the preview and characters change.
                        colorAdapter.unselectPosition();
                        targetColorView.setBackgroundColor(color);
                        applyColorToTexts(color);
                    }
                });

                RecyclerView rvTexts = dialog.findViewById(R.id.recycler_view);
                RecyclerView rvColor = dialog.findViewById(R.id.recycler_view_color);

                targetColorView = dialog.findViewById(R.id.iv_target_color);

                // Preview and picker both start at white so they agree before any pick.
                targetColorView.setBackgroundColor(Color.WHITE);
                colorPickerView.setColor(Color.WHITE);

                setupTextList(rvTexts, data);
                setupColorList(rvColor);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

            /**
             * 初始化显示颜色列表
             */
            private void setupColorList(RecyclerView recyclerView) {
                colorAdapter = new FlexColorAdapter(R.layout.flex_adapter_color, ColorManager.getColorList());

                // Seven palette columns; the decoration gets the same count so its spacing lines
                // up with the grid.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 7);
                recyclerView.setLayoutManager(layoutManager);
                GridItemDecoration decoration = new GridItemDecoration(7, context.getResources().getDimensionPixelSize(R.dimen.flex_grid_color_space));
                recyclerView.addItemDecoration(decoration);
                recyclerView.setAdapter(colorAdapter);
                colorAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // setSelectPosition marks the tapped cell and returns its color, which
                        // then drives the preview, the picker and the characters so all three
                        // agree.
                        int color = colorAdapter.setSelectPosition(position);
                        targetColorView.setBackgroundColor(color);
                        LogWrapper.e("ColorSelectDialogDelegate", "select color::" + color);
                        // Moving the picker to the palette color means a later drag starts from
                        // the palette choice.
                        colorPickerView.setColor(color);
                        applyColorToTexts(color);
                    }
                });
            }

            /**
             * 初始化文字列表
             */
            private void setupTextList(RecyclerView recyclerView, List<FlexChar> data) {
                textAdapter = new FlexTextAdapter(R.layout.flex_adapter_text_select, data);

                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 8);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(textAdapter);
                textAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Per-character selection is only offered when colors can differ per
                        // character. Otherwise a tap only shows a toast, since every color change
                        // applies to all characters anyway.
                        if (FlexScreenManager.multiColorEnabled()) {
                            textAdapter.setSelectPosition(position);
                        } else {
                            Toasty.show(view.getContext(), R.string.flex_screen_not_support_multi_color);
                        }
                    }
                });

            }

            // With multi-color enabled and A, B, C where A and C are selected, red makes A and C
            // red and leaves B alone; with nothing selected no character changes. Without
            // multi-color every character gets the color, selected or not.
            private void applyColorToTexts(int color) {
                for (FlexChar flexChar : textAdapter.getData()) {
                    if (FlexScreenManager.multiColorEnabled()) {
                        //兼容的设备支持多色选择
                        if (flexChar.isSelected()) {
                            flexChar.setColor(color);
                        }
                    } else {
                        flexChar.setColor(color);
                    }
                }
                // One full refresh after the loop redraws every changed character.
                textAdapter.notifyDataSetChanged();
            }
        });
        try {
            if (context instanceof Activity) {
                // With a finishing Activity the dialog is built but not shown; exceptions from
                // show are printed and ignored.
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

    /**
     * 取消
     */
    public static void dismissDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            if (currentDialog.getContext() instanceof Activity) {
                // Skips dismiss for a finishing Activity or a dialog that has already closed, as
                // when run from onDismiss, but still clears the field unless dismiss throws.
                if (!((Activity) currentDialog.getContext()).isFinishing() && currentDialog.isShowing()) {
                    currentDialog.dismiss();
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
