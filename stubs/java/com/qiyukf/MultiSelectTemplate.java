/*
 * Stand-in for Qiyu Unicorn's MultiSelectTemplate (com.qiyukf.unicorn:unicorn, not served): a bot template, read through its base.
 */
package com.qiyukf;

public class MultiSelectTemplate extends BaseBotTemplate {
}
