/*
 * Supplies the flexible screen module with its HTTP API object and token.
 */
package com.lorrilin.flexiblescreen.component.imp;

import com.lorrilin.flexiblescreen.http.IFlexApi;

public interface HttpAction {
    IFlexApi getApi();
    String getToken();
}
