/*
 * Shows one bottom sheet at a time for picking a date and a time of day, and hands the combined
 * epoch milliseconds to a callback when OK is pressed. The static dialog field holds the live
 * sheet: showing a new one first dismisses the old one, and each dismissal path clears the field.
 * Inside, an anonymous delegate keeps separate dateMillis and timeMillis values and swaps between
 * two wheel pickers, each built on first use inside its own layout. It also updates the two text
 * tabs as the wheels turn. The result takes the calendar day from dateMillis and the hour and
 * minute from timeMillis.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.DateTimeHelper;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.cytefen.thinkride.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog {
    public static final String logTag = "b4";
    /**
     * Shared by dismissDateTimePicker and showDateTimePicker, so it references at most one picker
     * sheet at a time.
     */
    public static Dialog dialog;

    /**
     * With an Activity context, dismiss is skipped when the activity is finishing or the sheet is
     * hidden, but the field is still cleared; other contexts always dismiss. An exception from
     * dismiss is printed and leaves the field set.
     */
    public static void dismissDateTimePicker() {
        if (dialog == null) {
            return;
        }

        try {
            if (dialog.getContext() instanceof Activity) {
                if (!((Activity) dialog.getContext()).isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDateTimePicker(Context activity, long initialTime, final DialogCallback<Long> callback) {
        // Dismissing first means the static field only ever points at the sheet being built here.
        DateTimePickerDialog.dismissDateTimePicker();
        final Context localContext = activity;
        final long selectedTime = initialTime;

        DateTimePickerDialog.dialog = new BottomDialog(activity, new DialogDelegate() {
            // dateMillis holds the chosen day and timeMillis the chosen hour and minute; each is a
            // full epoch time, but buildSelectedTime reads only those parts of each.
            public long dateMillis;
            // Pickers are built on first use and reused; they and the text views are nulled in
            // onDismiss.
            public TimePickerView datePicker;
            public TextView dateText;
            public TextView timeText;
            public TimePickerView timePicker;
            public long timeMillis;

            {
                this.datePicker = null;
                this.timePicker = null;
                this.dateText = null;
                this.timeText = null;
                // Both start at the current time; fillData later overwrites them from initialTime.
                this.timeMillis = this.dateMillis = System.currentTimeMillis();
            }

            @Override
            public void fillData(Dialog dialog) {
                final RelativeLayout datePickerLayout = dialog.findViewById(R.id.rl_date_picker);
                final RelativeLayout timePickerLayout = dialog.findViewById(R.id.rl_time_picker);
                Button okButton = dialog.findViewById(R.id.bt_ok);
                this.dateText = dialog.findViewById(R.id.tv_date);
                this.timeText = dialog.findViewById(R.id.tv_time);

                // One listener serves all five views. Taps on the two picker containers match no
                // branch and do nothing, but having a listener makes those containers clickable,
                // so the taps are consumed there.
                View.OnClickListener listener = view -> {
                    int id = view.getId();
                    if (id != R.id.rl_date_picker && id != R.id.rl_time_picker) {
                        // Switching tabs hides the other container and dismisses its picker at
                        // once before showing this one, so only one wheel set is visible.
                        if (id == R.id.tv_date) {
                            datePickerLayout.setVisibility(View.VISIBLE);
                            timePickerLayout.setVisibility(View.INVISIBLE);
                            TimePickerView tp = this.timePicker;
                            if (tp != null) {
                                tp.dismissImmediately();
                            }
                            this.highlightSelected(this.dateText);
                            this.showPicker(datePickerLayout, false);
                        } else if (id == R.id.tv_time) {
                            timePickerLayout.setVisibility(View.VISIBLE);
                            datePickerLayout.setVisibility(View.INVISIBLE);
                            TimePickerView tp = this.datePicker;
                            if (tp != null) {
                                tp.dismissImmediately();
                            }
                            this.highlightSelected(this.timeText);
                            this.showPicker(timePickerLayout, true);
                        } else if (id == R.id.bt_ok) {
                            // The result is delivered before dismissing, while the delegate's
                            // fields and text views are still set.
                            callback.onResult(this.buildSelectedTime());
                            DateTimePickerDialog.dismissDateTimePicker();
                        }
                    }
                };

                datePickerLayout.setOnClickListener(listener);
                timePickerLayout.setOnClickListener(listener);
                okButton.setOnClickListener(listener);
                this.dateText.setOnClickListener(listener);
                this.timeText.setOnClickListener(listener);
                // A zero or negative initialTime falls back to now; both values start equal, so an
                // untouched sheet returns the initial day, hour and minute.
                this.timeMillis = selectedTime <= 0L ? System.currentTimeMillis() : selectedTime;
                this.dateMillis = this.timeMillis;
                this.dateText.setText(TimeUtil.getDateZh(this.dateMillis));
                this.timeText.setText(TimeUtil.getTimeWithoutSecond(this.timeMillis));
                // The sheet always opens on the date tab.
                this.highlightSelected(this.dateText);
                this.showPicker(datePickerLayout, false);
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_datetime_picker;
            }

            @Override
            public void onDismiss(Dialog dialog) {
                this.datePicker = null;
                this.timePicker = null;
                this.dateText = null;
                this.timeText = null;
                DateTimePickerDialog.dismissDateTimePicker();
            }

            // The parameter named dateText shadows the field: this.dateText is the date tab, so
            // both tabs are cleared and then only the argument is selected.
            public final void highlightSelected(TextView dateText) {
                this.dateText.setSelected(false);
                this.timeText.setSelected(false);
                dateText.setSelected(true);
            }

            // Combines the day of dateMillis with the hour and minute of timeMillis.
            public final long buildSelectedTime() {
                Calendar dateData = Calendar.getInstance();
                dateData.setTimeInMillis(this.dateMillis);
                Calendar timeData = Calendar.getInstance();
                timeData.setTimeInMillis(this.timeMillis);
                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2, 5, 11 and 12 are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY
                // and MINUTE; seconds and milliseconds keep the values of the moment of the call.
                // Example: dateMillis on day D at 08:00 and timeMillis on day E at 21:30 give day
                // D at 21:30.
                calendar.set(1, dateData.get(1));
                calendar.set(2, dateData.get(2));
                calendar.set(5, dateData.get(5));
                calendar.set(11, timeData.get(11));
                calendar.set(12, timeData.get(12));
                return calendar.getTimeInMillis();
            }

            public final void showPicker(final ViewGroup root, boolean isTime) {
                try {
                    Resources resources = root.getContext().getResources();
                    // The selectable range runs from 2021-01-01 up to the current moment, and the
                    // wheels start at the combined selection; any exception, including one from
                    // picker construction, is printed and swallowed.
                    Calendar rangeEndData = Calendar.getInstance();
                    rangeEndData.setTimeInMillis(System.currentTimeMillis());
                    Calendar selectedData = Calendar.getInstance();
                    selectedData.setTimeInMillis(this.buildSelectedTime());
                    Calendar rangeStartData = Calendar.getInstance();

                    try {
                        rangeStartData.setTime(DateTimeHelper.parseStringToDate("2021-01-01"));
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }

                    LogWrapper.e(getLogTag(), "时间选择 ======>>> " + isTime + " - " + selectedData.getTimeInMillis() + " - " + rangeStartData.getTimeInMillis() + " - " + rangeEndData.getTimeInMillis());
                    // Type flags follow the library's year, month, day, hour, minute, second
                    // order: the date picker shows the first three wheels, the time picker shows
                    // hours and minutes.
                    boolean[] dateType = new boolean[]{true, true, true, false, false, false};
                    if (isTime) {
                        dateType = new boolean[]{false, false, false, true, true, false};
                    }

                    if (isTime) {
                        // Built once per sheet; later tab switches reuse it but still reset its
                        // position to the current selection.
                        if (this.timePicker == null) {
                            this.timePicker = (new TimePickerBuilder(root.getContext(), new OnTimeSelectListener() {
                                public void onTimeSelect(Date date, View v) {
                                }
                            })).setDecorView(root).setType(dateType).setLabel("", "", "", "", "", "").isCenterLabel(false).setOutSideColor(-1).setTitleBgColor(resources.getColor(R.color.qmui_config_color_white)).setCancelText("").setCancelColor(resources.getColor(R.color.textAssistColor)).setSubmitText("").setSubmitColor(resources.getColor(R.color.textColor)).setContentTextSize(resources.getInteger(R.integer.pick_text_size)).setTextColorCenter(resources.getColor(R.color.textColor)).setLineSpacingMultiplier(1.8F).setDividerColor(resources.getColor(R.color.divider_color)).setRangDate(rangeStartData, rangeEndData).setDate(selectedData).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                                // Wheel changes write straight into timeMillis and the time tab;
                                // the OK button, not the picker's own submit, reads them.
                                public void onTimeSelectChanged(Date date) {
                                    timeMillis = date.getTime();
                                    timeText.setText(TimeUtil.getTimeWithoutSecond(date.getTime()));
                                }
                            }).build();
                        }

                        // Hides the picker's top bar and squares the container corners, reapplied
                        // on every show.
                        View varTrack = this.timePicker.findViewById(R.id.rv_topbar);
                        if (varTrack != null) {
                            varTrack.setVisibility(View.GONE);
                        }

                        CardView cardView = (CardView) this.timePicker.getDialogContainerLayout();
                        if (cardView != null) {
                            cardView.setRadius(0.0F);
                        }

                        LogWrapper.e(getLogTag(), "当前选择时间::" + selectedData);
                        this.timePicker.setDate(selectedData);
                        this.timePicker.show(false);
                    } else {
                        if (this.datePicker == null) {
                            // The year, month and day wheels carry unit labels, while the time
                            // picker's labels are all empty.
                            this.datePicker = (new TimePickerBuilder(root.getContext(), new OnTimeSelectListener() {
                                public void onTimeSelect(Date date, View v) {
                                }
                            })).setDecorView(root).setType(dateType).setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setOutSideColor(-1).setTitleBgColor(resources.getColor(R.color.qmui_config_color_white)).setCancelText("").setCancelColor(resources.getColor(R.color.textAssistColor)).setSubmitText("").setSubmitColor(resources.getColor(R.color.textColor)).setContentTextSize(resources.getInteger(R.integer.pick_text_size)).setTextColorCenter(resources.getColor(R.color.textColor)).setLineSpacingMultiplier(1.8F).setDividerColor(resources.getColor(R.color.divider_color)).setRangDate(rangeStartData, rangeEndData).setDate(selectedData).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                                public void onTimeSelectChanged(Date date) {
                                    // Only the year, month and day of this value are used later by
                                    // buildSelectedTime.
                                    dateMillis = date.getTime();
                                    dateText.setText(TimeUtil.getDateZh(date.getTime()));
                                }
                            }).build();
                        }

                        View varTrack = this.datePicker.findViewById(R.id.rv_topbar);
                        if (varTrack != null) {
                            varTrack.setVisibility(View.GONE);
                        }

                        CardView cardView = (CardView) this.datePicker.getDialogContainerLayout();
                        if (cardView != null) {
                            cardView.setRadius(0.0F);
                        }

                        LogWrapper.e(getLogTag(), "当前选择时间::" + selectedData);
                        // Setting the date on each show moves the wheels to the latest combined
                        // selection, for example after the time tab changed the hour.
                        this.datePicker.setDate(selectedData);
                        this.datePicker.show(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public boolean isCanceledOnTouchOutside() {
                return true;
            }
        });
        // The background dim is set before the sheet is shown.
        DateTimePickerDialog.dialog.getWindow().setDimAmount(0.3F);

        try {
            // The sheet is not shown when the activity is finishing; exceptions from show are
            // printed and swallowed.
            if (localContext instanceof Activity) {
                if (!((Activity) localContext).isFinishing()) {
                    DateTimePickerDialog.dialog.show();
                }
            } else {
                DateTimePickerDialog.dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getLogTag() {
        return logTag;
    }
}
