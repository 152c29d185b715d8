package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cytefen.thinkride.R;

/**
 * The exit button closes the page and shows the countdown its host sets.
 */
public class SuccessPageImpl implements SuccessPageView {

    public Context context;
    public SuccessPageListener listener;
    public Button exitButton;

    public SuccessPageImpl(Context context, SuccessPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_layout_transfer_success;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        exitButton = view.findViewById(R.id.bt_exit);
        exitButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    @Override
    public void setExitText(String text) {
        if (exitButton != null) {
            exitButton.setText(text);
        }
    }

    public interface SuccessPageListener {
        void onClose();
    }
}
