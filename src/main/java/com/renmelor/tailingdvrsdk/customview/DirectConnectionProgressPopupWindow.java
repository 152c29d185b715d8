/*
 * Inflates the direct-connection progress layout into a focusable popup and displays it centered
 * with the dialog animation inside the constructor, so building an instance also shows it.
 */
package com.renmelor.tailingdvrsdk.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renmelor.tailingdvrsdk.R;

public class DirectConnectionProgressPopupWindow extends PopupWindow {

    public DirectConnectionProgressPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.direct_connection_process_window, null);
        setContentView(contentView);
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

}
