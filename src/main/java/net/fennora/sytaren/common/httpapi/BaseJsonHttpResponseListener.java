package net.fennora.sytaren.common.httpapi;

public interface BaseJsonHttpResponseListener {
}
