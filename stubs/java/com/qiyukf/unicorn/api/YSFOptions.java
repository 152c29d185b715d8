/*
 * Stand-in for Qiyu Unicorn's YSFOptions (com.qiyukf.unicorn:unicorn, not served): the options the
 * app hands to the customer-service SDK.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
