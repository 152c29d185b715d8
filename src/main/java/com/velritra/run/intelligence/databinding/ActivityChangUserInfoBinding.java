/*
 * Gives typed access to the views of the activity_chang_user_info layout, whose root is a
 * RelativeLayout. inflate builds the view tree and hands it to bind, which looks up each of the
 * ten required child views by id and either returns a binding holding all of them or throws if one
 * is absent. The fields are final and set once in the private constructor, so a binding always
 * refers to the single view tree it was built from.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ActivityChangUserInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout alreadyBuyBtn;

    @NonNull
    public final TextView buy;

    @NonNull
    public final RelativeLayout changeBtn;

    @NonNull
    public final TextView changeNum;

    @NonNull
    public final TextView changeOrderNum;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout recordBtn;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final TextView tvCardNum;

    /**
     * Private so every instance comes from bind, which has already checked that each view is
     * present.
     */
    private ActivityChangUserInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout alreadyBuyBtn, @NonNull TextView buy,
            @NonNull RelativeLayout changeBtn, @NonNull TextView changeNum,
            @NonNull TextView changeOrderNum, @NonNull ConstraintLayout clTitle,
            @NonNull ImageView ivBack, @NonNull RelativeLayout recordBtn,
            @NonNull RelativeLayout topRl, @NonNull TextView tvCardNum) {
        this.rootView = rootView;
        this.alreadyBuyBtn = alreadyBuyBtn;
        this.buy = buy;
        this.changeBtn = changeBtn;
        this.changeNum = changeNum;
        this.changeOrderNum = changeOrderNum;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.recordBtn = recordBtn;
        this.topRl = topRl;
        this.tvCardNum = tvCardNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params and the addView below does the attaching; parent must be non-null when
        // attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.activity_chang_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores its id in id before searching, so when a break leaves
        // the block, id names the first missing view.
        missingId: {
            id = R.id.already_buy_btn;
            // findChildViewById searches the descendants of rootView; lookups run in the fixed
            // order below and stop at the first null.
            RelativeLayout alreadyBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (alreadyBuyBtn == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.change_btn;
            RelativeLayout changeBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeBtn == null) {
                break missingId;
            }

            id = R.id.change_num;
            TextView changeNum = ViewBindings.findChildViewById(rootView, id);
            if (changeNum == null) {
                break missingId;
            }

            id = R.id.change_order_num;
            TextView changeOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (changeOrderNum == null) {
                break missingId;
            }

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

            id = R.id.record_btn;
            RelativeLayout recordBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordBtn == null) {
                break missingId;
            }

            id = R.id.top_rl;
            RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; any other root type throws
            // ClassCastException even when every child is found.
            return new ActivityChangUserInfoBinding((RelativeLayout) rootView, alreadyBuyBtn, buy,
                    changeBtn, changeNum, changeOrderNum, clTitle, ivBack, recordBtn, topRl,
                    tvCardNum);
        }
        // Example: if change_btn is absent, id still holds R.id.change_btn from the third lookup,
        // and getResourceName turns it into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
