/*
 * Settings screen presenter with an empty model and no logic of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.settings.SettingsActivity;

/**
 * 设置页逻辑处理类
 */
public class SettingsPresenter extends BasePresenter<SettingsActivity, EmptyBaseModel> {

    @Override
    public EmptyBaseModel bindModel() {
        return new EmptyBaseModel();
    }

}
