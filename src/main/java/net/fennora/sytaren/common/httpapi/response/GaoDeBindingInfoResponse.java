package net.fennora.sytaren.common.httpapi.response;

public class GaoDeBindingInfoResponse {
}
