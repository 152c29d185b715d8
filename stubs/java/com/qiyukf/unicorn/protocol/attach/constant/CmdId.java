/*
 * Stand-in for Qiyu Unicorn's CmdId (com.qiyukf.unicorn:unicorn, not served): the command number an
 * attachment class is sent and received under.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmdId {
    int value();
}
