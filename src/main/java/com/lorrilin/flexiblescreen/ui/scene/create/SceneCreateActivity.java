/*
 * Creates a scene, or edits the SceneDetail passed in the "data" extra; a null extra means create.
 * The user fills in a name, a description and a key count from 3 to 8, and the count grows or
 * shrinks the named key positions shown by KeyPositionAdapter. Save validates the inputs, joins
 * the key names with commas and calls the presenter's new or edit commit, sometimes after a
 * confirmation dialog. The presenter answers through onCommit, which records a flagged key-scene
 * removal, then opens screen settings on success or closes on failure.
 */
package com.lorrilin.flexiblescreen.ui.scene.create;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.ui.dialog.InputDialogDelegate;
import com.lorrilin.flexiblescreen.ui.keypair.KeyPositionAdapter;
import com.lorrilin.flexiblescreen.ui.scene.SceneCreateItem;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;
import com.lorrilin.flexiblescreen.ui.screensetting.ScreenSettingActivity;
import com.lorrilin.flexiblescreen.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SceneCreateActivity extends BaseProActivity<SceneEditlPresenter> implements SceneEditContract.View {

    /**
     * Maps to the scene's prior: checked sends 1 and unchecked sends 0. An edited scene starts
     * checked only when getPrior() is 1.
     */
    public CheckBox displayCheckBox;
    public RecyclerView keyPositionList;
    public SceneCreateItem nameItem, descItem, keyNumItem;
    public KeyPositionAdapter keyPositionAdapter;
    public List<KeyPosition> keyPositions;
    public ArrayList<String> keyNumOptions;
    public OptionsPickerView keyNumPicker;
    public SceneDetail sceneDetail;
    /**
     * Set just before commitSceneEdit and read in onCommit. It is true only on the
     * fewer-keys-while-disconnected path, so the scene id gets recorded for key-scene removal.
     */
    public boolean needRemoveKeyScene;
    /**
     * Key count of the scene being edited. It stays 0 for a new scene, where it is never read.
     */
    public int originalKeyCount;

    @Override
    public SceneEditlPresenter setPresenter() {
        return new SceneEditlPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_scene_create;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.viewBackgroundColor);
        sceneDetail = (SceneDetail) getIntent().getSerializableExtra("data");
        displayCheckBox = findViewById(R.id.cb_display);
        keyPositionList = findViewById(R.id.rv_list);

        nameItem = new SceneCreateItem(findViewById(R.id.ll_scene_name), getString(R.string.flex_scene_name), getString(R.string.flex_scene_name_input));
        descItem = new SceneCreateItem(findViewById(R.id.ll_scene_desc), getString(R.string.flex_scene_describe), getString(R.string.flex_scene_describe_input));
        keyNumItem = new SceneCreateItem(findViewById(R.id.ll_key_num), getString(R.string.flex_number_of_key_), getString(R.string.flex_please_select));

        // Create mode defaults the display box to checked. Edit mode fills every field from
        // sceneDetail and passes its key list to the adapter.
        if (sceneDetail == null) {
            setTitle(R.string.flex_new_scene);
            displayCheckBox.setChecked(true);
        } else {
            setTitle(R.string.flex_modify_scene);
            nameItem.setResult(sceneDetail.getTitle());
            descItem.setResult(sceneDetail.getDescribe());
            keyNumItem.setResult(getString(R.string.flex_how_keys, sceneDetail.getNum()));
            keyPositions = sceneDetail.getDatas();
            displayCheckBox.setChecked(sceneDetail.getPrior() == 1);

            originalKeyCount = sceneDetail.getDatas().size();
        }

        findViewById(R.id.ll_scene_name).setOnClickListener(this);
        findViewById(R.id.ll_scene_desc).setOnClickListener(this);
        findViewById(R.id.ll_key_num).setOnClickListener(this);

        findViewById(R.id.bt_save).setOnClickListener(this);

        keyPositionList.addItemDecoration(new DividerItemDecoration(1, getResources().getDimensionPixelSize(R.dimen.sqdp_1)));

        // A new scene starts with an empty key list, which commitScene rejects until a count is
        // picked.
        if (keyPositions == null) keyPositions = new ArrayList<>();

        keyPositionAdapter = new KeyPositionAdapter(keyPositions);
        keyPositionList.setAdapter(keyPositionAdapter);
        keyPositionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // To rename a key, the dialog title uses the 1-based index, so row 0 shows key 1.
                // The result is written into that KeyPosition and only that row is redrawn.
                final int position = i;
                final KeyPosition keyPosition = keyPositionAdapter.getItem(position);
                InputDialogDelegate.show(SceneCreateActivity.this, getString(R.string.flex_key_position_name, position + 1), keyPosition.getName(), DataComponent.isLanguageEnglish() ? 15 : 5, new DialogCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        keyPosition.setName(result);
                        keyPositionAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        // Labels for counts 3 through 8, so picker index i means i + 3 keys. The list must be
        // filled before initKeyNumPicker passes it to setPicker.
        keyNumOptions = new ArrayList<>();
        for (int i = 3; i <= 8; i++) {
            keyNumOptions.add(getString(R.string.flex_how_keys, i));
        }

        initKeyNumPicker();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_scene_name) {
            final String oldName = nameItem.getResult();
            // The limit passed to the input dialog depends on the language: 15 for English and 5
            // otherwise for names, and 90 and 15 for the description.
            InputDialogDelegate.show(this, getString(R.string.flex_scene_name), oldName, DataComponent.isLanguageEnglish() ? 15 : 5, new DialogCallback<String>() {
                @Override
                public void onResult(String result) {
                    nameItem.setResult(result);
                }
            });
        } else if (v.getId() == R.id.ll_scene_desc) {
            final String oldDesc = descItem.getResult();
            InputDialogDelegate.show(this, getString(R.string.flex_scene_describe), oldDesc, DataComponent.isLanguageEnglish() ? 90 : 15, new DialogCallback<String>() {
                @Override
                public void onResult(String result) {
                    descItem.setResult(result);
                }
            });
        } else if (v.getId() == R.id.ll_key_num) {
            keyNumPicker.show();
        } else if (v.getId() == R.id.bt_save) {
            commitScene();
        }
    }

    /**
     * Checks run in this order: name, description, at least one key, then every key name. The
     * first failure stops the save with a toast.
     */
    public final void commitScene() {
        if (TextUtils.isEmpty(nameItem.getResult())) {
            showToast(com.lorrilin.flexiblescreen.R.string.flex_scene_name_input);
            return;
        }
        if (TextUtils.isEmpty(descItem.getResult())) {
            showToast(com.lorrilin.flexiblescreen.R.string.flex_scene_describe_input);
            return;
        }

        if (keyPositionAdapter.getData().size() == 0) {
            showToast(com.lorrilin.flexiblescreen.R.string.flex_please_select_number);
            return;
        }

        final StringBuilder builder = new StringBuilder();

        for (KeyPosition position : keyPositionAdapter.getData()) {
            if (TextUtils.isEmpty(position.getName())) {
                showToast(com.lorrilin.flexiblescreen.R.string.flex_please_input_key_name);
                return;
            }
            builder.append(position.getName());
            builder.append(",");
        }

        // Each name is followed by a comma, so keys A, B, C build "A,B,C,", and the last character
        // is trimmed to give "A,B,C".
        final int length = builder.length();
        if (length > 0) {
            builder.delete(length - 1, length);
        }

        final String title = nameItem.getResult();
        final String desc = descItem.getResult();

        final int deviceType = FlexScreenManager.getDeviceType();
        // State 1 counts as connected. Only the fewer-keys branch below looks at it.
        final boolean connect = FlexScreenComponent.getPageAction().getBleConnectState(FlexScreenManager.getBleAddress()) == 1;

        // A new scene goes straight to commitSceneNew with the key count, the joined names, the
        // prior flag and the device type.
        if (sceneDetail == null) {
            mPresenter.commitSceneNew(title, desc, keyPositionAdapter.getData().size(), builder.toString(), displayCheckBox.isChecked() ? 1 : 0, deviceType);
        } else {
            final int currentKeys = keyPositionAdapter.getData().size();
            // Edit has three paths. With more keys than before, a scene animation dialog appears,
            // and confirming commits with needRemove true. With fewer keys while disconnected, a
            // notice appears; its confirm commits with needRemove false but sets
            // needRemoveKeyScene so onCommit records the id. Otherwise the edit is committed at
            // once. In both dialog paths the commit happens only from the confirm button; for
            // example, 5 keys edited down to 4 while offline goes through the second dialog.
            if (originalKeyCount < currentKeys) {
                NormalDialog.Builder(this).setTitle(getString(R.string.flex_scene_animation)).setMessage(getString(R.string.flex_scene_animation_setting)).setOnConfirmClickListener(getString(R.string.flex_scene_setting), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        needRemoveKeyScene = false;
                        mPresenter.commitSceneEdit(title, desc, keyPositionAdapter.getData().size(), builder.toString(), sceneDetail.getId(), displayCheckBox.isChecked() ? 1 : 0, deviceType, true);
                    }
                }).build().show();
            } else if (currentKeys < originalKeyCount && !connect) {
                NormalDialog.Builder(this).setTitle("").setMessage(getString(R.string.flex_scene_animation_content)).setOnConfirmClickListener(getString(R.string.flex_screen_known), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        needRemoveKeyScene = true;
                        SceneCreateActivity.this.mPresenter.commitSceneEdit(title, desc, keyPositionAdapter.getData().size(), builder.toString(), sceneDetail.getId(), displayCheckBox.isChecked() ? 1 : 0, deviceType, false);
                    }
                }).build(false).show();
            } else {
                needRemoveKeyScene = false;
                mPresenter.commitSceneEdit(title, desc, keyPositionAdapter.getData().size(), builder.toString(), sceneDetail.getId(), displayCheckBox.isChecked() ? 1 : 0, deviceType, false);
            }
        }
    }

    /**
     * Builds the single-column picker for the key count. Its selection callback converts the index
     * to a count and resizes keyPositions to match.
     */
    public final void initKeyNumPicker() {
        //条件选择器初始化
        keyNumPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final String text = keyNumOptions.get(options1);
                keyNumItem.setResult(text);

                // Index to count: option 0 is 3 keys and option 5 is 8.
                final int count = options1 + 3;
                keyNumItem.setResult(getString(R.string.flex_how_keys, count));
                // The same count leaves the existing key names untouched.
                if (count == keyPositions.size()) return;

                int size = keyPositions.size();
                // Shrinking removes from the end backwards so earlier names survive; for example,
                // going from 6 to 4 removes indexes 5 then 4. Growing appends blank KeyPosition
                // entries and notifies each inserted index.
                if (count < size) {
                    for (int j = size - 1; j >= count; j--) {
                        keyPositionAdapter.remove(keyPositions.get(j));
                    }
                } else {
                    for (int j = size; j < count; j++) {
                        keyPositions.add(new KeyPosition());
                        keyPositionAdapter.notifyItemInserted(j);
                    }
                }
            }
        })
                .setDecorView((QMUIWindowInsetLayout) findViewById(R.id.sc_root))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setTitleText(getString(R.string.flex_please_select_number))
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(Color.parseColor("#3976FF"))
                .setLineSpacingMultiplier(3f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setSelectOptions(0)//设置默认选中项
                .build();

        keyNumPicker.setPicker(keyNumOptions);//条件选择器
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onCommit(boolean success) {
        // This runs before the success check, so a flagged removal is recorded even when the
        // commit failed.
        if (needRemoveKeyScene) {
            SceneManager.recordRemoveKeySceneId(sceneDetail.getId());
        }

        // RESULT_OK is set for success and failure alike.
        setResult(RESULT_OK);
        // On success, continues to screen settings with a SceneData filled from the saved
        // values. On failure, just closes.
        if (success) {
            // The SceneData passed to screen settings takes its name, description and key count
            // from the form. Its id, type, active flag and key list come from sceneDetail, and the
            // mac comes from the current device in DataComponent.
            final IDbSqDevice device = DataComponent.getIDevice().getCurrentDbSqDevice();
            final SceneData sceneData = new SceneData();
            sceneData.setId(sceneDetail.getId());
            sceneData.setType(sceneDetail.getType());
            sceneData.setTitle(nameItem.getResult());
            sceneData.setActive(sceneDetail.getActive());
            sceneData.setDescribe(descItem.getResult());
            sceneData.setNum(keyPositionAdapter.getData().size());
            sceneData.setDatas(sceneDetail.getDatas());
            ScreenSettingActivity.start(this, device.getDeviceMac(), sceneData);
        } else {
            finish();
        }
    }
}
