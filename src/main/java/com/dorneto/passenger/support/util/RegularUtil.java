/*
 * Checks phone numbers and passwords against fixed patterns; null input returns false instead of
 * throwing.
 */
package com.dorneto.passenger.support.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegularUtil {

    /** 大陆手机号:11位,1[3-9]开头 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 密码:6-16位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobile(String mobile) {
        // For example, 13912345678 matches, while 12912345678 (second digit 2) does not.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPassword(String password) {
        // abc123 passes; abc12 is too short, and abc_123 fails on the underscore.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
