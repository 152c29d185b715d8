/*
 * Stand-in for Qiyu Unicorn's FormValueItem (com.qiyukf.unicorn:unicorn, not served): an item of a
 * bot form that holds a value.
 */
package com.qiyukf;

public interface FormValueItem {
}
