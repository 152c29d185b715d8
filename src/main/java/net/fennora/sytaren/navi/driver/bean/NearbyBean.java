/*
 * Describes one nearby-recommendation category by icon resource, display name and search radius in
 * metres. Equality and hashing use the name alone, so beans with the same name but different icons
 * or radii collapse to one entry in sets and maps.
 */
package net.fennora.sytaren.navi.driver.bean;

/**
 * 附近推荐bean
 */

public class NearbyBean {
    /**
     * 资源 icon
     */
    private int iconResId;
    /**
     *  名字
     */
    private String name;
    /**
     * 查询半径
     */
    private int radiusInMeters;

    public NearbyBean(int iconResId, String name, int radiusInMeters, int apiCode) {
        this.iconResId = iconResId;
        this.name = name;
        this.radiusInMeters = radiusInMeters;
    }

    /**
     * Compares only the name; two beans with null names are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NearbyBean bean = (NearbyBean) obj;
        return name != null ? name.equals(bean.name) : bean.name == null;
    }

    /**
     * Matches equals by hashing the name alone, with 0 for a null name.
     */
    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public int getRadiusInMeters() {
        return radiusInMeters;
    }
}
