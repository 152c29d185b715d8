package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean

import java.io.Serializable

/*门店详情*/
data class StoreSetailBean(
    var storeLatitude: String?,//纬度
    var storeLongitude: String?,//经度
    var phone: String?,//电话
    var storeAddress: String?,//地址
    var juli: String?,//与用户位置距离
    var storeName: String?,
    var storeId: String?
):Serializable
