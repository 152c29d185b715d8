/*
 * Debug-panel row for changing an integer that DebugManager holds as the MVW word intent, in steps
 * of 50. Ticking the checkbox shows or hides the value label and its step buttons and reports the
 * choice through OnActionListener. The page button only forwards toSettingDetail. On every click
 * the step buttons read the current value from DebugManager.get(), not from the label, so the row
 * keeps no count itself. The shown number moves further only if the stored value changes between
 * clicks. setEnableChangeMvwWord sets the label and checkbox from outside.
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

public class DebugMVWWordItem extends ConstraintLayout {
    private final MaterialTextView vMvwWordIntent;
    private final MaterialButton vMvwWordIntentAdd;
    private final MaterialButton vMvwWordIntentReduce;
    private final MaterialButton btnMvmWordPage;
    private final MaterialCheckBox vCheckBox;
    private OnActionListener onActionListener;

    public DebugMVWWordItem(Context context) {
        this(context, null);
    }

    public DebugMVWWordItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugMVWWordItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.debug_wvw_word_item, this);
        vMvwWordIntent = findViewById(R.id.tv_mvm_word_intent);
        vMvwWordIntentAdd = findViewById(R.id.btn_mvm_word_intent_add);
        vMvwWordIntentReduce = findViewById(R.id.btn_mvm_word_intent_reduce);
        btnMvmWordPage = findViewById(R.id.btn_mvm_word_page);
        vCheckBox = findViewById(R.id.v_checked);
        initListener();
    }

    private void initListener() {
        // The page button is not in this group, so its visibility does not follow the checkbox.
        vCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                vMvwWordIntent.setVisibility(VISIBLE);
                vMvwWordIntentAdd.setVisibility(VISIBLE);
                vMvwWordIntentReduce.setVisibility(VISIBLE);
            } else {
                vMvwWordIntent.setVisibility(GONE);
                vMvwWordIntentAdd.setVisibility(GONE);
                vMvwWordIntentReduce.setVisibility(GONE);
            }
            if (onActionListener != null) {
                onActionListener.enableChangeMVWWordIntent(isChecked);
            }
        });
        vMvwWordIntentAdd.setOnClickListener(v -> {
            int intent = DebugManager.get().getMvwWordIntent();
            // The guard is checked before adding, so 1450 becomes 1500 and the next click stops. A
            // stored value just below the limit, such as 1460, still passes and becomes 1510.
            if (intent >= 1500) return;
            // The compound assignment updates the local, so the label and the listener both get
            // the stepped value. The label changes even when no listener is set.
            vMvwWordIntent.setText(String.format("%s", intent += 50));
            if (onActionListener != null) {
                onActionListener.updateMVWWordIntent(intent);
            }
        });

        vMvwWordIntentReduce.setOnClickListener(v -> {
            int intent = DebugManager.get().getMvwWordIntent();
            // This mirrors the add guard: 550 becomes 500, after which clicks do nothing, while
            // 540 passes and becomes 490.
            if (intent <= 500) return;
            vMvwWordIntent.setText(String.format("%s", intent -= 50));
            if (onActionListener != null) {
                onActionListener.updateMVWWordIntent(intent);
            }
        });

        btnMvmWordPage.setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.toSettingDetail();
            }
        });
    }

    /**
     * setChecked notifies only on a change, so passing the current state leaves visibility as it
     * is and sends no enableChangeMVWWordIntent.
     */
    public void setEnableChangeMvwWord(boolean isEnable, int intent) {
        vMvwWordIntent.setText(String.format("%s", intent));
        vCheckBox.setChecked(isEnable);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void enableChangeMVWWordIntent(boolean isEnable);

        void toSettingDetail();

        void updateMVWWordIntent(int intent);
    }
}
