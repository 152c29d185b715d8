/*
 * Mutable holder for one settings row: an icon resource id, a title, a subtitle, an accessory type
 * code and a Runnable. All fields are read and replaced through plain getters and setters, with no
 * checks.
 */
package com.pelnorex.thinkride.bean;

public class ItemSetting {
    /**
     * 图标
     */
    private int iconId;
    /**
     * 标题
     */
    private String title;
    /**
     * 副标题
     */
    private String subtitle;
    /**
     * 附加图标形状
     */
    private int accessoryType;

    /**
     * 任务
     */
    private Runnable task;

    /**
     * All five values are stored as given, with no null or range checks, so the title, subtitle or
     * task may be null if a caller passes null.
     */
    public ItemSetting(int iconId, String title, String subtitle, int accessoryType, Runnable task) {
        this.iconId = iconId;
        this.title = title;
        this.subtitle = subtitle;
        this.accessoryType = accessoryType;
        this.task = task;
    }

    public int getAccessoryType() {
        return accessoryType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The task is only stored and returned here; running it is left to whoever reads it.
     */
    public Runnable getTask() {
        return task;
    }

    public String getTitle() {
        return title;
    }

    public void setAccessoryType(int accessoryType) {
        this.accessoryType = accessoryType;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
