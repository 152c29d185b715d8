package com.ixvera.blesdk.common.value;

public class CommonResult0 implements IValue<CommonResult> {
    public final CommonResult result;

    /**
     * 把通过BLE协议收到的返回值转成这个
     */
    public CommonResult0(int rspCode) {
        // Only code 0 maps to OK; every nonzero code, such as 2 or 9, becomes FAIL.
        result = rspCode == 0 ? CommonResult.OK : CommonResult.FAIL;
    }

    @Override
    public CommonResult getVal() {
        return result;
    }
}
