/*
 * Stand-in for Qiyu Unicorn's ListSelectTemplate (com.qiyukf.unicorn:unicorn, not served): a bot template, read through its base.
 */
package com.qiyukf;

public class ListSelectTemplate extends BaseBotTemplate {
}
