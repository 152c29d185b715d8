/*
 * Stand-in for Qiyu Unicorn's BotProductActionBean (com.qiyukf.unicorn:unicorn, not served): a product bean of
 * the sliding-list bot template.
 */
package com.qiyukf.unicorn.protocol.attach.model;

public class BotProductActionBean {
}
