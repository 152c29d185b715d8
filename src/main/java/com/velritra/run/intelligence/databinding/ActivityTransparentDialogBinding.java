/*
 * Wraps the activity_transparent_dialog layout: inflate builds the view tree and hands it to bind,
 * which looks up the one required child cl_title below the root. The result keeps the root
 * ConstraintLayout and that child as typed fields. A missing child ends binding with a
 * NullPointerException naming the resource, so a caller gets either both views or no binding.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * ActivityTransparentDialogBinding
 * 透明窗体数据绑定活动夹在类
 */
public final class ActivityTransparentDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    private ActivityTransparentDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only gives the root layout params suited to that container; attaching is
        // done by hand below so that the value bound is the layout root, not the parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_transparent_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTransparentDialogBinding((ConstraintLayout) rootView, clTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
