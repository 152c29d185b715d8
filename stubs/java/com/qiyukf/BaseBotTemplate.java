/*
 * Stand-in for Qiyu Unicorn's BaseBotTemplate (com.qiyukf.unicorn:unicorn, not served): the base of the bot templates that carry products, lists and replies.
 */
package com.qiyukf;

public class BaseBotTemplate extends BotTemplate {
}
