package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean;

/**
 * 城市列表右侧的字母索引
 */
public class LetterBean {
    private String letter;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
