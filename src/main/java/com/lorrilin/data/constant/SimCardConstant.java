/*
 * Groups SIM card constants as @IntDef annotations with SOURCE retention: card status, order error
 * codes, SIM info error codes and order types, each checked by lint only.
 */
package com.lorrilin.data.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sim卡相关的常量
 */
public class SimCardConstant {

    @IntDef({Status.NORMAL, Status.DUE, Status.EXPIRED, Status.LOGOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        /**
         * 正常
         */
        int NORMAL = 1;
        /**
         * 到期
         */
        int DUE = 2;
        /**
         * 过期
         */
        int EXPIRED = 3;
        /**
         * 注销
         */
        int LOGOUT = 4;
    }

    /**
     * NET_ERROR is negative, unlike the other order codes, so it cannot clash with them.
     */
    @IntDef({OrderErrorCode.NET_ERROR, OrderErrorCode.NOT_IN_RENEW_TIME, OrderErrorCode.RENEW_TIME_LIMIT, OrderErrorCode.TIME_TOO_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderErrorCode {

        /**
         * 网络错误
         */
        int NET_ERROR = -1;

        /**
         * 不在续期时间范围内
         */
        int NOT_IN_RENEW_TIME = 60011;

        /**
         * 超过续期时间限制
         */
        int RENEW_TIME_LIMIT = 60012;

        /**
         * 叠加时间过长
         */
        int TIME_TOO_LONG = 60030;
    }

    /**
     * NET_ERROR is 1 here but -1 in OrderErrorCode, so a code must be read in its own group.
     */
    @IntDef({SimInfoErrorCode.NET_ERROR, SimInfoErrorCode.FAILED, SimInfoErrorCode.NOT_SUPPORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimInfoErrorCode {

        /**
         * 网络错误
         */
        int NET_ERROR = 1;

        /**
         * 获取信息失败
         */
        int FAILED = 2;

        /**
         * 不支持的服务类型
         */
        int NOT_SUPPORT = 3;
    }

    /**
     * RENEW is 1 and SUPERPOSITION is 2, with no zero value, so an unset int matches neither.
     */
    @IntDef({OrderType.RENEW, OrderType.SUPERPOSITION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
        /**
         * 续费
         */
        int RENEW = 1;

        /**
         * 叠加服务时间
         */
        int SUPERPOSITION = 2;
    }
}
