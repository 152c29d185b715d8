/*
 * Holds two image URLs, a room id and a status as non-null strings, all required by the
 * constructor and reassignable afterward.
 */
package com.velritra.run.intelligence.model.home.bean

class ConfigLiveBean {
    constructor(
        toLiveImgUrl: String,
        onLiveImgUrl: String,
        onLiveRoomId: String,
        status:String){
        this.toLiveImgUrl = toLiveImgUrl
        this.onLiveImgUrl = onLiveImgUrl
        this.onLiveRoomId = onLiveRoomId
        this.status = status
    }
    var status:String
    var toLiveImgUrl:String
    var onLiveImgUrl:String
    var onLiveRoomId:String
}
