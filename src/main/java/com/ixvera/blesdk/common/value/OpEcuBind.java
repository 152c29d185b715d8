/*
 * Holds a password list and a broadcast name prefix for binding.
 */
package com.ixvera.blesdk.common.value;

import java.util.List;

public class OpEcuBind {
    public List<Long> password;         // 连接密码...
    public String bleNamePrefix;        // 广播名前缀(MCU自己去存储生成广播名。。。)

    public OpEcuBind(List<Long> password) {
        this(password, "");
    }

    public OpEcuBind(List<Long> password, String bleNamePrefix) {
        this.password = password;
        // A null prefix is replaced, so the field is never null after construction.
        this.bleNamePrefix = bleNamePrefix == null ? "" : bleNamePrefix;
    }
}
