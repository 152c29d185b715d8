package com.business.imp;

/**
 * The standard build, with no differences: every feature is supported and wallpapers are
 * horizontal.
 */
public class DefaultDiffBusiness implements IDiffBusiness {

    @Override
    public boolean supportEcologyConfig() {
        return true;
    }

    @Override
    public boolean supportGlobalSettings() {
        return true;
    }

    @Override
    public boolean supportPopupAd() {
        return true;
    }

    @Override
    public boolean supportUserSet() {
        return true;
    }

    @Override
    public boolean supportShortcut() {
        return true;
    }

    @Override
    public boolean supportSocialAuth() {
        return true;
    }

    @Override
    public boolean supportCarProductBinding() {
        return true;
    }

    @Override
    public boolean supportVoiceRemind() {
        return true;
    }

    @Override
    public boolean supportBasicMode() {
        return true;
    }

    @Override
    public boolean supportTheme() {
        return true;
    }

    @Override
    public boolean supportWechatWarning() {
        return true;
    }

    @Override
    public boolean isWallpaperVertical() {
        return false;
    }
}
