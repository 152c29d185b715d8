/*
 * Stand-in for Qiyu Unicorn's ConsultSource (com.qiyukf.unicorn:unicorn, not served): where a
 * customer-service chat was opened from: a page address, its title and the app's own note.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUrl;
    public final String sourceTitle;
    public final String custom;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
