/*
 * Sealed state with an empty Idel object and five data cases. They carry an Int status with an
 * NfcItemBean list, a Boolean, an NfcFactoryItemBean list, an NfcItemBean list, or an nfcSn
 * string.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.model.nfc.bean.NfcFactoryItemBean
import com.velritra.run.intelligence.model.nfc.bean.NfcItemBean

sealed class NfcState {

    object Idel : NfcState()

    data class getAddStatus(
        val status: Int, val bean: List<NfcItemBean>
    ) : NfcState()

    data class getAddModeStatus(
        val status: Boolean
    ) : NfcState()

    data class getFactoryCard(
        val bean: List<NfcFactoryItemBean>
    ) : NfcState()

    data class getAddCard(
        val bean: List<NfcItemBean>
    ) : NfcState()

    data class getNfcSn(
        val nfcSn: String
    ) : NfcState()
}
