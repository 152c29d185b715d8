/*
 * Holds one styled character for the flexible screen, with its colour, font size, bold and
 * selected state. The five-argument constructor trims the text to at most one character. clone
 * rebuilds the object through that constructor, so the copy gets the same treatment.
 */
package com.lorrilin.flexiblescreen.entity;

/**
 * 自定义字符串实体类
 */
public class FlexChar implements Cloneable {

    public CharSequence text;

    /**
     *  颜色，一般可以传递{@link android.graphics.Color}里的一个值
     */
    public int color;
    public int fontSize;
    public boolean selected;

    /**
     * 加粗
     */
    public boolean bold;

    /**
     * Note the argument order differs from the full constructor: colour, size, text here versus
     * colour, text, size there. Bold and selected both start false.
     */
    public FlexChar(int color, int fontSize, CharSequence text) {
        this(color, text, fontSize, false, false);
    }

    @Override
    public String toString() {
        return "FlexChar{" +
                "color=" + color +
                ", text=" + text +
                ", isSelected=" + selected +
                '}';
    }

    public FlexChar(int color, CharSequence text, int fontSize, boolean bold, boolean selected) {
        this.color = color;
        this.text = text;
        // Keeps only the first character. For example, "AB" becomes "A", while empty text stays
        // empty. Null text throws a NullPointerException at the length() call.
        if (text.length() > 1) {
            this.text = text.subSequence(0, 1);
        }
        this.fontSize = fontSize;
        this.bold = bold;
        this.selected = selected;
    }

    @Override
    public FlexChar clone() {
        // Passes the already-trimmed text back through the constructor, so the copy holds the same
        // single character.
        return new FlexChar(color, text, fontSize, bold, selected);
    }

    public int getColor() {
        return color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Unlike the constructor, this setter stores the text as given without trimming it to one
     * character.
     */
    public void setText(CharSequence text) {
        this.text = text;
    }
}
