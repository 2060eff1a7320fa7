/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: it contacts nothing and hands
 * the app one placeholder ad. See stubs/ in the README.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    float expressViewWidth;
    float expressViewHeight;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        /** The stand-in has the same placeholder for every code id. */
        public Builder setCodeId(String codeId) {
            return this;
        }

        /** The stand-in hands one ad, whatever the count. */
        public Builder setAdCount(int adCount) {
            return this;
        }

        /** In dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        /** Image ads are not made by the stand-in. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
