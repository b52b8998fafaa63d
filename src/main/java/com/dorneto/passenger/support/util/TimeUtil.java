/*
 * Formats a millisecond epoch time with a caller-given pattern in the default locale and time
 * zone; a new formatter per call avoids sharing a SimpleDateFormat between threads.
 */
package com.dorneto.passenger.support.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 按格式把毫秒时间转成字符串
     */
    public static String parseDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
