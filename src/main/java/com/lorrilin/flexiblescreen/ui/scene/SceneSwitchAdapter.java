/*
 * Binds each SceneData row on the scene switch screen: the title, a check mark on the row whose
 * scene equals the selected one, and a warning on unusable rows. The activity drives it through
 * setScene and setScreenSceneList.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

public class SceneSwitchAdapter extends BaseQuickAdapter<SceneData, BaseViewHolder> {

    public int scene;
    public List<Integer> screenSceneList;

    public SceneSwitchAdapter(List<SceneData> datas, List<Integer> sceneList) {
        super(R.layout.flex_adapter_scene_item, datas);

        this.screenSceneList = sceneList;

        LogWrapper.e("SceneSwitchAdapter", "场景列表----->>> " + screenSceneList);
    }

    /**
     * Default scenes are always usable. Other scenes need their number in screenSceneList, and a
     * null list makes them unusable.
     */
    public final boolean isSceneAvailable(SceneData data) {
        if (data.isDefault()) return true;
        if (screenSceneList == null) return false;

        for (Integer sceneId : screenSceneList) {
            if (sceneId == data.getScene()) return true;
        }
        return false;
    }

    /**
     * Both setters rebind every row, because one change can move the check mark or the warnings
     * anywhere in the list.
     */
    public void setScene(int scene) {
        this.scene = scene;
        this.notifyDataSetChanged();
    }

    public void setScreenSceneList(List<Integer> screenSceneList) {
        this.screenSceneList = screenSceneList;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SceneData item) {
        helper.setText(R.id.tv_title, item.getTitle());

        LogWrapper.e("SceneSwitchAdapter", "scene----->>> " + scene + " - " + item);
        final boolean checked = item.getScene() == scene;
        helper.setVisible(R.id.iv_mark, checked);

        // The warning shows when the scene has no resource or fails isSceneAvailable, which
        // matches the activity's click rule.
        if (item.hasResource() && isSceneAvailable(item)) {
            helper.setVisible(R.id.tv_warning, false);
        } else {
            helper.setVisible(R.id.tv_warning, true);
        }
    }

    public int getScene() {
        return scene;
    }

    public List<Integer> getScreenSceneList() {
        return screenSceneList;
    }
}
