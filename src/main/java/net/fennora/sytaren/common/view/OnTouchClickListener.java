package net.fennora.sytaren.common.view;

import android.view.View;

public interface OnTouchClickListener {

    void onSingleClick(View view, boolean b);

}
