/*
 * Dialog that shows an access-point name and password, each with a button that copies its value to
 * the system clipboard and shows a success toast. onCreate sets the layout first and then calls
 * bindViews, because bindViews looks up its views by id and needs the layout in place. The confirm
 * button notifies the optional listener and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.cytefen.thinkride.R;

/**
 * AP模式配置对话框
 */
public class ApConfigDialog extends Dialog {

    public final String apName;
    public final String apPassword;
    /**
     * Optional; when it is null, the confirm button only dismisses. The field is read at click
     * time, so setOnKnownBtnClickedListener works whether it is called before or after the dialog
     * is shown.
     */
    public OnKnownClickListener knownListener;

    public ApConfigDialog(Context context, String apName, String apPassword) {
        super(context, R.style.NormalDialog);
        this.apName = apName;
        this.apPassword = apPassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_ap_config);

        bindViews();
    }

    public final void bindViews() {
        TextView tvApName = findViewById(R.id.ap_name_tv);
        tvApName.setText(apName);

        TextView tv1 = findViewById(R.id.ap_pwd_tv);
        tv1.setText(apPassword);

        findViewById(R.id.name_quick_copy_bt).setOnClickListener(v -> {
            copyToClipboard(apName);
            Toasty.show(getContext(), R.string.copy_succeed);
        });

        findViewById(R.id.pwd_quick_copy_bt).setOnClickListener(v -> {
            copyToClipboard(apPassword);
            Toasty.show(getContext(), R.string.copy_succeed);
        });

        findViewById(R.id.known_bt).setOnClickListener(v -> {
            if (knownListener != null) {
                knownListener.onKnownClicked();
            }

            // The dialog is dismissed whether or not a listener was set.
            dismiss();
        });
    }

    /**
     * Copies the text as a plain-text clip with no label, replacing whatever the primary clipboard
     * held.
     */
    public final void copyToClipboard(String content) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
    }

    public void setOnKnownBtnClickedListener(OnKnownClickListener listener) {
        this.knownListener = listener;
    }

    public interface OnKnownClickListener {
        void onKnownClicked();
    }
}
