package net.fennora.sytaren.common.home;

public interface IHomeType {
}
