/*
 * Gives callers the token string and the IGaodeApi client for requests.
 */
package com.lorrilin.map.gaode.http;

public interface HttpAction {
    String getToken();

    IGaodeApi getApi();
}
