// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): AppLovinSdk.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
