/*
 * Declares a mutable holder for app version check data, with every field a nullable string that
 * defaults to null.
 */
package com.velritra.run.intelligence.model.mine_setting.bean

class CheckAppVersionBean(
    var isCheck: String? = null,
    var downloadUrl: String? = null,
    var isPop: String? = null,
    var id: String? = null,
    var isForce: String? = null,
    var versionName: String? = null,
    var platform: String? = null,
    var versionCode: String? = null,
    var content: String? = null
) {

}
