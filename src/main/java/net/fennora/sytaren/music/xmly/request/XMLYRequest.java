package net.fennora.sytaren.music.xmly.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A request to the album and radio server: the path of its call and the scheme it goes over;
 * its fields are the call's parameters.
 */
public abstract class XMLYRequest {

    public abstract String file();

    protected String protocol() {
        return "http";
    }

    /**
     * The call's address on the host, its fields as the query.
     */
    public HttpUrl url(String host) {
        HttpUrl.Builder builder = HttpUrl.get(protocol() + "://" + host + "/" + file()).newBuilder();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            builder.addQueryParameter(field.getKey(), field.getValue().getAsString());
        }
        return builder.build();
    }
}
