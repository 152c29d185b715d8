/*
 * Stand-in for Qiyu Unicorn's JsonField (com.qiyukf.unicorn:unicorn, not served): names the JSON key
 * that a field of a protocol attachment, template or bean is read from and written to.
 */
package com.qiyukf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value();
}
