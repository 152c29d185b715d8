/*
 * Holds one page of evaluation rows plus the overall row count.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean

data class PageStoreEvaluateInfoBean(
    var rows : List<Row> = emptyList(),
    var total: Int = 0
)
