/*
 * Shows the screen saver set on the active device and lets the user open a picker for a new one.
 * initView asks the presenter for the list by the current device's tuc, and showScreenSaverList
 * passes the image of each entry flagged as screen saver to the preview view. Picking needs
 * storage permission and is refused with a dialog while navigation is running.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

import unnamed.MessageView;
import unnamed.ScreenSaverListView;
import unnamed.ScreenSaverPresenter;
import unnamed.ScreensaverPreview;
import unnamed.ThinkRideApp;

public class ScreenSaverActivity extends BaseProActivity<ScreenSaverPresenter> implements ScreenSaverListView, ScreensaverPreview.SelectListener {

    public MessageView pageView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_saver_preview));
        // With no current device nothing is fetched and the preview stays empty.
        if (DataComponent.getIDevice().getCurrentDbSqDevice() != null) {
            mPresenter.fetchScreenSavers(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceTuc());
        }
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // pageView is assigned only here, and showScreenSaverList draws through it.
        pageView = new ScreensaverPreview(this, this);
        return pageView;
    }

    @Override
    public ScreenSaverPresenter setPresenter() {
        return new ScreenSaverPresenter();

    }

    @Override
    public void onSelect() {
        PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Nothing happens unless every requested permission was granted.
                if (all) {
                    if (ThinkRideApp.getInstance().isInNavi()) {
                        NormalDialog.Builder(ScreenSaverActivity.this)
                                .setMessage(getString(R.string.screen_saver_innavi_tip))
                                .build(false).show();
                    } else {
                        ScreenSaverSelectActivity.launch(ScreenSaverActivity.this);
                    }
                }
            }
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ScreenSaverActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showScreenSaverList(List<ScreenSaverListEntity> datas) {
        if (datas == null) {
            return;
        }
        for (ScreenSaverListEntity item : datas) {
            // Each entry flagged 1 is passed to the view in list order, so with several flagged
            // entries each one is shown in turn.
            if (item.getIsScreenSaver() == 1) {
                pageView.showToast2(item.getImage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 15 with RESULT_OK redraws from the presenter's static list instead of
            // fetching again.
            if (requestCode == 15) {
                showScreenSaverList(ScreenSaverPresenter.screenSaverList);
            }
        }
    }

    @Override
    public void showSelectedIndex(int index) {

    }

    @Override
    public void showScreenSaverEntity(ScreenSaverListEntity entity) {

    }
}
