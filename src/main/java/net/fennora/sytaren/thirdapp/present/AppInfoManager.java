package net.fennora.sytaren.thirdapp.present;

public class AppInfoManager {
}
