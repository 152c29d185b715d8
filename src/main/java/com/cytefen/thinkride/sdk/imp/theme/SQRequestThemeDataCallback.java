/*
 * Receives one page of themes with its page number and page total, or an error status code.
 */
package com.cytefen.thinkride.sdk.imp.theme;

import com.cytefen.thinkride.sdk.data.SQTheme;

import java.util.List;

public interface SQRequestThemeDataCallback {
    void onResponse(List<SQTheme> themeList, int pageNo, int pageTotal);
    void onError(int statusCode);
}
