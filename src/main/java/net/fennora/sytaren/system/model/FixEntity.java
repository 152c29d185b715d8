/*
 * Pairs a display title with a home type and an optional drawable resource id. Identity rests only
 * on the home type: equals and hashCode ignore the title and drawable.
 */
package net.fennora.sytaren.system.model;

import java.util.Objects;

import net.fennora.sytaren.common.home.IHomeType;

public class FixEntity {

    private String tittle;
    private IHomeType homeType;
    private int  drawableRes;

    /**
     * drawableRes stays 0 until setDrawableRes is called.
     */
    public FixEntity(String tittle, IHomeType homeType) {
        this.tittle = tittle;
        this.homeType = homeType;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getTittle() {
        return tittle;
    }




    /**
     * Compares homeType with ==, which is reference identity. Two entries titled "A" and "B" with
     * the same homeType are equal, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FixEntity entity = (FixEntity) o;
        return homeType == entity.homeType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(homeType);
    }

    @Override
    public String toString() {
        return "FixEntity{" +
                "homeType=" + homeType +
                '}';
    }
}
