package net.fennora.sytaren.common.base.mirror;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a check box ("don't ask again") and cancel and enter buttons; the buttons tell
 * whether the box was ticked.
 */
public class MirrorCheckedDialog extends EcMirrorDialog {

    public abstract static class OnActionListener {
        public void onCancelClick(boolean isChecked) {
        }

        public void onEnterClick(boolean isChecked) {
        }
    }

    private OnActionListener mActionListener;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mEnterText = "确定";
    private CharSequence mCancelText = "取消";
    private CharSequence mCheckedText;

    public MirrorCheckedDialog(DialogContainer container) {
        super(container);
    }

    @Override
    public void onCreate() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFF303030);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = text(mTitle, 18);
        TextView content = text(mContent, 15);
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(mCheckedText);
        checkBox.setTextColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(mCancelText);
        Button enter = new Button(getContext());
        enter.setText(mEnterText);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(enter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(title);
        layout.addView(content);
        layout.addView(checkBox);
        layout.addView(buttons);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mActionListener != null) {
                mActionListener.onCancelClick(checkBox.isChecked());
            }
        });
        enter.setOnClickListener(v -> {
            dismiss();
            if (mActionListener != null) {
                mActionListener.onEnterClick(checkBox.isChecked());
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (420 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setContentView(layout, params);
    }

    private TextView text(CharSequence value, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        return view;
    }

    public void setActionListener(OnActionListener listener) {
        mActionListener = listener;
    }

    public void setTitle(int resId) {
        mTitle = getResources().getString(resId);
    }

    public void setContent(int resId) {
        mContent = getResources().getString(resId);
    }

    public void setEnterText(int resId) {
        mEnterText = getResources().getString(resId);
    }

    public void setCancelText(int resId) {
        mCancelText = getResources().getString(resId);
    }

    public void setCheckedTxt(int resId) {
        mCheckedText = getResources().getString(resId);
    }
}
