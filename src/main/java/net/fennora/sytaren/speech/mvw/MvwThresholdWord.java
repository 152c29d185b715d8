/*
 * Pairs a word with a threshold level that defaults to 1000. equals and hashCode look only at the
 * word, so sets and maps treat the same word with different thresholds as a single entry.
 * isExtraEquals also compares the threshold, so it can tell whether a stored entry's level has
 * changed.
 */
package net.fennora.sytaren.speech.mvw;

import java.util.Objects;

public class MvwThresholdWord {
    private String word;
    private int thresholdLevel = 1000;

    public MvwThresholdWord(String word) {
        this.word = word;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MvwThresholdWord that = (MvwThresholdWord) o;

        return Objects.equals(word, that.word);
    }

    @Override
    public int hashCode() {
        return Objects.hash(word);
    }

    public boolean isExtraEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MvwThresholdWord that = (MvwThresholdWord) o;

        // True only when both the word and the level match. For example, the same word at 1000 and
        // at 800 is equal under equals but not under this method.
        return word.equals(that.word) && thresholdLevel == that.thresholdLevel;
    }

    @Override
    public String toString() {
        return "MvwFunctionWord{" +
                "word='" + word + '\'' +
                ", thresholdLevel=" + thresholdLevel +
                '}';
    }

    public int getThresholdLevel() {
        return thresholdLevel;
    }

    public String getWord() {
        return word;
    }

    public void setThresholdLevel(int thresholdLevel) {
        this.thresholdLevel = thresholdLevel;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
