package net.fennora.sytaren.mapengine.inter;

public interface IMapControlAction {
}
