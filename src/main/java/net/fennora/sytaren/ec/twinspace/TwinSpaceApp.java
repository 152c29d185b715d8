package net.fennora.sytaren.ec.twinspace;

/**
 * One app of the twin space list. type is a bit set of categories (1 music, 2 video, 4 tools,
 * 8 navigation, 16 news, 32 games, 4096 preinstalled); size is in bytes; iconPath is where the
 * icon is read from.
 */
public class TwinSpaceApp {

    private final String appName;
    private final int type;
    private final long size;
    private final String iconPath;
    private final TwinSpaceAppStatus status;

    public TwinSpaceApp(String appName, int type, long size, String iconPath, TwinSpaceAppStatus status) {
        this.appName = appName;
        this.type = type;
        this.size = size;
        this.iconPath = iconPath;
        this.status = status;
    }

    public String getAppName() {
        return appName;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public String getIconPath() {
        return iconPath;
    }

    public TwinSpaceAppStatus getStatus() {
        return status;
    }
}
