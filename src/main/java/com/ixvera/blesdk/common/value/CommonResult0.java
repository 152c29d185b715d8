package com.ixvera.blesdk.common.value;

public class CommonResult0 implements IValue<CommonResult> {
    public final CommonResult result;

    /**
     * 把通过BLE协议收到的返回值转成这个
     */
    public CommonResult0(int rspCode) {
        // The code indexes the code-ordered entries, so 2 is ASYNC and 8 NOT_SUPPORT; a code past
        // them becomes FAIL.
        CommonResult[] results = CommonResult.values();
        result = rspCode >= 0 && rspCode < results.length ? results[rspCode] : CommonResult.FAIL;
    }

    @Override
    public CommonResult getVal() {
        return result;
    }
}
