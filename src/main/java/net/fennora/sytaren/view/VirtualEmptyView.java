package net.fennora.sytaren.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import net.fennora.sytaren.common.base.IVirtualHomeView;
import net.fennora.sytaren.common.R;

/**
 * What the car's virtual map screen shows while no map can be: a line of text on a plain
 * background.
 */
public class VirtualEmptyView extends IVirtualHomeView {
    private final TextView tvTip;

    public VirtualEmptyView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        tvTip = new TextView(context);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setGravity(Gravity.CENTER);
        addView(tvTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resetDisplay();
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    /** Shows the plain text again. */
    public void resetDisplay() {
        tvTip.setText(R.string.virtual_empty_map);
    }
}
