/*
 * Holds layout dimensions for a display area, assembled through the nested Builder and fixed after
 * build() except for the public Scale factor. Scale is taken from ViewScaleUtils.mirrorCustomScale
 * when the object is created. The getters for padding, width, height, margin and display size
 * multiply by it on every call and truncate toward zero, while the common* values come back
 * unscaled. Changing Scale after building therefore changes every scaled getter's result without
 * rebuilding.
 */
package net.sytaren.baidumap.model;

import net.sytaren.baidumap.utils.ViewScaleUtils;

public class SafeAreaConfig {

    /**
     * A boxed Float copied once per instance from mirrorCustomScale; if it is set to null, every
     * scaled getter throws a NullPointerException when unboxing it.
     */
    public Float Scale = ViewScaleUtils.mirrorCustomScale;

    // 以下 padding 经 Scale 缩放后返回
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    // 以下数值不经缩放直接返回
    private final int commonMarginTop;
    private final int commonMarginStart;
    /**
     * Spelled commonMarginENd here, in the builder method and in the getter, so a rename must
     * change all three.
     */
    private final int commonMarginENd;
    private final int commonMarginBottom;
    private final int commonHudWidth;
    private final int commonHudHeight;
    private final int commonRoadNameMaxWidth;
    private final int commonCrossEnlargeHeight;
    private final int commonServerAreaHeight;

    /**
     * Not final but assigned only in the constructor, and there are no setters, so these are fixed
     * after build() like the final fields.
     */
    private int width;
    private int height;
    private int margin;

    private int disPlayWidth;
    private int disPlayHeight;

    /**
     * Copies every builder field; Scale is not taken from the builder but from its field
     * initializer, which runs before this body.
     */
    private SafeAreaConfig(Builder builder) {
        paddingLeft = builder.paddingLeft;
        paddingTop = builder.paddingTop;
        paddingRight = builder.paddingRight;
        paddingBottom = builder.paddingBottom;
        commonMarginTop = builder.commonMarginTop;
        commonMarginStart = builder.commonMarginStart;
        commonMarginENd = builder.commonMarginENd;
        commonMarginBottom = builder.commonMarginBottom;
        commonHudWidth = builder.commonHudWidth;
        commonHudHeight = builder.commonHudHeight;
        commonRoadNameMaxWidth = builder.commonRoadNameMaxWidth;
        commonCrossEnlargeHeight = builder.commonCrossEnlargeHeight;
        commonServerAreaHeight = builder.commonServerAreaHeight;
        width = builder.width;
        height = builder.height;
        margin = builder.margin;
        disPlayWidth = builder.disPlayWidth;
        disPlayHeight = builder.disPlayHeight;
    }

    @Override
    public String toString() {
        // Prints the raw, unscaled fields plus Scale; height and the two display sizes are left
        // out.
        return "SafeAreaConfig{" +
                "paddingLeft=" + paddingLeft +
                ", paddingTop=" + paddingTop +
                ", paddingRight=" + paddingRight +
                ", paddingBottom=" + paddingBottom +
                ", commonMarginTop=" + commonMarginTop +
                ", commonMarginStart=" + commonMarginStart +
                ", commonMarginENd=" + commonMarginENd +
                ", commonMarginBottom=" + commonMarginBottom +
                ", commonHudWidth=" + commonHudWidth +
                ", commonHudHeight=" + commonHudHeight +
                ", commonRoadNameMaxWidth=" + commonRoadNameMaxWidth +
                ", commonCrossEnlargeHeight=" + commonCrossEnlargeHeight +
                ", commonServerAreaHeight=" + commonServerAreaHeight +
                ", width=" + width +
                ", margin=" + margin +
                ", Scale=" + Scale +
                '}';
    }

    public int getDisPlayWidth() {
        // Multiplies as a float, then casts back and drops the fraction: 1280 at Scale 0.75 gives
        // 960, and 101 at 0.5 gives 50.
        return (int)(disPlayWidth * Scale);
    }

    public int getDisPlayHeight() {
        return (int)(disPlayHeight * Scale);
    }

    public int getWidth() {
        return (int)(width * Scale);
    }

    public int getHeight() {
        return (int)(height * Scale);
    }

    public int getMargin() {
        // margin is one value scaled like the sizes; with Scale 2.0, a margin of 7 becomes 14.
        return (int)(margin * Scale);
    }

    public int getPaddingLeft() {
        // Scaled like the size getters: a paddingLeft of 15 at Scale 1.5 yields 22, because 22.5
        // is truncated.
        return (int)(paddingLeft * Scale);
    }

    public int getPaddingTop() {
        return (int)(paddingTop * Scale);
    }

    public int getPaddingRight() {
        return (int)(paddingRight * Scale);
    }

    public int getPaddingBottom() {
        return (int)(paddingBottom * Scale);
    }

    public int getCommonCrossEnlargeHeight() {
        // Returned as stored with no Scale applied, like the other common* values.
        return commonCrossEnlargeHeight;
    }

    public int getCommonHudHeight() {
        return commonHudHeight;
    }

    public int getCommonHudWidth() {
        return commonHudWidth;
    }

    public int getCommonMarginBottom() {
        return commonMarginBottom;
    }

    public int getCommonMarginENd() {
        return commonMarginENd;
    }

    public int getCommonMarginStart() {
        return commonMarginStart;
    }

    public int getCommonMarginTop() {
        return commonMarginTop;
    }

    public int getCommonRoadNameMaxWidth() {
        return commonRoadNameMaxWidth;
    }

    public int getCommonServerAreaHeight() {
        return commonServerAreaHeight;
    }

    /**
     * Collects values through chained setters; any value left unset stays 0 in the built config,
     * and nothing is validated.
     */
    public static final class Builder {
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;

        private int commonMarginTop;
        private int commonMarginStart;
        private int commonMarginENd;
        private int commonMarginBottom;
        private int commonHudWidth;
        private int commonHudHeight;
        private int commonRoadNameMaxWidth;
        private int commonCrossEnlargeHeight;
        private int commonServerAreaHeight;

        private int width;
        private int height;
        private int margin;

        private int disPlayWidth;
        private int disPlayHeight;

        public Builder() {
        }

        /**
         * Copies the builder's current values into a new config, so later builder calls do not
         * change configs already built, and one builder can produce several configs.
         */
        public SafeAreaConfig build() {
            return new SafeAreaConfig(this);
        }

        public Builder commonCrossEnlargeHeight(int commonCrossEnlargeHeight) {
            this.commonCrossEnlargeHeight = commonCrossEnlargeHeight;
            return this;
        }

        public Builder commonHudHeight(int commonHudHeight) {
            this.commonHudHeight = commonHudHeight;
            return this;
        }

        public Builder commonHudWidth(int commonHudWidth) {
            this.commonHudWidth = commonHudWidth;
            return this;
        }

        public Builder commonMarginBottom(int commonMarginBottom) {
            this.commonMarginBottom = commonMarginBottom;
            return this;
        }

        public Builder commonMarginENd(int commonMarginENd) {
            this.commonMarginENd = commonMarginENd;
            return this;
        }

        public Builder commonMarginStart(int commonMarginStart) {
            this.commonMarginStart = commonMarginStart;
            return this;
        }

        public Builder commonMarginTop(int commonMarginTop) {
            this.commonMarginTop = commonMarginTop;
            return this;
        }

        public Builder commonRoadNameMaxWidth(int commonRoadNameMaxWidth) {
            this.commonRoadNameMaxWidth = commonRoadNameMaxWidth;
            return this;
        }

        public Builder commonServerAreaHeight(int commonServerAreaHeight) {
            this.commonServerAreaHeight = commonServerAreaHeight;
            return this;
        }

        public Builder disPlayHeight(int disPlayHeight) {
            this.disPlayHeight = disPlayHeight;
            return this;
        }

        /**
         * Stores the unscaled display width; getDisPlayWidth applies Scale when it is read.
         */
        public Builder disPlayWidth(int disPlayWidth) {
            this.disPlayWidth = disPlayWidth;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * Stores the margin unscaled; the built config's getMargin applies Scale.
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder paddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * Takes the value before scaling; getPaddingLeft multiplies it by Scale.
         */
        public Builder paddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder paddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder paddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }
}
