/*
 * Holds an object together with the name it is paired with; the constructor takes the name first.
 */
package com.renlatec.webview.bean;

public class JavascriptInterfaceBean {
    public Object JavascriptInterface;//作用域
    public String  jsName;//作用域名

    public JavascriptInterfaceBean(String jsName, Object JavascriptInterface) {
        this.JavascriptInterface = JavascriptInterface;
        this.jsName = jsName;
    }
}
