/*
 * Bundles a page URL, a title and a full-screen flag; the constructor overwrites each property
 * default.
 */
package com.velritra.run.intelligence.model.home.bean

class OpenWebBean {
    constructor(pageUrl: String, title: String,fullScreen: Boolean){
        this.pageUrl = pageUrl
        this.title = title
        this.fullScreen = fullScreen
    }
    var pageUrl = ""
    var title = ""
    var fullScreen = false
}
