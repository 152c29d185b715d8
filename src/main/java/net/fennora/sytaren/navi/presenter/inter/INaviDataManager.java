package net.fennora.sytaren.navi.presenter.inter;

public interface INaviDataManager {
}
