/*
 * Holds a search suggestion with coordinates, name and description, built through the nested
 * Builder; unlike SafeAreaConfig, its fields are public and stay mutable after build().
 */
package net.sytaren.baidumap.model;

public class SuggestionNode {

    // 纬度
    public double latitude;
    // 经度
    public double longitude;

    // 名称
    public String name;
    // 描述
    public String description;

    @Override
    public String toString() {
        // Includes every field; a null string prints as null inside the quotes.
        return "SuggestionNode{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Copies the builder's values; unset coordinates stay 0.0 and unset strings stay null.
     */
    private SuggestionNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
        description = builder.description;
    }

    /**
     * Each setter returns the same builder for chaining, and build() checks nothing and can be
     * called again to get an independent node.
     */
    public static final class Builder {

        private double latitude;
        private double longitude;

        private String name;

        private String description;

        public Builder() {
        }

        public SuggestionNode build() {
            return new SuggestionNode(this);
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}
