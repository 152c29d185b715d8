/*
 * Callback that receives the start, end and pass-point addresses when input completes. These
 * mirror the fields of InputCompleteEvent.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.info.AddressInput;

import java.util.List;

public interface InputCompleteListener {

    void onInputCompleteListener(AddressInput startPoi, AddressInput endPoi,
                                 List<AddressInput> passPoints);

}
