/*
 * Declares how the scene-detail screen and its presenter talk to each other: the presenter loads
 * or deletes a scene by id and answers through onSceneDetail or onSceneDelete. Model declares
 * nothing.
 */
package com.lorrilin.flexiblescreen.ui.scene.detail;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;

public class SceneDetailContract {
    public interface View extends IBaseView {
        void onSceneDetail(SceneDetail data);
        void onSceneDelete(int id);
    }

    public interface Presenter extends IBasePresenter {
        void querySceneDetail(int id);
        void delScene(int id);
    }

    public interface Model {

    }
}
