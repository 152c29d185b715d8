/*
 * Holds the upgrade prompt's version, title, text and forced-update flag, and turns taps on the
 * cancel and update views into events. Each tap first passes a double-click check keyed by its
 * view id, and a tap judged too fast is dropped.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 版本升级弹屏ViewModel
 */
public class VersionUpgradeViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateEvent = new ObservableField<>();
    //是否强制升级
    public final ObservableField<Boolean> isForcedUpdate = new ObservableField<>();
    public final ObservableField<String> versionStr = new ObservableField<>();
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<String> contentStr = new ObservableField<>();


    /**
     * The constructor fills in default text and sets forced update to true; these values stay
     * until a caller sets new ones.
     */
    public VersionUpgradeViewModel() {
        versionStr.set("3.2.0");
        titleStr.set("强烈建议用户更新！");
        contentStr.set("1.解决部分已知bug; \n2.功能优化;");
        isForcedUpdate.set(true);
    }

    public void onClick(View view) {

        // The id is read once; any id other than cancel or update does nothing.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_cancel)) return;
            //取消更新事件
            cancelEvent.set(new Event<>(""));
        } else if (i == R.id.tv_update) {
            // In this branch view.getId() equals R.id.tv_update, so the check is keyed the same
            // way as in the cancel branch.
            if (DoubleClickUtils.isFastDoubleClick(view.getId())) return;
            //更新事件
            updateEvent.set(new Event<>(""));
        }
    }


}
