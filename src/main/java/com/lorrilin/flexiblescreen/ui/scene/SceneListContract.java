/*
 * Groups the scene-list MVP interfaces: an empty model, a presenter that queries scenes with an
 * int argument, and a view that receives the list.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;

import java.util.List;

public class SceneListContract {

    public interface Model {
    }

    public interface Presenter extends IBasePresenter {
        void querySceneList(int i);
    }

    public interface View extends IBaseView {
        void onSceneList(List<SceneData> list);
    }
}
