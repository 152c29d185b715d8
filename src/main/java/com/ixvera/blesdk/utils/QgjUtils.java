/*
 * Parses firmware version strings of the form name.Vmajor.minor.patch, such as app.v1.2.3, with
 * one shared regex. Group 1 is the name, which may contain word characters and dots, and groups 2
 * to 4 are the numeric parts. The four methods compare two versions, pull a version out of a file
 * name, test a full match, and split a name into name and normalised version.
 */
package com.ixvera.blesdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QgjUtils {
    public static final Pattern firmwareVersionPattern = Pattern.compile("([\\w\\.]+)\\.[Vv]([0-9]+)\\.([0-9]+)\\.([0-9]+)");

    /**
     * 比较两个qgj版本号文件的大小
     *
     * @param newVerName 新的版本
     * @param curVerName 当前版本
     * @return 相差的版本号
     */
    public static int compareFirmwareVersion(String newVerName, String curVerName) {
        Pattern p       = firmwareVersionPattern;
        Matcher matcher = p.matcher(curVerName);
        Matcher m       = p.matcher(newVerName);

        // Either string failing a whole match gives 0, the same result as equal versions.
        if (!matcher.matches() || !m.matches()) return 0;

        for (int i = 1; i < (matcher.groupCount() + 1); i++) {
            String s = matcher.group(i);
            String v = m.group(i);

            // Different names return 0; otherwise the first differing part decides. For example,
            // new V1.3.0 against current V1.2.9 returns 3 - 2 = 1, which is positive when the new
            // version is higher.
            if (i == 1) {
                // s,codename
                if (!s.equals(v)) return 0;
            } else {
                // major, minor, patch
                int aInt = Integer.parseInt(s);
                int bInt = Integer.parseInt(v);
                if (aInt != bInt) return bInt - aInt;
            }
        }

        return 0;
    }

    public static String findFirmwareVersion(String filename) {
        Pattern p = firmwareVersionPattern;

        Matcher m = p.matcher(filename);
        // find searches anywhere in the text, so fw_app.V1.2.3.bin returns fw_app.V1.2.3; with no
        // match the method returns an empty string.
        if (m.find()) return m.group(0);

        return "";
    }

    public static boolean isValidFirmwareVersion(String firmwareVer) {
        Pattern p = firmwareVersionPattern;

        Matcher m = p.matcher(firmwareVer);
        return m.matches();
    }

    /**
     * 某些情况下，固件名可能不规范，本函数负责修正规范；
     *
     * @param possibleVerName 可能的固件名
     *
     * @return 返回规范名字，或者null。
     */
    public static String[] splitFirmwareVersion(String possibleVerName) {
        Pattern p       = firmwareVersionPattern;
        Matcher matcher = p.matcher(possibleVerName);

        if (!matcher.matches()) return null;

        // The version is rebuilt with an upper-case V, so app.v1.2.3 becomes {app, V1.2.3}; a
        // string that does not match whole gives null.
        return new String[]{
                matcher.group(1),    // name
                "V" + matcher.group(2) + "." + matcher.group(3) + "." + matcher.group(4),
        };
    }
}
