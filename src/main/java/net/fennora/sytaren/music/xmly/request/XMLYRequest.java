package net.fennora.sytaren.music.xmly.request;

/**
 * A request to the album and radio server: the path of its call and the scheme it goes over;
 * its fields are the call's parameters.
 */
public abstract class XMLYRequest {

    public abstract String file();

    protected String protocol() {
        return "http";
    }
}
