/*
 * Forwards a RadioGroup checked-change event to one Listener, adding the integer source id fixed
 * at construction, so a single listener can serve several radio groups and tell which one fired.
 */
package com.velritra.run.intelligence.generated.callback;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final OnCheckedChangeListener.Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(OnCheckedChangeListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
