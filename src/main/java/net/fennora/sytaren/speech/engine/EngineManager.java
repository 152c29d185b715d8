package net.fennora.sytaren.speech.engine;

public class EngineManager {
}
