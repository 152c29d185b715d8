/*
 * Shows the dashcam file entry on the home page when the SDK function options allow it, and sends
 * taps on the camera-file and local-file entries to the IAbilityHomeDvr ability. The constructor
 * looks up the container and labels. showModule inflates the module layout once, looks the labels
 * up again, wires the click listener and shows both the container and the driving-record root.
 * hideModule hides the same two views. refreshText rewrites the three labels in the current locale
 * and skips any that are still null.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDvr;
import com.cytefen.thinkride.ft.home.function.views.IModuleDvrView;
import com.cytefen.thinkride.sdk.SQSdk;

/**
 * 行车记录仪视图管理
 */
public class HomeModuleDvrView extends ModuleOrganizer<IAbilityHomeDvr> implements IModuleDvrView, View.OnClickListener {
    public View containerView;
    public TextView localFileText;
    public TextView cameraFileText;
    public TextView drivingRecordText;

    public HomeModuleDvrView(PageBaseView pageView, IAbilityHomeDvr integratedAbility) {
        super(pageView, integratedAbility);

        // The labels may still be null here, because their layout is inflated later in showModule,
        // which looks them up again.
        mViewContainer = (ViewGroup) findViewById(R.id.fl_dvr_container);
        drivingRecordText = (TextView) findViewById(R.id.tv_driving_record);
        localFileText = (TextView) findViewById(R.id.ll_local_file);
        cameraFileText = (TextView) findViewById(R.id.ll_camera_file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_file;
    }

    @Override
    public void hideModule() {
        if (mViewContainer == null) {
            return;
        }
        mViewContainer.setVisibility(View.GONE);
        // The driving-record root is hidden together with the container, if it exists.
        View recordRootView = findViewById(R.id.cl_driving_record_root);
        if (recordRootView != null) {
            recordRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the lookup in showModule and the id check in onClick, so click wiring and dispatch
     * always use the same ids.
     */
    public final int getLocalFileId() {
        return R.id.ll_local_file;
    }

    public final int getCameraFileId() {
        return R.id.ll_camera_file;
    }

    @Override
    public void onClick(View v) {
        // The camera-file id is checked first; views with any other id are ignored.
        if (v.getId() == getCameraFileId()) {
            mAbility.onClickToCamera();
        } else if(v.getId() == getLocalFileId()){
            mAbility.onClickToLocal();
        }
    }

    @Override
    public void showModule() {
        // With the option off, the module is hidden and nothing is inflated.
        if (!SQSdk.getSQFunctionOptions().isModelIsShowDvr()) {
            hideModule();
            return;
        }
        if (containerView == null) {
            containerView = inflate(getLayoutId());
            drivingRecordText = (TextView) findViewById(R.id.tv_driving_record);
            // The same ids serve as the label TextViews and the clickable entries, so each label
            // is itself the tap target.
            localFileText = (TextView) findViewById(R.id.ll_local_file);
            cameraFileText = (TextView) findViewById(R.id.ll_camera_file);

            View cameraFileView = findViewById(getCameraFileId());
            View localFileView = findViewById(getLocalFileId());

            if (cameraFileView != null) {
                cameraFileView.setOnClickListener(this);
            }
            if (localFileView != null) {
                localFileView.setOnClickListener(this);
            }
        }
        // Inflation and wiring are kept even when the container is missing; only the visibility
        // change is skipped.
        if (mViewContainer == null) {
            return;
        }
        mViewContainer.setVisibility(View.VISIBLE);
        View recordRootView = findViewById(R.id.cl_driving_record_root);
        if (recordRootView != null) {
            recordRootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each label is updated only if it was found, so calling this before showModule changes only
     * the labels the constructor found.
     */
    public void refreshText() {
        if (drivingRecordText != null) {
            drivingRecordText.setText(LocaleUtils.getString(mContext, R.string.driving_record));
        }
        if (cameraFileText != null) {
            cameraFileText.setText(LocaleUtils.getString(mContext, R.string.camera_file));
        }
        if (localFileText != null) {
            localFileText.setText(LocaleUtils.getString(mContext, R.string.local_file));
        }
    }

}
