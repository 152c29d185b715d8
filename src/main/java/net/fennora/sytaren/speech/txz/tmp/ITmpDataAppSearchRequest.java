/*
 * Carries the name, access URL and package name of an app to search for, as public fields that the
 * getters and setters also expose.
 */
package net.fennora.sytaren.speech.txz.tmp;

/**
 * TXZ-APP : 搜索应用请求
 */
public class ITmpDataAppSearchRequest {

    public ITmpDataAppSearchRequest() {
    }

    /**
     * The argument order is name, URL, package name, which differs from the field order.
     */
    public ITmpDataAppSearchRequest(String appName, String url, String appPackageName) {
        this.appName = appName;
        this.url = url;
        this.appPackageName = appPackageName;
    }

    /**
     * 应用名
     */
    public String appName;
    /**
     * Package name of the app; the no-argument constructor leaves it null.
     */
    public String appPackageName;
    /**
     * 访问地址
     */
    public String url;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getUrl() {
        return url;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
