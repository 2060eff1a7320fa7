/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: it contacts nothing and hands
 * the app one placeholder ad. See stubs/ in the README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
