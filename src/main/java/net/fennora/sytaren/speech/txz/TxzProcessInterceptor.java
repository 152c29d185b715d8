package net.fennora.sytaren.speech.txz;

import net.fennora.sytaren.speech.IProcessInterceptor;

/**
 * Wraps the caller's interceptor of one shown object: remembers whether a page intercepted it.
 */
public class TxzProcessInterceptor implements IProcessInterceptor {
    private final TxzShowingObject mShowingObject;
    private final boolean mTopWakeUp;
    private final IProcessInterceptor mOuter;
    private boolean mIntercepted;

    public TxzProcessInterceptor(TxzShowingObject showingObject, boolean topWakeUp, IProcessInterceptor outer) {
        mShowingObject = showingObject;
        mTopWakeUp = topWakeUp;
        mOuter = outer;
    }

    @Override
    public boolean getInterceptState() {
        return mIntercepted || (mOuter != null && mOuter.getInterceptState());
    }

    @Override
    public void callBackInterceptor(String tts, boolean continueListening, Object result) {
        mIntercepted = true;
        if (mOuter != null) {
            mOuter.callBackInterceptor(tts, continueListening, result);
        }
    }
}
