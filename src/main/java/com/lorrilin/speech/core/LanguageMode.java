/*
 * Source-retained int annotation limiting language-mode values to CHINESE (0) and ENGLISH (1) for
 * lint checks.
 */
package com.lorrilin.speech.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LanguageMode.CHINESE, LanguageMode.ENGLISH})
@Retention(RetentionPolicy.SOURCE)
public @interface LanguageMode {
    int CHINESE = 0;
    int ENGLISH = 1;// 英语
}
