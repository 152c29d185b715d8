/*
 * Declares the calls between the scene edit screen and its presenter: two commit requests in one
 * direction, and the onCommit result coming back.
 */
package com.lorrilin.flexiblescreen.ui.scene.create;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;

public class SceneEditContract {
    public interface Presenter extends IBasePresenter {
        void commitSceneNew(String title, String describe, int keyNumber, String content, int prior, int deviceType);

        /**
         * SceneCreateActivity passes needRemove as true only on its more-keys dialog path.
         */
        void commitSceneEdit(String title, String describe, int keyNumber, String content, int id, int prior, int deviceType, boolean needRemove);
    }

    public interface View extends IBaseView {
        void onCommit(boolean success);
    }

    public interface Model {

    }
}
