/*
 * Application subclass whose one member is a static, writable flag.
 */
package com.calvator.menstruation;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * 广告开关：打开时关爱页面请求视频信息流和banner广告
     */
    public static boolean sIsOpen = true;
}
