/*
 * Presenter linking NotifyActivity to a VoiceSwitchPresenter model that bindModel creates with
 * this presenter. Its methods each forward one call: load and save requests go to the model, and
 * refresh and result calls go to the view.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.settings.notify.NotifyActivity;

public class NotifyPresenter extends BasePresenter<NotifyActivity, VoiceSwitchPresenter> {
    @Override
    public VoiceSwitchPresenter bindModel() {
        return new VoiceSwitchPresenter(this);
    }

    public void wordLoadData() {
        mModel.loadUserInfo();
    }

    public void notifyVoiceChanged() {
        mView.updateToggleIcons();
    }

    public void saveVoiceSettings(boolean isReceiver) {
        mModel.updateVoiceRemind(isReceiver);
    }

    public void showNotifySettings(int value) {
        mView.onPermissionResult(value);
    }

}
