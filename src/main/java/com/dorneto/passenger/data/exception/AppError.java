/*
 * Integer error codes: the not-logged-in code is negative, while the parse, network and
 * unknown-host codes are positive.
 */
package com.dorneto.passenger.data.exception;

public class AppError {
    /**
     * 未登录
     */
    public static final int NO_LOGIN = -1001;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = 1002;

    public static final int UNKNOWN_HOST = 1006;
}
