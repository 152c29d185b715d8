package com.cytefen.thinkride.jpinyin;

/**
 * 汉字转拼音失败
 */
public class PinyinException extends Exception {
    public PinyinException(String message) {
        super(message);
    }
}
