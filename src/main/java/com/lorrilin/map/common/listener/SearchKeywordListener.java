/*
 * Callback that delivers the AddressInput list produced for a search keyword.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.info.AddressInput;

import java.util.List;

public interface SearchKeywordListener {

    void onGetAddressInput(List<AddressInput> addressInputs);

}
