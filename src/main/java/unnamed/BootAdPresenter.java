/*
 * Connects the boot ad screen to its model: requestAd asks the model to load an ad, and showAd
 * hands the loaded ad to the view to bind.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.ad.boot.BootAd;
import com.cytefen.thinkride.ft.ad.boot.BootAdActivity;

public class BootAdPresenter extends BasePresenter<BootAdActivity, BootAdModel> {

    @Override
    public BootAdModel bindModel() {
        return new BootAdModel(this);
    }

    public void requestAd(){
        mModel.loadBootAd();
    }

    public void showAd(BootAd bootAd){
        mView.bindAd(bootAd);
    }

}
