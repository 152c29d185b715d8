/*
 * Binds a command tag to a DefaultCommandEntity, so that command is encoded and decoded by the
 * generic codec rules.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.Command;

/**
 * 注册使用默认编解码的命令
 */
public abstract class CommandRegistrar {

    public static void register(int cmdID, int miniSize, Class responseClass, CommandCodecTable table, Command.Tag tag) {
        table.put(tag, new DefaultCommandEntity(cmdID, miniSize, responseClass));
    }
}
