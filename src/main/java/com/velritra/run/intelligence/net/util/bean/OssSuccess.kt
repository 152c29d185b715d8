/*
 * Holds a stored file's id, names, URL, suffix, service, bucket and object key as strings, each
 * empty by default.
 */
package com.velritra.run.intelligence.net.util.bean

data class OssSuccess(
    var  ossId :String="",
    var  fileName :String="",
    var  url:String="",
    var  originalName:String="",
    var fileSuffix:String="",
    var service  :String="",
    var obsBucket:String="",
    var obsObjectKey:String=""
)
