package net.fennora.sytaren.system.utils;

public class GlobTool {
}
