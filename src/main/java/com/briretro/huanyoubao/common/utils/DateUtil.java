/*
 * Converts a Date to a Unix timestamp, either in milliseconds as a long or in whole seconds as an
 * Integer.
 */
package com.briretro.huanyoubao.common.utils;

import java.util.Date;

/**
 * 时间戳工具
 */
public class DateUtil {

    /**
     * 毫秒时间戳（请求参数created）
     */
    public static long DateToLongTimestamp(Date date) {
        return date.getTime();
    }

    /**
     * 秒时间戳（文件名用）
     */
    public static Integer DateToTimestamp(Date date) {
        // Dividing before the int cast truncates to whole seconds.
        return (int) (date.getTime() / 1000);
    }
}
