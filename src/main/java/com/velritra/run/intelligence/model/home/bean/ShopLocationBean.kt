/*
 * Describes a location as optional coordinates plus address, province, city and area text, each
 * defaulting to null.
 */
package com.velritra.run.intelligence.model.home.bean

class ShopLocationBean (
    var latitude:Double ?= null,
    var longitude:Double ?= null,
    var address:String ?= null,
    var province:String ?= null,
    var city:String ?= null,
    var area:String ?= null
)
