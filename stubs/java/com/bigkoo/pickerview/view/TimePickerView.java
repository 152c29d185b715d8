// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served by any registry.
// Shows a title bar and one wheel per enabled field inside the decor view; submit reports the picked date.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final List<List<Integer>> values = new ArrayList<>();
    private OnDismissListener onDismissListener;
    private View contentView;
    private ViewGroup parent;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        for (int i = 0; i < FIELDS.length; i++) {
            values.add(new ArrayList<>());
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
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
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type.length > i && options.type[i]) {
                WheelView wheel = new WheelView(context);
                wheel.setCyclic(false);
                wheel.setTextSize(options.contentTextSize);
                wheel.setTextColorCenter(options.textColorCenter);
                wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
                wheel.setDividerColor(options.dividerColor);
                final int field = i;
                wheel.setOnItemSelectedListener(index -> {
                    refill(field + 1);
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(current().getTime());
                    }
                });
                wheels[i] = wheel;
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(wheelRow);
        Calendar selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        refill(0, selected);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(current().getTime(), v);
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

    public void show(boolean withAnim) {
        show();
    }

    /**
     * Moves the wheels to the given date; a picker not yet shown starts from it.
     */
    public void setDate(Calendar date) {
        options.date = date;
        if (isShowing()) {
            refill(0, (Calendar) date.clone());
        }
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * This stand-in shows the wheels in the decor view, never in a dialog, so there is no dialog
     * container.
     */
    public ViewGroup getDialogContainerLayout() {
        return null;
    }

    public void dismissImmediately() {
        dismiss();
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        parent.removeView(contentView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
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

    /**
     * The date the wheels show now; fields without a wheel keep the initial date's value.
     */
    private Calendar current() {
        Calendar calendar = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && !values.get(i).isEmpty()) {
                calendar.set(FIELDS[i], values.get(i).get(wheels[i].getCurrentItem()));
            }
        }
        return calendar;
    }

    private void refill(int from) {
        refill(from, current());
    }

    /**
     * Rebuilds the wheels from field {@code from} on, each limited to the range allowed by the fields above it.
     */
    private void refill(int from, Calendar selected) {
        for (int i = from; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            } else {
                if (options.startDate != null && samePrefix(selected, options.startDate, i)) {
                    min = Math.max(min, options.startDate.get(field));
                }
                if (options.endDate != null && samePrefix(selected, options.endDate, i)) {
                    max = Math.min(max, options.endDate.get(field));
                }
            }
            int value = Math.max(min, Math.min(max, selected.get(field)));
            selected.set(field, value);
            List<Integer> list = values.get(i);
            list.clear();
            List<String> labels = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                list.add(v);
                labels.add((field == Calendar.MONTH ? v + 1 : v) + options.labels[i]);
            }
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(labels));
                wheels[i].setCurrentItem(list.indexOf(value));
            }
        }
    }

    private static boolean samePrefix(Calendar a, Calendar b, int fieldIndex) {
        for (int i = 0; i < fieldIndex; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }
}
