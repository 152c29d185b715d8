package net.fennora.sytaren.speech;

public interface IProcessInterceptor {
}
