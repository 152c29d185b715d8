/*
 * Lists int codes for protocol types; only WECHAT_ACCOUNT_FOLLOW (0x12, decimal 18) is in the
 * allowed set, which is declared as flags.
 */
package com.pelnorex.thinkride.constants;

import androidx.annotation.IntDef;

/**
 * 协议类型定义
 *
 */
@IntDef(flag = true,
        value = {
                ProtocolType.WECHAT_ACCOUNT_FOLLOW,
        })
public @interface ProtocolType {
    // URL = -1 is left out of the @IntDef value list, so lint flags it where a ProtocolType is
    // expected.
    int URL = -1;
    /**
     * 微信公众号关注
     */
    int WECHAT_ACCOUNT_FOLLOW = 0x12;
}
