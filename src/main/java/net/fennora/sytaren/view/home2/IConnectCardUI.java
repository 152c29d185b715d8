package net.fennora.sytaren.view.home2;

public interface IConnectCardUI {
}
