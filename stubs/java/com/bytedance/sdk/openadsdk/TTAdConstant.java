/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: it contacts nothing and hands
 * the app one placeholder ad. See stubs/ in the README.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
