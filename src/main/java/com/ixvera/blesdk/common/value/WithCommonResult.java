/*
 * Abstract base that gives subclasses one CommonResult, fixed at construction and readable
 * directly or by getter.
 */
package com.ixvera.blesdk.common.value;

public abstract class WithCommonResult {

    public final CommonResult result;

    public WithCommonResult(CommonResult result) {
        this.result = result;
    }

    public CommonResult getResult() {
        return result;
    }
}
