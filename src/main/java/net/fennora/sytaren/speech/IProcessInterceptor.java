package net.fennora.sytaren.speech;

/**
 * Told when a page took a recognised sentence itself: with what was said to the user, whether the
 * session goes on, and what the page returns.
 */
public interface IProcessInterceptor {

    boolean getInterceptState();

    void callBackInterceptor(String tts, boolean continueListening, Object result);
}
