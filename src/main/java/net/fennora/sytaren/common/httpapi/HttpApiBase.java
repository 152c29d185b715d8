package net.fennora.sytaren.common.httpapi;

public class HttpApiBase {
}
