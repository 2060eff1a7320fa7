/*
 * A WebView whose every constructor first passes the caller's context through getFixedContext and
 * then calls the matching WebView constructor. On API 21 and 22 only, that context is swapped for
 * one built by createConfigurationContext from an empty Configuration. On every other API level
 * the caller's context is used unchanged.
 */
package com.calvator.menstruation.myview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Static, so the constructors can call it inside the super(...) argument before the object
     * exists. The range check covers LOLLIPOP inclusive up to M exclusive, meaning API 21 and 22.
     */
    public static Context getFixedContext(Context context) {
        return
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
            context.createConfigurationContext(new Configuration()) : context;
    }

}
