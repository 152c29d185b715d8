/*
 * Wraps one card of an app list: a type code from the constants below, an int resource and a
 * payload of any type. Equality and hashing cover all three fields, so two cards match only when
 * type, resource and payload all match.
 */
package net.fennora.sytaren.thirdapp.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class AppListNewEntity<T> {
    public static final int TYPE_FIX = 0;
    public static final int TYPE_ADDED_APP = 1;
    public static final int TYPE_LANDSCAPE = 2;
    public static final int TYPE_TITTLE = 3;
    public static final int TYPE_UNFIX=4;
    public static final int TYPE_LOCAL_APP=5;
    public static final int TYPE_TITTLE_DESC=6;

    /**
     * Retained only in source, so nothing of it reaches the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardType{}

    private int type;
    private int res;
    private T t;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppListNewEntity<?> entity = (AppListNewEntity<?>) o;
        // The payload is compared with Objects.equals, so two null payloads match; otherwise the
        // payload's own equals decides.
        return res == entity.res &&
                type == entity.type &&
                Objects.equals(t, entity.t);
    }

    @Override
    public int hashCode() {
        return Objects.hash(res, t, type);
    }

    public int getRes() {
        return res;
    }

    public T getT() {
        return t;
    }

    public int getType() {
        return type;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void setType(int type) {
        this.type = type;
    }
}
