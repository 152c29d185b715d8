/*
 * Describes one fixed slot in an app list: a title, a drawable resource, an added flag and a
 * position. Identity, hashing and ordering all use fixPosition alone. Sorted collections therefore
 * order slots by position, and a set keeps one entry per position whatever its title.
 */
package net.fennora.sytaren.thirdapp.entity;

import java.util.Objects;

public class AppListFixEntity implements Comparable<AppListFixEntity> {
    private String tittle;
    private int fixPosition;
    private boolean added;
    private int drawableRes;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppListFixEntity entity = (AppListFixEntity) o;
        // Title, drawable and added flag are ignored, so two slots at position 3 are equal.
        return fixPosition == entity.fixPosition;
    }

    @Override
    public int hashCode() {
        return Objects.hash( fixPosition);
    }

    @Override
    public String toString() {
        return "AppListFixEntity{" +
                "isAdded=" + added +
                ", tittle='" + tittle + '\'' +
                ", fixPosition=" + fixPosition +
                '}';
    }

    @Override
    public int compareTo(AppListFixEntity another) {
        // Sorts by ascending position: comparing 2 with 5 gives -3, so 2 comes first.
        return this.fixPosition - another.fixPosition;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getFixPosition() {
        return fixPosition;
    }

    public String getTittle() {
        return tittle;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setFixPosition(int fixPosition) {
        this.fixPosition = fixPosition;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
