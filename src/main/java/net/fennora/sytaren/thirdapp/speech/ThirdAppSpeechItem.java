package net.fennora.sytaren.thirdapp.speech;

/**
 * An app that speech can open, named by its package.
 */
public class ThirdAppSpeechItem {
    private final String packageName;

    public ThirdAppSpeechItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
