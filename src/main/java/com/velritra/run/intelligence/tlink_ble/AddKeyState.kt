package com.velritra.run.intelligence.tlink_ble

/**
 * Open base class whose data-class subtypes carry add, delete and check results for keys, each in
 * a plain and a Ble variant, plus the singleton Idel.
 */
open class AddKeyState{
    data class addAddKeyBle(val  status:String,val id:String,val keyIndex:String,val prop:String,val keyCount:String):AddKeyState()
    data class addAddKey(val  status:String,val id:String,val keyIndex:String,val prop:String,val keyCount:String):AddKeyState()
    data class delAddKey(val  status:Boolean): AddKeyState()
    data class delAddKeyBle(val  status:Boolean): AddKeyState()
    data class checkAddKey(val  ids: List<String>): AddKeyState()
    data class checkAddKeyBle(val  ids: List<String>): AddKeyState()
    object Idel:AddKeyState()
}
