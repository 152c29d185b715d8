package net.fennora.sytaren.thirdapp.inter;

public interface InstallPackageAction {

    default void onAppInstall(String appName, String packName) {
    }

    default void onAppUninstall(String appName, String packName) {
    }
}
