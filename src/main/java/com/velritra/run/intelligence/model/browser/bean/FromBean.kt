/*
 * Data class carrying one mutable type string; equals, hashCode and copy are generated from that
 * one property.
 */
package com.velritra.run.intelligence.model.browser.bean

data class FromBean(
    var type: String = ""
)
