/*
 * Shows each AssociationStep as a row with a text label and a status icon, where the status code
 * is read from getWidth(). For an in-progress item, the icon gets a looping rotation. Every other
 * status cancels any running animation and sets a fixed drawable. The two icon helpers coordinate
 * through the ImageView's current animation: a non-null animation means the spinner is already
 * running.
 */
package com.cytefen.thinkride.ft.adas.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import unnamed.AssociationStep;

public class AssociationStatusAdapter extends BaseQuickAdapter<AssociationStep, BaseViewHolder> {

    public AssociationStatusAdapter() {
        super(R.layout.item_association_status);
    }

    @Override
    public void convert(BaseViewHolder helper, AssociationStep item) {

    }

    public final void startCheckingAnimation(ImageView imageView) {
        // A rebind of a row that is still in progress keeps its running rotation instead of
        // restarting it from zero.
        if (imageView.getAnimation() != null) {
            return;
        }
        imageView.setImageResource(R.drawable.cheking);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cheking_adas);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
    }

    public final void showStatusIcon(ImageView imageView, int rId) {
        Animation rotate = imageView.getAnimation();
        if (rotate != null) {
            rotate.cancel();
        }
        // Clearing the animation is what allows startCheckingAnimation to run again if the row
        // later returns to status 1.
        imageView.setAnimation(null);
        imageView.setImageResource(rId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AssociationStep requestOptions = getItem(position);
        holder.setText(R.id.tv_association_text, requestOptions.getTag());
        ImageView imageView = holder.getView(R.id.iv_association_status);
        // status: 0 waiting, 1 in progress, 3 failed, anything else succeeded
        if (requestOptions.getWidth() == 1) {
            startCheckingAnimation(imageView);
        } else if (requestOptions.getWidth() == 0) {
            showStatusIcon(imageView, R.drawable.ic_associated_wait);
        } else {
            // For example, status 3 shows the failure icon, while 2 or any other unlisted value
            // shows the success icon.
            showStatusIcon(imageView,
                    requestOptions.getWidth() == 3 ?
                            R.drawable.ic_association_fail : R.drawable.ic_association_success);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_association_status, null);
        return new BaseViewHolder(view);
    }
}
