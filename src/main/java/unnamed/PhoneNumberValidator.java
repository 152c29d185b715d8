/*
 * Static pattern check for mobile numbers; null or empty input fails before the regex runs.
 */
package unnamed;

/**
 * 手机号验证工具（支持中国大陆11位手机号）
 */
public class PhoneNumberValidator {
    /**
     * Eleven digits in total: a 1, then 3 to 9, then nine more; the anchors reject any surrounding
     * text or spaces.
     */
    private static final String PHONE_REGEX = "^1[3-9]\\d{9}$";

    /**
     * 验证手机号是否合法
     * @param phone 待验证的手机号字符串
     * @return 合法返回true，否则返回false
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        return phone.matches(PHONE_REGEX);
    }
}
