package net.fennora.sytaren.utils;

/**
 * Which hints the permission dialog shows over the mirror.
 */
public class DialogTips {
    private boolean showLandScape;
    private boolean showSafeDrive;
    private boolean showToMirror;
    private boolean showNotificationBar;
    private int showOperateOnPhone;
    private boolean switchFront = true;

    public boolean isShowLandScape() {
        return showLandScape;
    }

    public void setShowLandScape(boolean showLandScape) {
        this.showLandScape = showLandScape;
    }

    public boolean isShowSafeDrive() {
        return showSafeDrive;
    }

    public void setShowSafeDrive(boolean showSafeDrive) {
        this.showSafeDrive = showSafeDrive;
    }

    public boolean isShowToMirror() {
        return showToMirror;
    }

    public void setShowToMirror(boolean showToMirror) {
        this.showToMirror = showToMirror;
    }

    public boolean isShowNotificationBar() {
        return showNotificationBar;
    }

    public void setShowNotificationBar(boolean showNotificationBar) {
        this.showNotificationBar = showNotificationBar;
    }

    /**
     * The permission type (PermissionCheck) the user is asked to grant on the phone; 0 for none.
     */
    public int getShowOperateOnPhone() {
        return showOperateOnPhone;
    }

    public void setShowOperateOnPhone(int showOperateOnPhone) {
        this.showOperateOnPhone = showOperateOnPhone;
    }

    public boolean isSwitchFront() {
        return switchFront;
    }

    public void setSwitchFront(boolean switchFront) {
        this.switchFront = switchFront;
    }
}
