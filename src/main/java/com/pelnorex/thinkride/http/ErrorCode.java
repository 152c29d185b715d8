/*
 * Numeric status codes declared as interface constants, so each one is implicitly public static
 * final and can be used as a switch case label. SUCCEED is 200, and every other value lies between
 * 20001 and 64014 and names one error condition, grouped under the banner comments.
 */
package com.pelnorex.thinkride.http;

public interface ErrorCode {

    /**
     * The only non-error value in this set.
     */
    int SUCCEED = 200;

    /**************** 公共错误 **********************/
    //手机号码必填
    int MOBILE_REQUIRED = 30001;
    //手机号已存在
    int MOBILE_EXIST = 30002;
    //手机号已经被禁用
    int MOBILE_DISABLED = 30003;
    //该手机号未注册
    int MOBILE_NO_REG = 30004;
    //API频繁请求
    int FREQUENT_REQUEST_SERVER = 30005;
    int MOBILE_WRONG_RIGHT = 30007;
    int MOBILE_WRONG_STOP = 30006;
    int MOBILE_WRONG_CANCLE = 30008;
    //请勿频繁请求
    int FREQUENT_REQUEST = 30009;
    //修改密码，密码与原密码相同
    int PW_SAME = 30014;

    /**************** 用户授权错误 **************************/
    //用户授权信息无效
    int TOKEN_ERROR = 20011;
    //非移动设备登录
    int LOGIN_TYPE_ERROR = 20007;

    /******************** 登录注册错误 ************************/
    //密码验证失败
    int PWD_ERROR = 30104;
    //短信验证码发送次数超过限制
    int SMS_SEND_LIMIT = 21000;
    //您当前登录设备与上次不同，请使用邮箱重新登录！
    int NEED_EMAIL_VERIFY = 20104;
    /**
     * Login and registration codes mix 201xx, 200xx and 301xx values, so the leading digits do not
     * strictly follow the banner groups.
     */
    int USERNAME_HAS_EXISTED = 20102;

    int UPLOAD_FAIL = 20003;
    int AVATAR_REQUIRED = 20006;
    //您的帐号在其他手机上登录，请重新登录
    int USER_LOGIN_ELSEWHERE = 20014;

    int OPEN_ID_REQUIRED = 30203;

    int USERNAME_REQUIRE = 20100;

    int PWD_LENGTH = 30105;

    int USERNAME_VERIFY_FAIL = 20101;
    //该车辆uuid 不能为空
    int CAR_UUID_REQUIRED = 30501;
    int EMAIL_NOT_TIME = 30500;
    //绑定失败
    int BIND_FAIL = 20004;

    int CAR_HAS_BOND = 30504;

    int FEEDBACK_CONTENT_SAME = 30612;

    int PWD_MAX_60 = 30103;

    int CAR_UUID_MAX_60 = 30502;

    int UNBIND_FAIL = 20005;
    //车辆正在售后维修中
    int STATUS_CAR_IN_FIX = 50003;
    // 微信已绑定, 不能再次绑定用户
    int STATUS_WX_BIND_OTHER = 30810;

    int CAR_UUID_EXIST = 30503;

    int CAR_BRAND_REQUIRED = 30505;

    int CAR_BRAND_MAX_20 = 30506;
    int CAR_MODEL_REQUIRED = 30507;
    int CAR_MODEL_MAX_60 = 30508;
    //您当前不是主用户，无控车权限
    int NO_CONTROL = 30519;

    int PWS_REQUIRED = 30101;
    //密码不能少于六位数,请重新输入
    int PWD_MIN_6 = 30102;

    int PWD_RESET_FAIL = 30106;
    int LOGIN_FAIL = 20001;
    //注册失败
    int REG_FAIL = 20002;

    int SMS_TYPE_REQUIRED = 30301;

    int SMS_TYPE_ERROR = 30302;

    int VERIFY_ERROR = 30401;

    int VERIFY_REQUIRED = 30402;

    /**
     * VERIFY_FAILED and EMAIL_VERIFY_ERROR both equal 30403, so a received 30403 cannot tell them
     * apart, and the two cannot both be case labels in one switch.
     */
    int VERIFY_FAILED = 30403;
    int EMAIL_VERIFY_ERROR = 30403;

    int EMAIL_VERIFY_REQUIRE = 30404;

    int EMAIL_HAVE_EXIST = 30405;

    int EMAIL_NOT_EXIST = 30406;

    int EMAIL_TYPE_ERROR = 30407;

    int EMAIL_CODE_TIMEOUT = 30408;

    int EMAIL_NOT_VERIFY = 30409;
    //该邮箱账号已被禁用
    int EMAIL_DISABLED = 20103;
    //该主题未购买或不支持该主题，请先购买
    int NOT_BOUGHT_OR_SUPPORT_THEME = 64014;

    //更新账户密码，重置密码错误
    int RE_PWD_ERROR = 30202;
    //更新账户密码，重置密码必填
    int RE_PWD_REQUIRED = 30201;
}
