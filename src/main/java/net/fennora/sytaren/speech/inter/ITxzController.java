package net.fennora.sytaren.speech.inter;

import net.fennora.sytaren.speech.IProcessInterceptor;

/**
 * A page that takes the speech engine's commands itself.
 */
public interface ITxzController {
    boolean mvwSuccess(String text, IProcessInterceptor interceptor);
}
