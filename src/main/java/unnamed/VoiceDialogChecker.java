/*
 * Answers whether the voice dialog should show: always yes while the controller is not resumed,
 * otherwise only when its voice tip lies off-screen.
 */
package unnamed;

import com.lorrilin.flexiblescreen.component.imp.CheckShowVoiceDialogImp;

public class VoiceDialogChecker implements CheckShowVoiceDialogImp {
    private final HomeFlexScreenController presenter;

    public VoiceDialogChecker(HomeFlexScreenController presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isShowVoiceDialog() {
        if (!presenter.resumed) {
            return true;
        }
        return presenter.isVoiceTipOutOfRange();
    }
}
