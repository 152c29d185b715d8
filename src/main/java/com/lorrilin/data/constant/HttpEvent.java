/*
 * Immutable event that carries one tag from the nested EventTag codes 0 to 4. EventTag has source
 * retention only, so any int is accepted at run time.
 */
package com.lorrilin.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpEvent {

    private final int eventTag;

    public HttpEvent( @HttpEvent.EventTag int eventTag) {
        this.eventTag = eventTag;
    }

    @EventTag
    public int getTag() {
        return eventTag;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTag {
        int LOG_IN_SUCCESS = 0;
        int LOG_OUT_SUCCESS = 1;
        int LOG_CANCELLATION = 2;
        int CHANGE_PHONE = 3;
        int LOG_CLOSE_SUCCESS = 4;

    }
}
