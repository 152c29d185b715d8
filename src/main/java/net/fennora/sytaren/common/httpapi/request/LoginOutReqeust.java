package net.fennora.sytaren.common.httpapi.request;

public class LoginOutReqeust {
}
