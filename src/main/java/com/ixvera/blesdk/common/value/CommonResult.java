package com.ixvera.blesdk.common.value;

// Return Code of request which is handled by TP-MCU
public enum CommonResult {
    /**
     * Declaration order matches the hex codes noted beside each entry, so keep the order.
     */
    OK,                 // 0x00 command execute ok
    FAIL,               // 0x01 fail to execute command
    ASYNC,           // 0x02 Request is sent to user MCU. It'll be handled asynchronously.
                        // Final result will be returned by user MCU by an event.
    TIMEOUT,            // 0x03 Wait for user MCU's response timeout
    DUPLICATE,          // 0x04 Duplicate user MCU's request
    OUT_OF_SPACE,       // 0x05 Insufficient space
    CANCEL,             // 0x06 user canceled
    MORE_DATA,          // 0x07 More data are to be written into TP memory.
    NOT_SUPPORT,        // 0x08 Not support
    NOT_EXIST,          // 0x09 Data not exist
    /**
     * Reserved entries fill codes 10 through 29.
     */
    RESERVED_1,
    RESERVED_2,
    RESERVED_3,
    RESERVED_4,
    RESERVED_5,
    RESERVED_6,
    RESERVED_7,
    RESERVED_8,
    RESERVED_9,
    RESERVED_10,
    RESERVED_11,
    RESERVED_12,
    RESERVED_13,
    RESERVED_14,
    RESERVED_15,
    RESERVED_16,
    RESERVED_17,
    RESERVED_18,
    RESERVED_19,
    RESERVED_20,
}
