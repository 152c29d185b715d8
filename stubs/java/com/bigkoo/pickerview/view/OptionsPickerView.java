// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served by any registry.
// Shows a title bar and one wheel of options inside the decor view, or two linked wheels when a
// second level is given (the second wheel lists the options under the first wheel's pick); submit
// reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items = new ArrayList<>();
    private List<List<T>> items2;
    private WheelView wheel;
    private WheelView wheel2;
    private View contentView;
    private ViewGroup parent;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items = items;
        if (wheel != null) {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
        }
    }

    /**
     * Two linked levels: items2.get(i) lists the options under items.get(i). A third level is not
     * shown.
     */
    public void setPicker(List<T> items, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items2 = items2;
        setPicker(items);
    }

    private List<T> secondLevel(int index) {
        if (items2 == null || index < 0 || index >= items2.size() || items2.get(index) == null) {
            return new ArrayList<>();
        }
        return items2.get(index);
    }

    /**
     * Selects the option at option1; the wheel shows it when it is or gets shown.
     */
    public void setSelectOptions(int option1) {
        options.option1 = option1;
        if (wheel != null && option1 >= 0 && option1 < items.size()) {
            wheel.setCurrentItem(option1);
        }
    }

    public boolean isShowing() {
        return contentView != null && contentView.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(context, options.cancelText, options.cancelColor);
        TextView titleView = text(context, options.titleText, options.titleColor);
        TextView submit = text(context, options.submitText, options.submitColor);
        title.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(title);
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(options.contentTextSize);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setDividerColor(options.dividerColor);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        if (options.option1 >= 0 && options.option1 < items.size()) {
            wheel.setCurrentItem(options.option1);
        }
        if (items2 == null) {
            root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheel2 = new WheelView(context);
            wheel2.setCyclic(false);
            wheel2.setTextSize(options.contentTextSize);
            wheel2.setTextColorCenter(options.textColorCenter);
            wheel2.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel2.setDividerColor(options.dividerColor);
            wheel2.setAdapter(new ArrayWheelAdapter<>(secondLevel(wheel.getCurrentItem())));
            wheel.setOnItemSelectedListener(index -> {
                wheel2.setAdapter(new ArrayWheelAdapter<>(secondLevel(index)));
                wheel2.setCurrentItem(0);
            });
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null && !items.isEmpty()) {
                options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem(), 0, v);
            }
            dismiss();
        });
        contentView = root;
        parent = options.decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(root, params);
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        parent.removeView(contentView);
    }

    private TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
