package com.cytefen.thinkride.jpinyin;

/**
 * 拼音输出格式
 */
public enum PinyinFormat {
    /**
     * 声调以数字结尾，如 zhong1
     */
    WITH_TONE_NUMBER
}
