package unnamed;

import com.cytefen.thinkride.ft.home.function.imp.SQHomeModule;
import com.cytefen.thinkride.sdk.pages.home.ISQHomeModule;

/**
 * 首页功能区实体类
 */
public class HomeFunctionItem {

    /**
     * 功能对应Activity类对象
     */
    public Class targetClass;
    /**
     * 是否在功能区展示
     */
    public boolean visible;
    /**
     * 功能名称
     */
    public String name;
    /**
     * 是否显示角标
     */
    public boolean showBadge;

    /**
     * 是否可固定
     */
    public boolean pinned;
    /**
     * 功能区域实现类
     */
    public ISQHomeModule homeModule;

    /**
     * SDK options kept on the shared config: more than one device, the custom home, the
     * permission list on first display, and whether the home is embedded in a host page (false
     * when it runs as its own activity).
     */
    public boolean supportMoreDevice = true;
    public boolean supportCustom;
    public boolean firstDisplayPermissionList;
    public boolean embedded = true;
    /**
     * Host options read by the screens: car info and model hidden on the home page, pager height
     * following the current page, and the frame's own handling of the selected device and mobile
     * control. All off unless the host sets them.
     */
    public boolean carInfoHidden;
    public boolean adaptiveHeight;
    public boolean startService;

    public HomeFunctionItem(String name) {
        this.name = name;
    }

    /**
     * Lazily creates a default SQHomeModule once and keeps it. After setHomeModule(null), the next
     * call creates a new default.
     */
    public ISQHomeModule getOrCreateHomeModule() {
        if (this.homeModule == null) {
            this.homeModule = new SQHomeModule();
        }
        return homeModule;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setHomeModule(ISQHomeModule homeModule) {
        this.homeModule = homeModule;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    /**
     * 构建功能区域子项
     */
    public void setSupportMoreDevice(boolean supportMoreDevice) {
        this.supportMoreDevice = supportMoreDevice;
    }

    public boolean isSupportMoreDevice() {
        return supportMoreDevice;
    }

    public void setSupportCustom(boolean supportCustom) {
        this.supportCustom = supportCustom;
    }

    public void setFirstDisplayPermissionList(boolean firstDisplayPermissionList) {
        this.firstDisplayPermissionList = firstDisplayPermissionList;
    }

    public boolean isFirstDisplayPermissionList() {
        return firstDisplayPermissionList;
    }

    public void setEnabled(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public boolean isCarInfoHidden() {
        return carInfoHidden;
    }

    public boolean isAdaptiveHeight() {
        return adaptiveHeight;
    }

    public boolean startService() {
        return startService;
    }

    public static class HomeFunctionItemBuilder {
        /**
         * 功能对应Activity类对象
         */
        public Class targetClass;
        /**
         * 是否在功能区展示
         */
        public boolean visible;
        /**
         * 功能名称
         */
        public String name;
        /**
         * 是否显示角标
         */
        public boolean showBadge;
        /**
         * 是否可固定
         */
        public boolean pinned;

        public HomeFunctionItemBuilder setVisible(boolean visible) {
            this.visible = visible;

            return this;
        }

        public HomeFunctionItemBuilder setPinned(boolean pinned) {
            this.pinned = pinned;

            return this;
        }

        public HomeFunctionItemBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;

            return this;
        }

        /**
         * name and targetClass have no setters and must be assigned as fields before build. The
         * home module is not copied, so a built item starts without one. Each call returns a new
         * item.
         */
        public HomeFunctionItem build() {
            HomeFunctionItem view = new HomeFunctionItem(name);
            view.targetClass = targetClass;
            view.visible = visible;
            view.showBadge = showBadge;
            view.pinned = pinned;

            return view;
        }
    }
}
