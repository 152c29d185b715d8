/*
 * Holds a result code and a payload, and unwraps any IValue payload to its inner value so getData
 * returns the plain value.
 */
package com.ixvera.blesdk.common;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.IValue;

public class ResponseData<V> {
    public final Object data;
    public final CommonResult result;

    public ResponseData(CommonResult result, V data) {
        this.result = result;
        if (data == null) {
            this.data = null;
        } else if (data instanceof IValue) {
            this.data = ((IValue) data).getVal();
        } else {
            this.data = data;
        }
    }

    public ResponseData(V data) {
        if (data == null) {
            this.data = null;
        } else if (data instanceof IValue) {
            this.data = ((IValue) data).getVal();
        } else {
            this.data = data;
        }
        // With no explicit result, a payload that unwraps to a CommonResult also serves as the
        // result; for example, a CommonResult0 built from code 1 gives FAIL for both. Any other
        // payload gives OK.
        if (this.data instanceof CommonResult) {
            result = (CommonResult) this.data;
        } else {
            result = CommonResult.OK;
        }
    }

    public V getData() {
        return (V) data;
    }

    public CommonResult getResult() {
        return result;
    }

}
