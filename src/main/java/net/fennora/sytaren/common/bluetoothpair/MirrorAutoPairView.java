package net.fennora.sytaren.common.bluetoothpair;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.theme.Theme;

/**
 * The auto-pair cover's content: asks for the phone's Bluetooth to be linked to the car, with a
 * button that skips the pairing and one that closes the cover.
 */
public class MirrorAutoPairView extends ConstraintLayout {
    private final TextView tvMessage;
    private final Button btnSkip;
    private final Button btnClose;
    private MirrorAutoPairDialog.IDialogCallBack dialogCallBack;

    public MirrorAutoPairView(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvMessage = new TextView(context);
        tvMessage.setId(View.generateViewId());
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setText(getMessageId());
        btnSkip = new Button(context);
        btnSkip.setId(View.generateViewId());
        btnSkip.setText(R.string.auto_pair_skip);
        btnSkip.setOnClickListener(v -> {
            if (dialogCallBack != null) {
                dialogCallBack.JumpOver();
            }
        });
        btnClose = new Button(context);
        btnClose.setId(View.generateViewId());
        btnClose.setText(R.string.auto_pair_close);
        btnClose.setOnClickListener(v -> {
            if (dialogCallBack != null) {
                dialogCallBack.onDismiss();
            }
        });
        addView(tvMessage, new LayoutParams(0, LayoutParams.WRAP_CONTENT));
        addView(btnSkip, new LayoutParams(0, LayoutParams.WRAP_CONTENT));
        addView(btnClose, new LayoutParams(0, LayoutParams.WRAP_CONTENT));
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        int previous = ConstraintSet.PARENT_ID;
        for (View view : new View[]{tvMessage, btnSkip, btnClose}) {
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(view.getId(), ConstraintSet.TOP, previous,
                    previous == ConstraintSet.PARENT_ID ? ConstraintSet.TOP : ConstraintSet.BOTTOM, padding);
            previous = view.getId();
        }
        set.applyTo(this);
    }

    protected int getMessageId() {
        return R.string.auto_pair_message;
    }

    public void setDialogCallBack(MirrorAutoPairDialog.IDialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    /** The phone's Bluetooth changed: the request is shown again. */
    public void onStateChange() {
        tvMessage.setText(getMessageId());
    }

    public void onTimeOut() {
        tvMessage.setText(R.string.auto_pair_timeout);
    }

    public void onThemeChanged(Theme theme) {
        setBackgroundColor(theme.color(R.color.C_Main_BG));
        tvMessage.setTextColor(theme.color(R.color.C_Text_Main));
    }
}
