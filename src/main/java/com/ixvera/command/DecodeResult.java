/*
 * Pairs a signed code with its decoded payload. Each shared constant is an error code with null
 * data, and callers compare these by code rather than by identity.
 */
package com.ixvera.command;

import com.ixvera.blesdk.profile.data.DecoderData;

/**
 * 非负的 code 为命令或指示的 ID，负数代表错误
 **/
public final class DecodeResult {
    public final static DecodeResult FAILURE = new DecodeResult(-1, null);
    public final static DecodeResult UNSUPPORTED = new DecodeResult(-2, null);
    public final static DecodeResult PERMISSION_DENIED = new DecodeResult(-3, null);

    public final static DecodeResult WRONG_DATA = new DecodeResult(-4, null);
    public final static DecodeResult SEND_FAILED = new DecodeResult(-5, null);
    public final static DecodeResult BUSY = new DecodeResult(-6, null);

    public static final DecodeResult INVALID = new DecodeResult(-255, null);
    public final int code;
    public final DecoderData data;


    public DecodeResult(int code, DecoderData decoded) {
        this.code = code;
        this.data = decoded;
    }
}
