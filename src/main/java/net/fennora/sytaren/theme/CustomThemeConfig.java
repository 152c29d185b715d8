/*
 * Holds where theme resource packages live: a directory, a file name for the dark package, a file
 * name for the light package, and which of the two is the default. Instances come from one of two
 * places. The EcThemeConfig constructor copies the values field by field. The nested Builder
 * checks that the default side has a file name before filling a new object. After that, the values
 * are only read back through the getters.
 */
package net.fennora.sytaren.theme;

import android.text.TextUtils;

import net.fennora.sytaren.config.local.EcThemeConfig;

@Deprecated
public class CustomThemeConfig {

    private String assetsDir;
    private String darkAssetsFileName;
    private String lightAssetsFileName;
    private boolean defaultThemeDark;

    public CustomThemeConfig() {
    }

    /**
     * Copies the four values from the config's getters with no checks, so unlike build() it
     * accepts a missing file name for the default side.
     */
    public CustomThemeConfig(EcThemeConfig config) {
        this.assetsDir = config.getAssetsDir();
        this.darkAssetsFileName = config.getDarkAssetsFileName();
        this.lightAssetsFileName = config.getLightAssetsFileName();
        this.defaultThemeDark = config.getDefaultThemeDark();
    }

    public static class Builder {

        private String assetsDir;
        private String darkAssetsFileName;
        private String lightAssetsFileName;
        /**
         * Starts true, so a builder that never calls setDefaultThemeDark must have a dark file
         * name at build().
         */
        private boolean defaultThemeDark = true;

        public Builder() {
        }

        public Builder setAssetsDirType(String dirType) {
            // Prefixes the given type, e.g. "night" gives "theme_night". setAssetsDir replaces the
            // whole value instead, and whichever is called last wins.
            this.assetsDir = "theme_" + dirType;
            return this;
        }

        public Builder setAssetsDir(String theme_dir) {
            this.assetsDir = theme_dir;
            return this;
        }

        /**
         * The no-argument form fills in the fixed name theme_dark.apk, while the overload takes
         * any string, including an empty one.
         */
        public Builder setDarkAssetsFileName() {
            this.darkAssetsFileName = "theme_dark.apk";
            return this;
        }

        public Builder setDarkAssetsFileName(String fileName) {
            this.darkAssetsFileName = fileName;
            return this;
        }

        public Builder setDefaultThemeDark(boolean defaultThemeDark) {
            this.defaultThemeDark = defaultThemeDark;
            return this;
        }

        public Builder setLightAssetsFileName() {
            this.lightAssetsFileName = "theme_light.apk";
            return this;
        }

        public Builder setLightAssetsFileName(String fileName) {
            this.lightAssetsFileName = fileName;
            return this;
        }

        public CustomThemeConfig build() {
            // Only the default side's file is required. With defaultThemeDark true, a null or
            // empty darkAssetsFileName throws, while lightAssetsFileName may stay unset.
            // TextUtils.isEmpty treats both null and "" as missing.
            if (defaultThemeDark && TextUtils.isEmpty(darkAssetsFileName)) {
                throw new RuntimeException("darkAssetsFileName must not null");
            }
            if (!defaultThemeDark && TextUtils.isEmpty(lightAssetsFileName)) {
                throw new RuntimeException("lightAssetsFileName must not null");
            }
            // Values are copied onto a fresh instance, so the builder can be changed and reused
            // without touching configs it already built.
            CustomThemeConfig config = new CustomThemeConfig();
            config.assetsDir = assetsDir;
            config.darkAssetsFileName = darkAssetsFileName;
            config.lightAssetsFileName = lightAssetsFileName;
            config.defaultThemeDark = defaultThemeDark;
            return config;
        }


    }

    public String getAssetsDir() {
        return assetsDir;
    }

    public String getDarkAssetsFileName() {
        return darkAssetsFileName;
    }

    public String getLightAssetsFileName() {
        return lightAssetsFileName;
    }

    public boolean isDefaultThemeDark() {
        return defaultThemeDark;
    }

}
