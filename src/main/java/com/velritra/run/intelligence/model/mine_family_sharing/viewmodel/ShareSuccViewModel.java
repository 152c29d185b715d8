/*
 * Holds the state for the share-success screen: a fixed confirmation text, plus a back event fired
 * from either of two back controls. Each back tap is debounced by its own view id.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class ShareSuccViewModel extends BaseViewModel {
    public final ObservableField<String> shareNickName = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public ShareSuccViewModel() {
        shareNickName.set("已邀请成功。");
    }

    /**
     * tv_back and iv_back both set a new back Event, so either one leaves the screen the same way.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_back)) {
                    backEvent.set(new Event<>(""));

                }
                break;
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }
}
