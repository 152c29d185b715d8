/*
 * Debug-panel row that lets a tester turn navigation emulation on or off and nudge its speed. The
 * checkbox shows or hides the speed label and the two step buttons, then reports the new state to
 * the OnActionListener. The step buttons send a fixed +10 or -10 to the listener and then redraw
 * the label from Constant.EMULATOR_NAVIGATION_SPEED. setEmulateNavigation pushes outside state
 * into the row, and because it goes through setChecked, a listener that is already attached
 * receives the resulting enableEmulator call.
 */
package net.fennora.sytaren.system.view.debug;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import net.fennora.sytaren.common.Constant;
import net.fennora.sytaren.system.R;

public class DebugEmulateNavigationItem extends ConstraintLayout {
    private final MaterialTextView tvSpeedAdjust;
    private final MaterialButton btnSpeedAdjustAdd;
    private final MaterialButton btnSpeedAdjustReduce;
    private final MaterialCheckBox vCheckBox;
    private OnActionListener listener;

    public DebugEmulateNavigationItem(Context context) {
        this(context, null);
    }

    public DebugEmulateNavigationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugEmulateNavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its parent, so the findViewById lookups below
        // must run after it.
        inflate(context, R.layout.debug_emulate_navigation_item, this);

        tvSpeedAdjust = findViewById(R.id.tv_speed_adjust);
        btnSpeedAdjustAdd = findViewById(R.id.btn_speed_adjust_add);
        btnSpeedAdjustReduce = findViewById(R.id.btn_speed_adjust_reduce);
        vCheckBox = findViewById(R.id.v_checked);
        initListener();
        // Until a caller uses setEmulateNavigation, the label starts from the shared constant.
        updateEmulatorSpeed(Constant.EMULATOR_NAVIGATION_SPEED);
    }

    private void initListener() {
        // This fires only when the checked state really changes, so setChecked with the current
        // value changes neither visibility nor the listener.
        vCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvSpeedAdjust.setVisibility(VISIBLE);
                btnSpeedAdjustAdd.setVisibility(VISIBLE);
                btnSpeedAdjustReduce.setVisibility(VISIBLE);
            } else {
                tvSpeedAdjust.setVisibility(GONE);
                btnSpeedAdjustAdd.setVisibility(GONE);
                btnSpeedAdjustReduce.setVisibility(GONE);
            }
            if (listener != null) {
                listener.enableEmulator(isChecked);
            }
        });
        // The row keeps no speed of its own, so the label shows whatever
        // Constant.EMULATOR_NAVIGATION_SPEED holds after the listener has run.
        btnSpeedAdjustAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.updateEmulatorSpeed(10);
            }
            updateEmulatorSpeed(Constant.EMULATOR_NAVIGATION_SPEED);
        });
        btnSpeedAdjustReduce.setOnClickListener(v -> {
            if (listener != null) {
                listener.updateEmulatorSpeed(-10);
            }
            updateEmulatorSpeed(Constant.EMULATOR_NAVIGATION_SPEED);
        });
    }

    private void updateEmulatorSpeed(int speed) {
        String text = "导航速度：" + speed;
        tvSpeedAdjust.setText(text);
    }

    /**
     * The text is set first, so the label is already current when the checkbox callback makes it
     * visible.
     */
    public void setEmulateNavigation(boolean isEnable, int speed) {
        updateEmulatorSpeed(speed);
        vCheckBox.setChecked(isEnable);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void enableEmulator(boolean isEnable);

        void updateEmulatorSpeed(int update);
    }
}
