/*
 * Shows one battery-swap station's details in a dialog anchored to the bottom of the screen. The
 * station id and current coordinates come from the constructor and are also stored in the fragment
 * arguments. onCreateDialog inflates the layout, binds the views through ButterKnife, styles the
 * window, reloads those values from the arguments and then posts them to the station-detail
 * endpoint. The asynchronous reply either fills the bound views or shows a toast. The close icon
 * dismisses the dialog and gets an enlarged touch area.
 */
package com.velritra.run.intelligence.model.change.window;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.bean.BatteryInfoBean;
import com.velritra.run.intelligence.model.change.bean.BatteryInfoPostBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

public class BatteryStationWindow extends DialogFragment implements View.OnClickListener {

    /**
     * Fixed tag passed by show(FragmentManager), so the manager can find this dialog again by that
     * tag.
     */
    private static final String BatteryStationWindow_TAG = "BatteryStationWindow";

    /**
     * These views are null until ButterKnife.bind runs in onCreateDialog, which fills them through
     * BatteryStationWindow_ViewBinding, so nothing may touch them earlier.
     */
    @BindView(R.id.window_close)
    ImageView window_close;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.status_btn)
    TextView status_btn;
    @BindView(R.id.battery_num)
    TextView battery_num;
    @BindView(R.id.battery_time)
    TextView battery_time;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.battery_distance)
    TextView battery_distance;

    /**
     * Set by the three-argument constructor, then overwritten from the arguments in onCreateDialog
     * just before the request is built.
     */
    private String id;
    private double latitude;
    private double longitude;

    /**
     * Leaves id null and both coordinates at 0.0; onCreateDialog replaces them from the arguments
     * when a Bundle is present.
     */
    public BatteryStationWindow() {
    }

    /**
     * These values are kept until onCreateDialog, where they become the request body. They also go
     * into the arguments, from which a dialog that the system rebuilds through the no-argument
     * constructor, e.g. after a rotation, takes them back.
     */
    public BatteryStationWindow(String id,double latitude, double longitude){
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        setArguments(args);
    }

    /***
     * @param id:换电站ID
     * * @param latitude:当前纬度
     * * @param longitude:当前经度
     */
    private void getInfo(String id,double latitude,double longitude){
        // Coordinates travel as text, e.g. a latitude of 31.25 becomes "31.25" in the JSON body.
        BatteryInfoPostBean batteryInfoPostBean = new BatteryInfoPostBean();
        batteryInfoPostBean.setLat(String.valueOf(latitude));
        batteryInfoPostBean.setLng(String.valueOf(longitude));
        batteryInfoPostBean.setId(id);

        String postJson = JSON.toJSONString(batteryInfoPostBean);
        // The request runs asynchronously, so the views are filled only after onCreateDialog has
        // returned the dialog. The URL is the one HttpApi built from BASE_URL when it loaded.
        PostRequest<String> postRequest = OkGo.<String>post(HttpApi.GET_BATTERY_STATION_INFO)
                .upRequestBody(RequestBodyUtils.getBody(postJson));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA","提交returnString:"+returnString);
                // A code of 1 marks success; any other code shows the reply's local message in a
                // toast instead of filling the views.
                BatteryInfoBean bean = JSONObject.parseObject(returnString, BatteryInfoBean.class);
                if(bean.getCode() == 1){
                    name.setText(bean.getData().getName());
                    // DURING gets green text and the green background, while MAINTAIN and WAIT get
                    // gray. Any other value leaves status_btn as the layout defines it.
                    switch (bean.getData().getStatus().getValue()){
                        case "DURING":
                            status_btn.setText("运营中");
                            status_btn.setBackgroundResource(R.drawable.change_green_background);
                            status_btn.setTextColor(Color.parseColor("#02A96E"));
                            break;
                        case "MAINTAIN":
                            status_btn.setText("维护中");
                            status_btn.setBackgroundResource(R.drawable.change_gray_background);
                            status_btn.setTextColor(Color.parseColor("#666666"));
                            break;
                        case "WAIT":
                            status_btn.setText("待运营");
                            status_btn.setBackgroundResource(R.drawable.change_gray_background);
                            status_btn.setTextColor(Color.parseColor("#666666"));
                            break;
                    }
                    battery_num.setText(String.valueOf(bean.getData().getTotalSwapNum()));
                    // Opening hours are shown as start~end, e.g. "08:00" and "22:00" give
                    // "08:00~22:00". The distance gets a metre suffix, e.g. 350 becomes "350m".
                    battery_time.setText(bean.getData().getBusinessStartTime()+"~"+bean.getData().getBusinessEndTime());
                    location.setText(bean.getData().getAddress());
                    battery_distance.setText(bean.getData().getDistance()+"m");
                }else{
                    // The reply can arrive after the fragment has left its activity; in that case
                    // the toast is skipped because there is no context.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Covers any failed request with one generic network message.
                super.onError(response);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Binding must happen here, before expendTouchArea and getInfo, because both use the bound
        // views.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.battery_station_window, null);
        ButterKnife.bind(this, view);

        builder.setView(view);

        AlertDialog dialog = builder.create();

        //点击对话框以外的部分取消对话框
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Hides the navigation bar. The listener reapplies the immersive, fullscreen flags each
        // time system UI visibility changes, e.g. after a swipe brings the bar back.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        });
        // The computed navigation-bar height is only logged and does not affect the layout.
        Log.e("AAAA","导航栏高度"+getNavigationBarHeight(getActivity()));

        // 获得window窗口的属性
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, height fitted to content, anchored to the bottom, with a slide-in animation
        // style. The ColorDrawable has no colour, so it is transparent and hides the default
        // dialog background.
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());

        // Adds 50 px to every side of the close icon's tap area.
        expendTouchArea( window_close,50);
        window_close.setOnClickListener(this);
        // The arguments take priority over the constructor's values, so a rebuilt dialog still
        // requests the same station. Without arguments the current fields are used.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
        }
        getInfo(id,latitude,longitude);
        return dialog;
    }

    public void show(FragmentManager manager) {

        show(manager, BatteryStationWindow_TAG);
    }

    /**
     * 扩大View的触摸和点击响应范围,最大不超过其父View范围
     *
     * @param view 需要扩大的子View
     * @param top 四周各扩大的像素数
     */
    public static void expendTouchArea(final View view, final int top) {
        // A null view is ignored. The change is posted to the parent so it runs after layout, when
        // getHitRect gives real bounds. For example, a rect of (10,10,40,40) with top 50 becomes
        // (-40,-40,90,90). It sets the parent's single TouchDelegate, replacing any earlier one.
        if (view != null) {
            final View parentView = (View) view.getParent();
            parentView.post(new Runnable() {

                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);
                    bounds.left -= top;
                    bounds.top -= top;
                    bounds.right += top;
                    bounds.bottom += top;
                    parentView.setTouchDelegate(new TouchDelegate(bounds, view));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the station-id field.
        int id = v.getId();
        if (id == R.id.window_close) {
            this.dismiss();
        }
    }

    /***
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // getSize leaves out the navigation-bar area while getRealSize covers the whole display,
        // so their height difference is the bar's space. It is checked against the system
        // navigation_bar_height dimension minus 10 px. For example, heights of 2400 and 2274 with
        // a 126 px dimension give 126 > 116, which returns 126; equal heights return 0.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        Point point2 = new Point();
        display.getSize(point);
        display.getRealSize(point2);
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int resourceId = resources.getDimensionPixelSize(id);
        if ((point2.y - point.y) > (resourceId - 10) ) {
            return resourceId;
        }
        return 0;
    }

}
