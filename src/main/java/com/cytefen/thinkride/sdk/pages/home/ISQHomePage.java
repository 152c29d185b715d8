package com.cytefen.thinkride.sdk.pages.home;

/**
 * 首页，提供首页功能模块
 */
public interface ISQHomePage {
    ISQHomeModule getHomeModule();
}
