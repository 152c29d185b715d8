package net.fennora.sytaren.speech.mvw;

import java.util.List;
import net.fennora.sytaren.speech.IProcessInterceptor;

public interface MVWListener {

    List<String> getMvwWords();

    String getStatFriendlyName();

    boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor);
}
