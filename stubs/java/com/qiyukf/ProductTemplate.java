/*
 * Stand-in for Qiyu Unicorn's ProductTemplate (com.qiyukf.unicorn:unicorn, not served): a bot template, read through its base.
 */
package com.qiyukf;

public class ProductTemplate extends BaseBotTemplate {
}
