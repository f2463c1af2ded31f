// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): AppLovinSdkUtils.
package com.applovin.sdk;

import android.content.Context;

/**
 * Size here lacks the SDK's getWidth.
 */
public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
