/*
 * Carries one default wallpaper key, set through the nested Builder and read back with
 * getDefaultWallpaperKey. build() copies the key without any check, so an untouched builder yields
 * a config whose key is null.
 */
package net.fennora.sytaren.theme;

/**
 * 壁纸自定义配置
 */
public class CustomWallpaperConfig {
    private String defaultWallpaperKey;

    public static class Builder {
        private String defaultWallpaperKey;

        public Builder() {
        }

        /**
         * 设置默认壁纸
         *
         * @param key 默认壁纸key
         */
        public Builder setDefaultWallpaperKey(String key) {
            this.defaultWallpaperKey = key;
            return this;
        }

        public CustomWallpaperConfig build() {
            CustomWallpaperConfig config = new CustomWallpaperConfig();
            config.defaultWallpaperKey = defaultWallpaperKey;
            return config;
        }
    }

    public String getDefaultWallpaperKey() {
        return defaultWallpaperKey;
    }
}
