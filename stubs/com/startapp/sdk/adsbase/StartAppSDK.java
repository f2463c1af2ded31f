// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): StartAppSDK.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
