/*
 * One saved search entry: a boxed id (null until assigned), the searched title and a primitive
 * saveTime that defaults to 0 when the no-argument constructor is used.
 */
package com.lorrilin.data.entity;

/**
 * 搜索历史记录
 */

public class SearchHistory {
    private Long id;
    private String title;
    /**
     * A primitive, so an entry whose save time was never set reads 0 rather than null.
     */
    private long saveTime;

    public SearchHistory(Long id, String title, long saveTime) {
        this.id = id;
        this.title = title;
        this.saveTime = saveTime;
    }

    public SearchHistory() {
    }

    @Override
    public String toString() {
        return "SearchHistory{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", saveTime=" + saveTime +
                '}';
    }

    public Long getId() {
        return id;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
