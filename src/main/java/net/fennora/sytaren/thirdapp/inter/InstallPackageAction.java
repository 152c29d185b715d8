package net.fennora.sytaren.thirdapp.inter;

public interface InstallPackageAction {

    void onAppInstall(String appName, String packName);

    void onAppUninstall(String appName, String packName);
}
