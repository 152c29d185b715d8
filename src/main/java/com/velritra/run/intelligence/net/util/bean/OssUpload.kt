package com.velritra.run.intelligence.net.util.bean

//oss上传的类
data class OssUpload(var url: String="", var ossId: String = "")
