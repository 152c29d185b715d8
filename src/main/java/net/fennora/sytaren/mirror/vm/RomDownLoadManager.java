package net.fennora.sytaren.mirror.vm;

public class RomDownLoadManager {
}
