/*
 * Int constants naming how navigation was started: by default, through the SQ navigation protocol,
 * by search or input, or by speech. The annotation is kept only in source, while the constants are
 * inlined wherever they are used.
 */
package com.lorrilin.map.common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface EntryWay {

    int DEFAULT = 0;//默认方式开启导航
    int SEND_NAVI = 1;//发送SQ导航协议开启导航
    int SEARCH = 2;//搜索&输入方式开启导航
    int SPEECH = 3;//语音方式开启导航
}
