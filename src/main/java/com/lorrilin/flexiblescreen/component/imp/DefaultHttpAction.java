/*
 * HttpAction with no backing service: both the API object and the token are null.
 */
package com.lorrilin.flexiblescreen.component.imp;

import com.lorrilin.flexiblescreen.http.IFlexApi;

public class DefaultHttpAction implements HttpAction {

    @Override
    public IFlexApi getApi() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

}
