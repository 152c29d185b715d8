package net.fennora.sytaren.common.base.mirror;

import android.view.View;

import net.fennora.sytaren.theme.ThemeManager;

/**
 * A layer that follows the car's theme: it draws with the current theme when created and is told
 * of each change while it exists.
 */
public abstract class BaseLayer extends Layer {

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        try {
            ThemeManager.get().addThemeChangeListener(getContext(), this);
            onThemeChanged(ThemeManager.get().getTheme());
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onDestroy() {
        ThemeManager.get().removeThemeChangeListener(this);
        super.onDestroy();
    }
}
