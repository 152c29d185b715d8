/*
 * Holds one command's entity, its result callback, and writeDone, which starts false and is set by
 * WriteSuccessCallback once a reply-expecting command's write succeeds.
 */
package com.ixvera.command;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;

public final class PendingCommand {
    public final CommandEntity entity; // 命令实体，用于处理回复、超时等属性
    public final Command command; // 仅仅用于返回回调
    public boolean writeDone; //用于标记当前命令是否写成功

    public PendingCommand(CommandEntity entity, Command command) {
        this.entity = entity;
        this.command = command;
        this.writeDone = false;
    }
}
