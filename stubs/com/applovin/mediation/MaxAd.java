// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): MaxAd.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
