/*
 * Stand-in for Qiyu Unicorn's BotNotifyTemplate (com.qiyukf.unicorn:unicorn, not served): the base of the templates of bot notifications.
 */
package com.qiyukf;

public class BotNotifyTemplate extends BotTemplate {
}
