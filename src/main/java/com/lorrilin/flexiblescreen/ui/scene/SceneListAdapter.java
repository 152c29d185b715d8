/*
 * A vertical-list adapter that renders each scene as a label-prefixed title and description, plus
 * a formatted key count.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

public class SceneListAdapter extends BaseQuickAdapter<SceneData, BaseViewHolder> {
    public SceneListAdapter(List<SceneData> list) {
        super(R.layout.flex_layout_scene_item, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SceneData sceneData) {
        // Title and description come from SceneData's language-aware getters, so they follow
        // DataComponent's language flag rather than the context locale.
        baseViewHolder.setText(R.id.tv_name, getContext().getString(R.string.flex_scene_name_label) + sceneData.getTitle());
        baseViewHolder.setText(R.id.tv_desc, getContext().getString(R.string.flex_scene_description_label) + sceneData.getDescribe());
        baseViewHolder.setText(R.id.tv_key, getContext().getString(R.string.flex_number_of_keys_, new Object[]{Integer.valueOf(sceneData.getNum())}));
    }
}
