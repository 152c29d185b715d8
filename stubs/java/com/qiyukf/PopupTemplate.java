/*
 * Stand-in for Qiyu Unicorn's PopupTemplate (com.qiyukf.unicorn:unicorn, not served): a bot template, read through its base.
 */
package com.qiyukf;

public class PopupTemplate extends BaseBotTemplate {
}
