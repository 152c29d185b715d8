/*
 * Debug-panel row for stepping the group owner intent kept by DebugManager one unit at a time. The
 * checkbox shows or hides the value label and its two buttons and passes the state on through
 * OnActionListener. Each step button reads the current value from DebugManager.get() and applies
 * its bound check. It then writes the new number to the label and only after that notifies the
 * listener. The row stores no value, so repeated clicks advance only if the stored value is
 * updated between them.
 */
package net.fennora.sytaren.system.view.debug;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.system.R;

public class DebugP2PItem extends ConstraintLayout {
    private final MaterialTextView vGroupOwnerIntent;
    private final MaterialButton vGroupOwnerIntentAdd;
    private final MaterialButton vGroupOwnerIntentReduce;
    private final MaterialCheckBox vCheckBox;
    private OnActionListener onActionListener;

    public DebugP2PItem(Context context) {
        this(context, null);
    }

    public DebugP2PItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugP2PItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.debug_p2p_item, this);
        vGroupOwnerIntent = findViewById(R.id.tv_group_owner_intent);
        vGroupOwnerIntentAdd = findViewById(R.id.btn_group_owner_intent_add);
        vGroupOwnerIntentReduce = findViewById(R.id.btn_group_owner_intent_reduce);
        vCheckBox = findViewById(R.id.v_checked);
        initListener();
    }

    private void initListener() {
        vCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                vGroupOwnerIntent.setVisibility(VISIBLE);
                vGroupOwnerIntentAdd.setVisibility(VISIBLE);
                vGroupOwnerIntentReduce.setVisibility(VISIBLE);
            } else {
                vGroupOwnerIntent.setVisibility(GONE);
                vGroupOwnerIntentAdd.setVisibility(GONE);
                vGroupOwnerIntentReduce.setVisibility(GONE);
            }
            if (onActionListener != null) {
                onActionListener.enableChangeGroupOwnerIntent(isChecked);
            }
        });
        vGroupOwnerIntentAdd.setOnClickListener(v -> {
            int intent = DebugManager.get().getGroupOwnerIntent();
            // From 14 a click gives 15, and after that this guard blocks. A value that starts
            // inside -1..15 stays inside it.
            if (intent >= 15) return;
            // Pre-increment changes the local before formatting, so the label and
            // updateOwnerIntent receive the same new value.
            vGroupOwnerIntent.setText(String.format("%s", ++intent));
            if (onActionListener != null) {
                onActionListener.updateOwnerIntent(intent);
            }
        });

        vGroupOwnerIntentReduce.setOnClickListener(v -> {
            int intent = DebugManager.get().getGroupOwnerIntent();
            // From 0 a click gives -1, the lowest value that can be reached from inside the range.
            // At -1 or below nothing happens.
            if (intent <= -1) return;
            vGroupOwnerIntent.setText(String.format("%s", --intent));
            if (onActionListener != null) {
                onActionListener.updateOwnerIntent(intent);
            }
        });

    }

    /**
     * Any int is shown exactly as given, because the -1..15 bound applies only to the step
     * buttons. setChecked fires the checked listener only on a real change, and with a listener
     * attached it then echoes enableChangeGroupOwnerIntent.
     */
    public void setEnableChangeGroupOwnerIntent(boolean isEnable, int intent) {
        vGroupOwnerIntent.setText(String.format("%s", intent));
        vCheckBox.setChecked(isEnable);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void enableChangeGroupOwnerIntent(boolean enable);

        void updateOwnerIntent(int update);
    }
}
