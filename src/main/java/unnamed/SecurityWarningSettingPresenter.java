package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.settings.securitywarning.SecurityWarningSettingActivity;

/**
 * Binds a RemoteRequestModel2. The DataPresenter methods are left to subclasses.
 */
public abstract class SecurityWarningSettingPresenter extends BasePresenter<SecurityWarningSettingActivity, RemoteRequestModel2> implements DataPresenter {

    @Override
    public RemoteRequestModel2 bindModel() {
        return new RemoteRequestModel2();
    }


}
