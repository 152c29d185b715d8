package net.fennora.sytaren.navi.presenter.model;

public class NaviDataManagerModel {
}
