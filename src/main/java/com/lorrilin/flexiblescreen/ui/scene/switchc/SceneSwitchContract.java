/*
 * Groups the model, view and presenter interfaces for switching scenes; only the presenter
 * declares a method, which commits the chosen scene id.
 */
package com.lorrilin.flexiblescreen.ui.scene.switchc;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;

/**
 * 场景切换
 */
public class SceneSwitchContract {

    public interface Model {
    }

    public interface View extends IBaseView {
    }

    public interface Presenter extends IBasePresenter {
        void commitSceneSet(int sceneId);
    }

}
