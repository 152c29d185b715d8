/*
 * Dialog with two course buttons: a click tells the single listener which one was chosen, passing
 * the constructor's Context, and then dismisses. The layout is built in onCreate, which also binds
 * the buttons, so the listener can be set any time before a click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytefen.thinkride.R;

/**
 * 选择执行【WiFi/蓝牙课程】课组的弹窗
 */
public class WifiBleCourseDialog extends Dialog {
    public OnCourseSelectedListener listener;
    public Context context;

    public WifiBleCourseDialog(Context context) {
        super(context, R.style.NormalDialog);
        this.context = context;
    }

    /**
     * Must run after setContentView because it looks up the buttons in that content. With no
     * listener set, a click only dismisses.
     */
    public final void bindButtons() {
        findViewById(R.id.wifi_course_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onWifiCourseSelected(context);
            }
            dismiss();
        });

        findViewById(R.id.ble_course_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBleCourseSelected(context);
            }
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_wifi_ble_course_selecting_dialog,
                null,
                false);
        setContentView(view);
        int dialogMarginH = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The width is the screen width minus the margin on both sides; for example, 1080 px with
        // a 48 px margin gives 984 px.
        viewLayoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels - dialogMarginH * 2;
        bindButtons();
    }

    public void addOnBtnClickedListener(OnCourseSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCourseSelectedListener {
        void onWifiCourseSelected(Context context);

        void onBleCourseSelected(Context context);
    }
}
