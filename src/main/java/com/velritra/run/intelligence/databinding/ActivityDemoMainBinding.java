/*
 * Gives typed access to eleven views of the activity_demo_main layout under a ConstraintLayout
 * root: five buttons, three text views, a check box, an edit text and a nested ConstraintLayout.
 * Both inflate methods go through bind. bind resolves the IDs one by one in a fixed order and
 * constructs the binding only when all eleven are present; otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * 为 {@code activity_demo_main.xml} 生成的 View Binding 类。
 */
public final class ActivityDemoMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnStartConnect;

    @NonNull
    public final Button btnStartNavi;

    @NonNull
    public final Button btnStopNavi;

    @NonNull
    public final CheckBox checkboxBeginConnect;

    /**
     * A second ConstraintLayout inside the layout, distinct from rootView even though both have
     * the same type.
     */
    @NonNull
    public final ConstraintLayout clEc;

    @NonNull
    public final TextView connectState;

    @NonNull
    public final Button disConnect;

    @NonNull
    public final EditText etStartConnect;

    @NonNull
    public final Button startMirror;

    @NonNull
    public final TextView tvHuid;

    @NonNull
    public final TextView tvNaviInfo;

    /**
     * Arguments are stored in the order bind passes them. Several parameters share a type, for
     * example the five Buttons, so a mismatch in order between here and bind would swap views
     * without any error.
     */
    private ActivityDemoMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnStartConnect, @NonNull Button btnStartNavi,
            @NonNull Button btnStopNavi, @NonNull CheckBox checkboxBeginConnect,
            @NonNull ConstraintLayout clEc, @NonNull TextView connectState,
            @NonNull Button disConnect, @NonNull EditText etStartConnect,
            @NonNull Button startMirror, @NonNull TextView tvHuid, @NonNull TextView tvNaviInfo) {
        this.rootView = rootView;
        this.btnStartConnect = btnStartConnect;
        this.btnStartNavi = btnStartNavi;
        this.btnStopNavi = btnStopNavi;
        this.checkboxBeginConnect = checkboxBeginConnect;
        this.clEc = clEc;
        this.connectState = connectState;
        this.disConnect = disConnect;
        this.etStartConnect = etStartConnect;
        this.startMirror = startMirror;
        this.tvHuid = tvHuid;
        this.tvNaviInfo = tvNaviInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemoMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root take layout parameters from the parent while
        // the method still returns the layout root. A null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.activity_demo_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_start_connect;
            Button btnStartConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnStartConnect == null) { break missingId; }

            id = R.id.btn_start_navi;
            Button btnStartNavi = ViewBindings.findChildViewById(rootView, id);
            if (btnStartNavi == null) { break missingId; }

            id = R.id.btn_stop_navi;
            Button btnStopNavi = ViewBindings.findChildViewById(rootView, id);
            if (btnStopNavi == null) { break missingId; }

            id = R.id.checkbox_begin_connect;
            CheckBox checkboxBeginConnect = ViewBindings.findChildViewById(rootView, id);
            if (checkboxBeginConnect == null) { break missingId; }

            id = R.id.cl_ec;
            ConstraintLayout clEc = ViewBindings.findChildViewById(rootView, id);
            if (clEc == null) { break missingId; }

            // This ID and R.id.disConnect and R.id.startMirror are camelCase in the layout while
            // the rest use underscores. Each lookup must use the exact ID name.
            id = R.id.connectState;
            TextView connectState = ViewBindings.findChildViewById(rootView, id);
            if (connectState == null) { break missingId; }

            id = R.id.disConnect;
            Button disConnect = ViewBindings.findChildViewById(rootView, id);
            if (disConnect == null) { break missingId; }

            id = R.id.et_start_connect;
            // The EditText is only located here; its text is neither read nor changed.
            EditText etStartConnect = ViewBindings.findChildViewById(rootView, id);
            if (etStartConnect == null) { break missingId; }

            id = R.id.startMirror;
            Button startMirror = ViewBindings.findChildViewById(rootView, id);
            if (startMirror == null) { break missingId; }

            id = R.id.tv_huid;
            TextView tvHuid = ViewBindings.findChildViewById(rootView, id);
            if (tvHuid == null) { break missingId; }

            id = R.id.tv_navi_info;
            TextView tvNaviInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNaviInfo == null) { break missingId; }

            // Reached only when all eleven lookups returned a view. rootView is cast to
            // ConstraintLayout at this point.
            return new ActivityDemoMainBinding((ConstraintLayout) rootView, btnStartConnect,
                    btnStartNavi, btnStopNavi, checkboxBeginConnect, clEc, connectState, disConnect,
                    etStartConnect, startMirror, tvHuid, tvNaviInfo);
        }
        // Example: if the layout lacked tv_navi_info, the ten earlier lookups succeed and the last
        // one breaks out with id set to R.id.tv_navi_info. The exception message then ends with
        // id/tv_navi_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
