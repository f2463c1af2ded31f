// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): SdkProperties.
package com.unity3d.services.core.properties;

public final class SdkProperties {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
