package net.fennora.sytaren.system.layer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Edits the user's nickname: saving stores it and ends the layer with RESULT_OK.
 */
public class ChangeNicknameLayer extends BaseLayer {

    /** The preference the value is stored under. */
    protected String key() {
        return "nick_name";
    }

    protected int titleId() {
        return R.string.change_nickname_title;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(titleId());
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(SpUtil.getString(context, key(), ""));
        Button save = new Button(context);
        save.setText(R.string.change_info_save);
        save.setOnClickListener(v -> {
            SpUtil.put(getContext(), key(), input.getText().toString().trim());
            setResult(Activity.RESULT_OK, null);
            finish();
        });
        root.addView(title);
        root.addView(input);
        root.addView(save);
        return root;
    }

    @Override
    public String TAG() {
        return "ChangeNicknameLayer";
    }
}
