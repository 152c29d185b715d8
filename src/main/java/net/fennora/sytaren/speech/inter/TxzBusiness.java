package net.fennora.sytaren.speech.inter;

import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.txz.TxzShowingObject;

/**
 * A business of the TXZ engine: the domains it takes and what it does with their answers and with
 * wake-up words.
 */
public abstract class TxzBusiness {

    public abstract String[] getBizTypes();

    public abstract String getStatFriendlyName();

    public abstract void doShowing(TxzShowingObject showingObject);

    public abstract boolean mvwSuccess(String text, IProcessInterceptor listener);
}
