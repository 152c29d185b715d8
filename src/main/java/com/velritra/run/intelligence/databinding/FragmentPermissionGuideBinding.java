/*
 * Holds typed references to the views of the permission guide layout: a root ConstraintLayout, a
 * start button, battery and location icons, their title and description texts, a LinearLayout and
 * a heading text. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or by calling bind directly on a view that is already
 * inflated. bind looks up every required child by id and either builds the binding or throws,
 * naming the first id it could not find, so every public field of a constructed binding is
 * non-null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * A view Bindings class for the layout file {@code fragment_permission_guide.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentPermissionGuideBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root
     * view to that class before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btStart;

    @NonNull
    public final ImageView imgBattery;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final LinearLayout llPermission;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBatteryDes;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that none of these nine
     * views is missing.
     */
    private FragmentPermissionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStart,
            @NonNull ImageView imgBattery, @NonNull ImageView imgLocation,
            @NonNull LinearLayout llPermission, @NonNull TextView tvBattery,
            @NonNull TextView tvBatteryDes, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationDes, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.imgBattery = imgBattery;
        this.imgLocation = imgLocation;
        this.llPermission = llPermission;
        this.tvBattery = tvBattery;
        this.tvBatteryDes = tvBatteryDes;
        this.tvLocation = tvLocation;
        this.tvLocationDes = tvLocationDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing the attach flag to false lets the inflater take layout
        // params from parent without adding the view, and attaching is done separately below. When
        // attachToParent is true, parent must be non-null because addView is called on it with no
        // check.
        View root = inflater.inflate(R.layout.fragment_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        // Each step stores its id in id before searching, and breaking out of this labeled block
        // skips the return, so the code after the block sees the id of the first view that was not
        // found. Lookups run in this order, so if bt_start and tv_title are both absent the
        // message names bt_start.
        missingId: {
            id = R.id.bt_start;
            // findChildViewById returns null instead of throwing when no view with this id is
            // found, which is what triggers the break.
            Button btStart = ViewBindings.findChildViewById(rootView, id);
            if (btStart == null) {
                break missingId;
            }

            id = R.id.img_battery;
            ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
            if (imgBattery == null) {
                break missingId;
            }

            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.ll_permission;
            LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
            if (llPermission == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_battery_des;
            TextView tvBatteryDes = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryDes == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_des;
            TextView tvLocationDes = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentPermissionGuideBinding((ConstraintLayout) rootView, btStart,
                    imgBattery, imgLocation, llPermission, tvBattery, tvBatteryDes, tvLocation,
                    tvLocationDes, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
