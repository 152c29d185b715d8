package net.fennora.sytaren.common.debug;

/**
 * A server environment with the address of its web pages.
 */
public class Environment {

    private final EnvironmentType type;
    private final String urlPage;

    public Environment(EnvironmentType type, String urlPage) {
        this.type = type;
        this.urlPage = urlPage;
    }

    public EnvironmentType getType() {
        return type;
    }

    public String getUrlPage() {
        return urlPage;
    }
}
