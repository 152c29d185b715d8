/*
 * Plain holder for one help step: rank, title, content and image values, all strings set in the
 * constructor and exposed through getters and setters. BindHelpAdapter binds one bean to each row.
 */
package com.velritra.run.intelligence.model.bind_car.bean;

public class BindHelpBean {
    private String rank;
    private String rankTitle;
    private String rankContent;
    private String rankImage;

    /**
     * All four values are stored as given, and nulls are kept unchanged.
     */
    public BindHelpBean(String rank, String rankTitle, String rankContent, String rankImage) {
        this.rank = rank;
        this.rankTitle = rankTitle;
        this.rankContent = rankContent;
        this.rankImage = rankImage;
    }

    public String getRank() {
        return rank;
    }

    public String getRankContent() {
        return rankContent;
    }

    public String getRankImage() {
        return rankImage;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankContent(String rankContent) {
        this.rankContent = rankContent;
    }

    public void setRankImage(String rankImage) {
        this.rankImage = rankImage;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }
}
