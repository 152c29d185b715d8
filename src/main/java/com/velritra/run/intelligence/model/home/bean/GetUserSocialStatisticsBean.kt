/*
 * Groups six nullable string fields for a user's follow, fan and trend figures, each set only
 * through the single constructor.
 */
package com.velritra.run.intelligence.model.home.bean

class GetUserSocialStatisticsBean {
    /**
     * Counts are stored as strings, so callers must parse them and handle null.
     */
    var id:String?
    var userId:String?
    var followUserNum:String?
    var fansUserNum:String?
    var followStatus:String?
    var trendNum:String?
    constructor(id:String?, userId:String?,followUserNum:String?,fansUserNum:String?,followStatus:String?,trendNum:String?){
        this.id = id
        this.userId = userId
        this.followUserNum = followUserNum
        this.fansUserNum = fansUserNum
        this.followStatus = followStatus
        this.trendNum = trendNum
    }
}
