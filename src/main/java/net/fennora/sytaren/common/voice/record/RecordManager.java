package net.fennora.sytaren.common.voice.record;

public class RecordManager {
}
