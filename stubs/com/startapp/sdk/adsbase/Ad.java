// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): adsbase.Ad.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
