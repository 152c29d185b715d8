package net.fennora.sytaren.common.base.mirror;

/**
 * A layer of the voice assistant, shown over the page the user was on; the manager's
 * getTopExcludeSpeech looks past it.
 */
public abstract class SpeechBaseLayer extends BaseLayer {
}
