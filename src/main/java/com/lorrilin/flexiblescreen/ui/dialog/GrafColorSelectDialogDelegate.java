/*
 * Shows a bottom sheet for choosing a graffiti brush size and color. It edits the passed GrafAttr
 * in place and hands that same object to the callback when done is pressed. The radio group sets
 * brush level 1 to 3. The free color picker and the grid of preset colors both end in
 * applyBrushColor, which updates the preview swatch and the attr. Choosing in the picker clears
 * the grid selection, and choosing in the grid moves the picker to that color. The close button
 * only dismisses, but changes already made stay on attr.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorrilin.flexiblescreen.entity.GrafAttr;
import com.lorrilin.flexiblescreen.ui.adapter.FlexColorAdapter;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

/**
 * 涂鸦颜色选择弹窗
 */
public class GrafColorSelectDialogDelegate {

    /**
     * The single live dialog for this class. show replaces it and dismissDialog nulls it.
     */
    public static Dialog currentDialog;

    /**
     * 展示
     *
     * @param context  上下文
     * @param attr     涂鸦属性
     * @param callback 回调
     */
    public static void show(Context context, GrafAttr attr, DialogCallback<GrafAttr> callback) {
        dismissDialog();

        currentDialog = new BottomDialog(context, new DialogDelegate() {

            // Views and the adapter are found in fillData and kept here so the listeners and
            // helper methods below can reach them.
            public ImageView targetColorView;
            public ColorPickerView colorPicker;
            public FlexColorAdapter adapter;

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_mod_graf;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener actionListener = v -> {
                    // The field is cleared before either branch, so a show started from the
                    // callback is not closed afterwards.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.ib_close) {
                        // 关闭按钮只关闭弹窗
                    } else if (id == R.id.tv_select_done) {
                        // Passes back the same attr the listeners have been changing, so size and
                        // color picks are already on it.
                        callback.onResult(attr);
                    }
                };

                ImageButton closeButton = dialog.findViewById(R.id.ib_close);
                TextView doneButton = dialog.findViewById(R.id.tv_select_done);

                closeButton.setOnClickListener(actionListener);
                doneButton.setOnClickListener(actionListener);

                // 涂鸦选择框
                LogWrapper.e("GrafColorSelectDialogDelegate", "grafAttr::" + attr);
                RadioGroup radioGroup = dialog.findViewById(R.id.rg_group);
                // Levels 1, 2 and 3 check small, middle and large. Any other level leaves no
                // button checked until the user picks one.
                if (attr.getBrushLevel() == 1) {
                    radioGroup.check(R.id.rb_brush_small);
                } else if (attr.getBrushLevel() == 2) {
                    radioGroup.check(R.id.rb_brush_middle);
                } else if (attr.getBrushLevel() == 3) {
                    radioGroup.check(R.id.rb_brush_large);
                }
                // Registered after the initial check, so writing the starting level into the group
                // does not go through this listener.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        LogWrapper.e("GrafColorSelectDialogDelegate", "选择::" + checkedId);
                        if (checkedId == R.id.rb_brush_small) {
                            attr.setBrushLevel(1);
                        } else if (checkedId == R.id.rb_brush_middle) {
                            attr.setBrushLevel(2);
                        } else if (checkedId == R.id.rb_brush_large) {
                            attr.setBrushLevel(3);
                        }
                    }
                });

                // 颜色选择框
                colorPicker = dialog.findViewById(R.id.color_picker_view);
                // A color of 0 is skipped, so the picker keeps its own starting color and the
                // preview swatch keeps its layout background.
                if (attr.getBrushColor() != 0) {
                    // setColor runs before the listener below is set, so it cannot reach that
                    // listener, whose adapter is still null until setupColorList runs.
                    colorPicker.setColor(attr.getBrushColor());
                }
                colorPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        // Clears the grid highlight because the color now comes from the picker
                        // rather than a preset.
                        adapter.unselectPosition();
                        applyBrushColor(newColor);
                    }
                });

                // 颜色列表
                final RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_color);
                targetColorView = dialog.findViewById(R.id.iv_target_color);
                if (attr.getBrushColor() != 0) {
                    targetColorView.setBackgroundColor(attr.getBrushColor());
                }
                // Runs last in fillData, so adapter is only set once the picker listener above
                // already exists.
                setupColorList(recyclerView);
            }

            // Builds a seven-column grid of the preset colors, spaced by a dimension resource. It
            // stores the adapter in the field that the picker listener uses.
            public final void setupColorList(final RecyclerView recyclerView) {
                adapter = new FlexColorAdapter(R.layout.flex_adapter_color, ColorManager.getColorList());
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 7);
                recyclerView.setLayoutManager(gridLayoutManager);
                final int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.flex_grid_color_space);
                recyclerView.addItemDecoration(new GridItemDecoration(7, spacingInPixels));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> quickAdapter, @NonNull final View view, final int position) {
                        // setSelectPosition marks the tapped cell and returns the color that then
                        // goes to both the picker and the brush.
                        int selectColor = adapter.setSelectPosition(position);

                        // Moves the picker to the preset so both inputs show the same color.
                        colorPicker.setColor(selectColor);
                        applyBrushColor(selectColor);
                    }
                });
            }

            // The one place where a chosen color is applied: the preview swatch and attr always
            // receive the same value.
            public final void applyBrushColor(final int selectColor) {
                LogWrapper.e("GrafColorSelectDialogDelegate", "select color::" + selectColor);
                targetColorView.setBackgroundColor(selectColor);
                attr.setBrushColor(selectColor);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Acts only for the stored dialog, so a replaced sheet's dismiss leaves a newer
                // one alone.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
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
