/*
 * Read-only coupon whose getters turn the numeric status and the millisecond end time into display
 * text and a color.
 */
package com.dorneto.passenger.data.bean;

import com.dorneto.passenger.support.util.TimeUtil;

/**
 * 优惠券
 */
public class CouponInfo {
    private String money;
    /**
     * 1 可使用 2 已使用 3 已过期
     */
    private int status;
    /**
     * 到期时间(毫秒)
     */
    private long endTime;

    public String getMoney() {
        return money;
    }

    public String getStatusText() {
        // Any status other than 1 or 2, including the default 0, shows 已过期.
        return status == 1 ? "可使用" : status == 2 ? "已使用" : "已过期";
    }

    public String getTimeStr() {
        // Example: an endTime of midnight in the device zone gives "有效期至 yyyy-MM-dd 00:00" with
        // that date filled in.
        return "有效期至 " + TimeUtil.parseDate(endTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 状态背景色(颜色值):可使用为蓝色,其余为灰色
     */
    public int bgButton() {
        // Both values carry full alpha (0xFF), so they can be used directly as Android color ints.
        return status == 1 ? 0xFF1E88E5 : 0xFF999999;
    }
}
