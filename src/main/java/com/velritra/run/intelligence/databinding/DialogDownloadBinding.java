/*
 * Wraps the download dialog layout with plain view binding and no variables: a ConstraintLayout
 * holding a DownloadCircleView, a logo ImageView and a message TextView. inflate always inflates
 * detached, attaches by hand if asked, then passes the result to bind. bind looks up each child by
 * id and throws if any is absent.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.DownloadCircleView;

public final class DialogDownloadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DownloadCircleView circleView;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Same object as rootView, because bind assigns the root itself here.
     */
    @NonNull
    public final ConstraintLayout layoutNotice;

    @NonNull
    public final TextView tvMsg;

    private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull DownloadCircleView circleView, @NonNull ImageView ivLogo,
                                  @NonNull ConstraintLayout layoutNotice, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.ivLogo = ivLogo;
        this.layoutNotice = layoutNotice;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the inflated layout, whereas attaching through
        // inflate would return the parent instead. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.circle_view;
            DownloadCircleView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Casts the root, so binding a view that is not a ConstraintLayout fails with
            // ClassCastException.
            ConstraintLayout layoutNotice = (ConstraintLayout) rootView;

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            return new DialogDownloadBinding((ConstraintLayout) rootView, circleView, ivLogo,
                    layoutNotice, tvMsg);
        }
        // For example, if tv_msg is absent, the message ends with the resource name of
        // R.id.tv_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
