package net.fennora.sytaren.speech.engine;

public interface IEngineASR {
}
