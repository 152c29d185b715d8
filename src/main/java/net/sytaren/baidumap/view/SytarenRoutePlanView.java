package net.sytaren.baidumap.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

import java.util.List;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

/**
 * The route plan page under the planned routes on the map: one tab a route found, the reason when
 * none was, and the buttons that leave the plan or start the navigation.
 */
public class SytarenRoutePlanView extends LinearLayout {
    private static final String TAG = "SytarenRoutePlanView";

    /** Hears when the user starts the navigation or leaves the route plan. */
    public interface OnRoutePlanStateListener {
        void onStartNavi(boolean isSpeechRoutePlan);

        void onExitRoutePlan();
    }

    private final LinearLayout routeTabs;
    private final TextView tvMessage;
    private final Button btnStartNavi;
    private OnRoutePlanStateListener routePlanStateListener;

    public SytarenRoutePlanView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        routeTabs = new LinearLayout(context);
        addView(routeTabs);
        tvMessage = new TextView(context);
        addView(tvMessage);
        LinearLayout buttons = new LinearLayout(context);
        Button btnExit = new Button(context);
        btnExit.setText(R.string.exit);
        btnExit.setOnClickListener(view -> onBackPressed());
        buttons.addView(btnExit);
        btnStartNavi = new Button(context);
        btnStartNavi.setText(R.string.start_navi_now);
        btnStartNavi.setEnabled(false);
        btnStartNavi.setOnClickListener(view -> {
            if (routePlanStateListener != null) {
                routePlanStateListener.onStartNavi(false);
            }
        });
        buttons.addView(btnStartNavi);
        addView(buttons);
    }

    public void setRoutePlanStateListener(OnRoutePlanStateListener listener) {
        this.routePlanStateListener = listener;
    }

    /**
     * Back leaves the route plan.
     */
    public boolean onBackPressed() {
        if (routePlanStateListener != null) {
            routePlanStateListener.onExitRoutePlan();
        }
        return true;
    }

    public void refreshRoutePlan(List<BNRoutePlanInfos.RouteTabInfo> routeTabInfos) {
        L.d(TAG, "refreshRoutePlan size=" + routeTabInfos.size());
        routeTabs.removeAllViews();
        for (int i = 0; i < routeTabInfos.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(String.valueOf(i + 1));
            tab.setGravity(Gravity.CENTER);
            routeTabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        tvMessage.setText(null);
        btnStartNavi.setEnabled(!routeTabInfos.isEmpty());
    }

    public void errorRoutePlan(int errorCode, String errorMsg) {
        L.d(TAG, "errorRoutePlan errorCode=" + errorCode + " ,msg=" + errorMsg);
        routeTabs.removeAllViews();
        tvMessage.setText(errorMsg);
        btnStartNavi.setEnabled(false);
    }
}
