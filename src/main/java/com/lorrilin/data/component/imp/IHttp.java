/*
 * Gives the data layer its HTTP setup through DataComponent: shared OkHttp headers, a base URL and
 * typed API instances.
 */
package com.lorrilin.data.component.imp;

import okhttp3.Headers;

public interface IHttp {

    Headers getHeaders();

    /**
     * 获取基础地址
     */
    String getBaseUrl();

    /**
     * 专供经度，纬度查询的接口
     */
    <Api> Api getGpsApi(Class<Api> tClass);

    /**
     * 获取对应的实体类
     */
    <Api> Api getApi(Class<Api> tClass);

}
