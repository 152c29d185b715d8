package com.velritra.run.intelligence.net.util.bean

/**
 * APP OSS获取临时签名图片
 */
data class TemporarySignature(
    var signedUrl: String = "",
    var actualSignedRequestHeaders: Map<String, String>,
    var objectKey: String = "",
    var fileName: String = "",
    var fileSuffix: String = ""
)
