package com.lorrilin.tbox.component.imp;

import com.lorrilin.tbox.ft.tbox.http.IGpsApi;
import com.lorrilin.tbox.ft.tbox.http.ITBoxApi;
import com.lorrilin.tbox.ft.tbox.http.pioneer.api.TBoxPioneerApi;

import okhttp3.Headers;

/**
 * 网络接口，由宿主实现
 */
public interface IHttp {

    Headers getHeaders();

    /**
     * 获取基础地址
     */
    String getBaseUrl();

    ITBoxApi getSelfTBoxApi();

    /**
     * 专供经度，纬度查询的接口
     */
    IGpsApi getGpsApi();

    TBoxPioneerApi getTBoxPioneerApi();
}
