/*
 * Stand-in for Qiyu Unicorn's TmpId (com.qiyukf.unicorn:unicorn, not served): the template id a bot
 * template class is registered under.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TmpId {
    String value();
}
