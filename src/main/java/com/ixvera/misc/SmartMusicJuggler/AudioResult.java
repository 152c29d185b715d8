/*
 * Wraps the CommonResult of an audio operation; isSuccess is true only for CommonResult.OK.
 */
package com.ixvera.misc.SmartMusicJuggler;

import com.ixvera.blesdk.common.value.CommonResult;

public class AudioResult {

    public final CommonResult result;

    public AudioResult(CommonResult result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return result == CommonResult.OK;
    }

    public CommonResult getCode() {
        return result;
    }
}
