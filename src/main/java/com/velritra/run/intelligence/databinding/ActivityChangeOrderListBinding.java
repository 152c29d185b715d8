/*
 * Binds the activity_change_order_list layout: a RelativeLayout root holding a title bar, a back
 * arrow, a TabLayout and a ViewPager. inflate creates the tree and passes it to bind, which
 * resolves the four children by id and either returns a binding or throws a NullPointerException
 * that names the first id not found.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;

public final class ActivityChangeOrderListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tlTab;

    @NonNull
    public final ViewPager vpFragment;

    private ActivityChangeOrderListBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TabLayout tlTab,
            @NonNull ViewPager vpFragment) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tlTab = tlTab;
        this.vpFragment = vpFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the addView below attaches,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeOrderListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the first id that was not
        // found; lookups stop at that point.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tl_tab;
            TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
            if (tlTab == null) {
                break missingId;
            }

            id = R.id.vp_fragment;
            ViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
            if (vpFragment == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new ActivityChangeOrderListBinding((RelativeLayout) rootView, clTitle, ivBack,
                    tlTab, vpFragment);
        }
        // Turns the failing id into its resource name, so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
