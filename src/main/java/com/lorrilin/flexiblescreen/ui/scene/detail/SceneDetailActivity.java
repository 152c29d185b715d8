/*
 * Shows one scene's name, description, creation date and data grid, loaded by the scene id passed
 * in the "data" extra. Edit opens SceneCreateActivity with the loaded SceneDetail, and any
 * RESULT_OK coming back reloads the scene and marks this screen's own result as OK. Delete asks
 * for confirmation and then calls the presenter. On success, the presenter's onSceneDelete
 * callback also sends a delete message over BLE to the current device when that device qualifies,
 * then closes the screen.
 */
package com.lorrilin.flexiblescreen.ui.scene.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.TimeUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.ui.scene.SceneDataAdapter;
import com.lorrilin.flexiblescreen.ui.scene.create.SceneCreateActivity;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

public class SceneDetailActivity extends BaseProActivity<SceneDetailPresenter> implements SceneDetailContract.View {
    public TextView nameView;
    public TextView descriptionView;
    public TextView createdOnView;
    public RecyclerView recyclerView;
    public SceneDataAdapter adapter;
    public QMUIAlphaTextView editButton;
    public QMUIAlphaTextView deleteButton;
    /**
     * Set only by onSceneDetail with non-null data; the edit and delete handlers read it.
     */
    public SceneDetail sceneDetail;

    @Override
    public SceneDetailPresenter setPresenter() {
        return new SceneDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_scene_detail;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.pageColorWhite);
        setTitle(R.string.flex_scene_detail);
        nameView = findViewById(R.id.tv_name);
        descriptionView = findViewById(R.id.tv_desc);
        createdOnView = findViewById(R.id.tv_create_on);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.addItemDecoration(new GridItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.flex_grid_color_space)));
        // The adapter starts empty and is filled through setNewInstance once the scene arrives.
        adapter = new SceneDataAdapter(null);
        recyclerView.setAdapter(adapter);
        editButton = findViewById(R.id.btn_edit);
        deleteButton = findViewById(R.id.btn_del);
        // The activity is the listener for both buttons, and onClick tells them apart by view id.
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Loading starts only after every view is bound, because onSceneDetail writes into them.
        loadSceneDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result triggers a reload. RESULT_OK is passed
        // upward so the screen that opened this one also learns something changed.
        if (resultCode == Activity.RESULT_OK) {
            loadSceneDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_edit) {
            Intent intent = new Intent(this, SceneCreateActivity.class);
            // The edit screen receives the full SceneDetail under "data", while this screen reads
            // an int id under that same key.
            intent.putExtra("data", sceneDetail);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.btn_del) {
            NormalDialog.Builder(this)
                    .setMessage(getString(R.string.flex_are_you_sure_to_delete))
                    .setOnConfirmClickListener(getString(R.string.ok), new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The delete request is sent only from the dialog's confirm button.
                            mPresenter.delScene(sceneDetail.getId());
                        }
                    })
                    .build().show();
        }
    }

    public final void showSceneInfo() {
        nameView.setText(getString(R.string.flex_scene_name_label) + sceneDetail.getTitle());
        descriptionView.setText(getString(R.string.flex_scene_description_label) + sceneDetail.getDescribe());
        // createTime is treated as seconds. The L keeps the multiply in long: 2,000,000,000 times
        // 1000 would overflow an int, but as a long it gives 2,000,000,000,000 ms.
        createdOnView.setText(getString(R.string.flex_created_on_, TimeUtil.getFormatDate(sceneDetail.getCreateTime() * 1000L, "yyyy/MM/dd")));
    }

    public final void loadSceneDetail() {
        int sceneId = getExtraInt("data");
        mPresenter.querySceneDetail(sceneId);
    }

    @Override
    public void onSceneDetail(SceneDetail data) {
        // The presenter passes null when a successful reply carries no scene, and the screen then
        // closes itself.
        if (data == null) {
            finish();
            return;
        }
        sceneDetail = data;
        showSceneInfo();
        adapter.setNewInstance(sceneDetail.getDatas());
    }

    @Override
    public void onSceneDelete(int id) {
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
        // The device is told only if a current device exists, has a MAC, has ecology type 4 and is
        // BLE-connected; otherwise only the server-side delete happens.
        if (dbSqDevice != null && !TextUtils.isEmpty(dbSqDevice.getDeviceMac())
                && dbSqDevice.getEcologyType() == 4
                && DataComponent.getIDevice().isDeviceBleConnected(dbSqDevice.getDeviceMac())) {
            FlexScreenComponent.getPageAction().sendMessage(dbSqDevice.getDeviceMac(), LedJsonManager.deleteScene(id));
        }
        showToast(R.string.flex_del_scene);
        // RESULT_OK tells the caller the scene is gone before the screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
