/*
 * Pairs an optional protocol version number with optional content text, both null when omitted.
 */
package com.velritra.run.intelligence.model.home.bean

class ProtocolVersionBean (
    var protocolVersion:Number? = null,
    var protocolContent:String? = null
)
