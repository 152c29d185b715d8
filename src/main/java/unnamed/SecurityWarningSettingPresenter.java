package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.settings.securitywarning.SecurityWarningSettingActivity;

/**
 * Binds a AlarmSwitchModel. The DataPresenter methods are left to subclasses.
 */
public abstract class SecurityWarningSettingPresenter extends BasePresenter<SecurityWarningSettingActivity, AlarmSwitchModel> implements DataPresenter {

    @Override
    public AlarmSwitchModel bindModel() {
        return new AlarmSwitchModel();
    }


}
