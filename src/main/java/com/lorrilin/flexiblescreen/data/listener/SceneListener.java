/*
 * Callback interface that hands a list of SceneData objects to its implementer.
 */
package com.lorrilin.flexiblescreen.data.listener;

import com.lorrilin.flexiblescreen.ui.scene.SceneData;

import java.util.List;

public interface SceneListener {

    void onSceneList(List<SceneData> sceneDataList);
}
