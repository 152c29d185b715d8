/*
 * Shows a small help popup, 182 dp wide and as tall as its content, built from the popup_help
 * layout. It is focusable and outside-touchable, so it closes on a tap outside, and tapping its
 * container also dismisses it. A ClickListener can be stored through setOnTopListener.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.DimensUtils;

public class MyPopup extends PopupWindow {
    private Context mContext;
    private final LinearLayout linearLayout;
    private ClickListener mClickListener;

    public MyPopup(Context context) {
        super(context);
        this.mContext = context;
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android versions. A transparent colour keeps the layout's own look.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // DimensUtils.dip2px turns the 182 width into pixels for this context, so the width is set
        // in pixels rather than taken from the layout.
        setWidth(DimensUtils.dip2px(mContext, 182f));
        setOutsideTouchable(true);
        setFocusable(true);

        // The view is inflated with no parent and not attached, because setContentView hands the
        // root to the popup.
        View content = LayoutInflater.from(context).inflate(R.layout.popup_help, null, false);
        setContentView(content);

        linearLayout = (LinearLayout) content.findViewById(R.id.ll_container);

        // Any tap on the container closes the popup.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnTopListener(ClickListener clickListener){
        mClickListener = clickListener;
    }

    /**
     * This callback takes an int index of the tapped entry.
     */
    public interface ClickListener {
        void topClick(int index);
    }
}
