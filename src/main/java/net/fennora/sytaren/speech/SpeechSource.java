package net.fennora.sytaren.speech;

/**
 * Why the voice session was started: by the user or for one of the module's questions.
 */
public enum SpeechSource {
    DEFAULT("default"),
    HOME_ADDRESS("homeAddress"),
    COMPANY_ADDRESS("companyAddress"),
    SEARCH_MUSIC("searchMusic"),
    SEARCH_XMLY("searchXmly"),
    SIMPLE_NAVI("simpleNavi"),
    WEIXIN("weixin");

    private final String value;

    SpeechSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static SpeechSource fromValue(String value) {
        for (SpeechSource source : values()) {
            if (source.value.equals(value)) {
                return source;
            }
        }
        return DEFAULT;
    }
}
