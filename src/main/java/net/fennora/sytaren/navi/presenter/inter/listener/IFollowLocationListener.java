package net.fennora.sytaren.navi.presenter.inter.listener;

public interface IFollowLocationListener {
}
