package net.fennora.sytaren.theme;

/**
 * Told when the theme of the screen it draws on changes.
 */
public interface OnThemeChangedListener {

    void onThemeChanged(Theme theme);

    default void onThemeModeChanged(ThemeMode mode) {
    }
}
