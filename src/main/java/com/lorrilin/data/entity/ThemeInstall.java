/*
 * A row that records install progress for one theme. It holds a boxed id, the theme number, a tuc
 * string and the installed status code. The no-argument constructor leaves installed at 0, the
 * value the field comment gives for not installed.
 */
package com.lorrilin.data.entity;

public class ThemeInstall {
    private Long id;
    private int themeId;
    private String tuc;
    /**
     * 0 表示没安装
     * 1 安装中
     * 2 安装完成
     * 3 安装失败
     * 4 第一次安装
     */
    private int installed;

    public ThemeInstall() {
    }

    public ThemeInstall(Long id, int themeId, String tuc, int installed) {
        this.id = id;
        this.themeId = themeId;
        this.tuc = tuc;
        this.installed = installed;
    }

    @Override
    public String toString() {
        return "ThemeInstall{" +
                "id=" + id +
                ", themeId=" + themeId +
                ", tuc='" + tuc + '\'' +
                ", installed=" + installed +
                '}';
    }

    public Long getId() {
        return id;
    }

    public int getInstalled() {
        return installed;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTuc() {
        return tuc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores any int without checking it against the five documented codes, 0 to 4.
     */
    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }

}
