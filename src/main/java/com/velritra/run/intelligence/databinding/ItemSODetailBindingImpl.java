/*
 * Binds one review row to a nullable Row, filling an avatar image, nickname, submit time, content
 * text, an evaluation image, five star images and a rating text. setData sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and each is followed by a rebind request. executeBindings copies and
 * clears the bits under the object's lock, reads five strings from the row, and then writes every
 * bound view through text setters or ServiceViewAdapter methods. When the row is null, each view
 * receives null, whether it takes the whole row or a single string.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemSODetailBindingImpl extends ItemSODetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_rating is located by view id into slot 13 of the fourteen-slot bindings array, so its
        // tag is not cleared below.
        sViewsWithIds.put(R.id.cl_rating, 13);
    }

    public ItemSODetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root clContent, 1 ivHeader, 2 iv1, 3 tvNick, 4 tvTime, 5 tvRat1, 6 to 10
        // ivS1 to ivS5, 11 tvContent, 12 ivIv and 13 clRating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSODetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate each tagged view are cleared now that the fields hold the views.
        this.clContent.setTag(null);
        this.iv1.setTag(null);
        this.ivHeader.setTag(null);
        this.ivIv.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.tvContent.setTag(null);
        this.tvNick.setTag(null);
        this.tvRat1.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones start value, and queues the first pass, so
        // the row is drawn with null values before any setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: binding variable id of data
        if (29 == variableId) {
            setData((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row) variable);
        }
        else {
            // Ids other than 29 return false, which tells the caller the variable is not declared
            // here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so one pass can serve both an invalidation and a data
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 29 hear of the change before the rebind is queued.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setData after this read sets a new bit and gets its
            // own pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row data = mData;
        java.lang.String dataEvaluateContent = null;
        java.lang.String dataSubmitTime = null;
        java.lang.String dataEvaluateImgs = null;
        java.lang.String dataUserAvatar = null;
        java.lang.String dataUserNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all five strings stay null and are passed on as null.
                if (data != null) {
                    // read data.evaluateContent
                    dataEvaluateContent = data.getEvaluateContent();
                    // read data.submitTime
                    dataSubmitTime = data.getSubmitTime();
                    // read data.evaluateImgs
                    dataEvaluateImgs = data.getEvaluateImgs();
                    // read data.userAvatar
                    dataUserAvatar = data.getUserAvatar();
                    // read data.userNickName
                    dataUserNickName = data.getUserNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // iv1, the star views and tvRat1 receive the whole row, possibly null, and
            // ServiceViewAdapter decides what they show from it.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setStoreCommitMoreVis(this.iv1, data);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreCommHeader(this.ivHeader, dataUserAvatar);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreCommIv(this.ivIv, dataEvaluateImgs);
            // Each star view also receives its position: ivS3, for example, is passed 3 with the
            // same row, so the adapter can treat each of the five views by its place in the
            // series.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating2(this.ivS1, data, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating2(this.ivS2, data, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating2(this.ivS3, data, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating2(this.ivS4, data, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating2(this.ivS5, data, 5);
            // These three text views take the strings read above directly, and a null string is
            // passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataEvaluateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, dataUserNickName);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingTv2(this.tvRat1, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataSubmitTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
