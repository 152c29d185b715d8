/*
 * Stand-in for OPPO/Heytap push's DataMessage (not served): a pushed message and its content.
 */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
