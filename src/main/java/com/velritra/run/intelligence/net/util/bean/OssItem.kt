/*
 * Holds a file's suffix, name and object key as strings, empty by default.
 */
package com.velritra.run.intelligence.net.util.bean

data class OssItem(var  fileSuffix:String="",
                   var fileName:String="",
                   var objectKey:String=""

                    )
