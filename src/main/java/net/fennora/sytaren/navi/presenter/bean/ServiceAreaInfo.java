package net.fennora.sytaren.navi.presenter.bean;

public class ServiceAreaInfo {
}
