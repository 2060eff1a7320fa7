/*
 * Classifies a day in the menstrual cycle for a calendar cell. getAuntState reads the last period
 * date (a yyyy-MM-dd string), the cycle length and the period length through MySpUtils. It counts
 * whole local days between that date and the given time and reduces the count modulo the cycle.
 * getAuntStateBean then maps the result to a label and a color in a MyAuntCalendarBean. Missing or
 * unparsable settings give an empty label with DEFAULT_COLOR.
 */
package com.calvator.menstruation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvator.menstruation.bean.MyAuntCalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期处理
 */
public class MyUtils {

    /**
     * Colors are packed ARGB ints.
     */
    private static final int DEFAULT_COLOR = 0xFF333333;
    /**
     * Each state label is paired with one of these colors.
     */
    private static final int MENSTRUAL_COLOR = 0xFFFE6B78;
    private static final int SAFETY_COLOR = 0xFF33D9DF;
    private static final int RISK_COLOR = 0xFFF49F32;

    /**
     * 取得矫正下的状态
     *
     * @return
     */
    public static MyAuntCalendarBean getAuntState(Context context,long nowDate) {

        String lastAuntTimeStr = MySpUtils.getString(context, Constant.LAST_AUNT_TIME, "");
        int intervalBetweenTime = MySpUtils.getInt(context, Constant.INTERVAL_BETWEEN_TIME, 0);
        int meanDurationTime = MySpUtils.getInt(context, Constant.MEAN_DURATION_TIME, 0);
        // A 0 means the value was never stored. This check also keeps the % intervalBetweenTime
        // below from dividing by zero.
        if((TextUtils.isEmpty(lastAuntTimeStr)||intervalBetweenTime==0||meanDurationTime==0)){
            return new MyAuntCalendarBean("",DEFAULT_COLOR);
        }

        //得到上次大姨妈的time
        Date lastAuntTimeDate = getLastAuntTimeDate(lastAuntTimeStr);
        if(lastAuntTimeDate==null){
            return new MyAuntCalendarBean("",DEFAULT_COLOR);
        }
        long lastAuntTime = lastAuntTimeDate.getTime();
        // Both times are moved to local wall-clock time, so a daylight-saving change between them
        // adds or drops no hour in the whole-day counts below.
        TimeZone timeZone = TimeZone.getDefault();
        lastAuntTime += timeZone.getOffset(lastAuntTime);
        nowDate += timeZone.getOffset(nowDate);

        //看当前时间，是否大于等于最近一次的大姨妈
        if(lastAuntTime<=nowDate){//大于等于就取出余项
            // Integer division drops partial days, so any time on the last-period day gives 0.
            // Example: interval 28, 30 days later gives diffDay 30, then correctlyDay 2, then
            // yuXiangTime 26.
            long diffDay =(nowDate-lastAuntTime)/1000/3600/24;//看有几天
            long correctlyDay = diffDay%intervalBetweenTime;

            //间隔时间减去余项
            // Ranges 1..interval, never 0, so the zero branch in getAuntStateBean is not reached
            // from this path.
            long yuXiangTime = intervalBetweenTime-correctlyDay;

            //矫正状态为+余项
            return getAuntStateBean(yuXiangTime,intervalBetweenTime,meanDurationTime);
        }else{
            //看相隔几天
            long diffDay =(lastAuntTime-nowDate)/1000/3600/24;

            //在格子本上，就是多加1天
            long correctlyDay = diffDay%intervalBetweenTime;
            // Example: interval 28, now 30.5 days before the stored date gives diffDay 30, then
            // correctlyDay 2, then yuXiangTime 3.
            long yuXiangTime = correctlyDay+1;

            //矫正状态为+余项
            return getAuntStateBean(yuXiangTime,intervalBetweenTime,meanDurationTime);
        }
    }

    /**
     * The order of checks matters: values 1..9 return the safety label before the period threshold
     * is ever tested. Example: interval 28 with period 5 gives a threshold of 23, so 24..28 are
     * period, 20..23 safety, 10..19 risk and 1..9 safety. With interval 20, period 5, values
     * 16..19 already count as period.
     */
    private static MyAuntCalendarBean getAuntStateBean(long yuXiangTime,int intervalBetweenTime,int meanDurationTime){
        if (yuXiangTime == 0) {//如果为0，则说明为第一天,本次周期，月经期
            return new MyAuntCalendarBean("\u6708\u7ecf\u671f", MENSTRUAL_COLOR);
        } else if (yuXiangTime <= 9) {//如果小于等于9，则为安全期
            return new MyAuntCalendarBean("\u5b89\u5168\u671f", SAFETY_COLOR);
        } else if (yuXiangTime <= 19) {//小于等于19时，为易孕期
            //大于周期减去月经天数时，要粉色标记
            if(yuXiangTime>(intervalBetweenTime-meanDurationTime)){//大于表明为月经期
                return new MyAuntCalendarBean("\u6708\u7ecf\u671f", MENSTRUAL_COLOR);
            }else{//并非月经期，便为易孕期
                return new MyAuntCalendarBean("\u6613\u5b55\u671f", RISK_COLOR);
            }
        } else {
            //大于周期减去月经天数时，要粉色标记
            if(yuXiangTime>(intervalBetweenTime-meanDurationTime)){
                return new MyAuntCalendarBean("\u6708\u7ecf\u671f", MENSTRUAL_COLOR);
            }else{
                return new MyAuntCalendarBean("\u5b89\u5168\u671f", SAFETY_COLOR);
            }
        }
    }

    /**
     * Data类型，时间转String类型
     * @param date
     * @return
     */
    public static String getLastAuntTimeStr(Date date){
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // The formatter uses the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * String 类型 转 date类型
     * @param str
     * @return
     */
    public static Date getLastAuntTimeDate(String str){

        // Parses in the default time zone, so the result is local midnight. The formatter is
        // lenient, so a month such as 13 rolls into the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            // On failure the method returns null, and getAuntState turns that into the default
            // empty state.
            e.printStackTrace();
        }
        return date;
    }

}
