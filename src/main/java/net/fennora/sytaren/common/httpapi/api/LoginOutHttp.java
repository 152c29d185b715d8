package net.fennora.sytaren.common.httpapi.api;

public class LoginOutHttp {
}
