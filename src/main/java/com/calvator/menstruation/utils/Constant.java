/*
 * Holds day bounds for period length and cycle length, plus the key names used with MySpUtils.
 * MyUtils reads the last-period date, the cycle length and the period length under these keys.
 */
package com.calvator.menstruation.utils;

/**
 * 常量
 */
public class Constant {

    /**
     * 月经持续的天数
     */
    public static final int MIN_MEAN_DURATION_TIME = 2;
    /**
     * Period length bounds, in days: 2 to 8 inclusive. The value stored under MEAN_DURATION_TIME
     * is a period length of this kind.
     */
    public static final int  MAX_MEAN_DURATION_TIME = 8;

    /**
     * 用户同意弹框
     */
    public static final String IS_SHOW_USER_AGREEMENT = "isShowUserAgreement";
    /**
     * 最近一次月经时间
     */
    public static final String  LAST_AUNT_TIME = "lastAuntTime";
    /**
     * 月经间隔的天数（月经周期）
     */
    public static final String  INTERVAL_BETWEEN_TIME = "intervalBetweenTime";
    /**
     * 月经持续的天数
     */
    public static final String  MEAN_DURATION_TIME = "meanDurationTime";

    /**
     * 月经间隔的天数（月经周期）
     */
    public static final int MIN_INTERVAL_BETWEEN_TIME = 18;
    /**
     * 月经间隔的天数（月经周期）
     */
    public static final int MAX_INTERVAL_BETWEEN_TIME = 40;
}
