/*
 * Maps taps on the share dialog's cancel and three share targets to four separate event fields.
 * Each tap passes through a double-click check keyed by its own view id before a new Event is set,
 * so a tap judged too fast changes nothing.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 分享弹窗ViewModel
 */
public class ShareDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> wechatEvent = new ObservableField<>();
    public final ObservableField<Event<String>> momentsEvent = new ObservableField<>();
    public final ObservableField<Event<String>> sinaEvent = new ObservableField<>();

    public void onClick(View view) {
        // Each case sets only its own field, so an observer can tell which target was chosen by
        // which field changed.
        switch (view.getId()) {
            case R.id.iv_cancel:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_cancel)) return;

                // A new Event object is made for each accepted tap because ObservableField only
                // notifies when the reference differs.
                cancelEvent.set(new Event<>(""));

                break;
            case R.id.tv_share_wechat:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_share_wechat)) return;

                wechatEvent.set(new Event<>(""));

                break;
            case R.id.tv_share_wecha_moments:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_share_wecha_moments)) return;

                momentsEvent.set(new Event<>(""));

                break;
            case R.id.tv_share_sina:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_share_sina)) return;

                sinaEvent.set(new Event<>(""));

                break;
            // Any other view id bound to this handler raises no event.
            default:
                break;


        }

    }

}
