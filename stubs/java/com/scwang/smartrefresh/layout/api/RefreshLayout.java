/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served): the
 * 1.x name of the served 2.x layout interface (io.github.scwang90), whose calls it hands on.
 */
package com.scwang.smartrefresh.layout.api;

import java.lang.reflect.Proxy;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    /**
     * The 1.x view of a 2.x layout: the layout itself when it is one, else a proxy that hands each
     * call on to it.
     */
    static RefreshLayout of(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        return (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[]{RefreshLayout.class}, (proxy, method, args) -> method.invoke(layout, args));
    }
}
