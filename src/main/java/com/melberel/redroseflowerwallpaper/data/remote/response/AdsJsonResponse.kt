/*
 * Holds the ad configuration payload as one immutable value. Each property is tied by its
 * annotation to a JSON key and covers ad network ids, a primary network choice, a network list, an
 * interstitial interval and album settings. No logic runs here; other code reads the properties
 * once a payload has been mapped into this class.
 */
package com.melberel.redroseflowerwallpaper.data.remote.response

import json.JsonName

/**
 * Every parameter has a default, so a value built without a key holds an empty string, false, zero
 * or an empty list instead of null. The annotation string, not the property name, names the key,
 * so editing interstitial_inverval there changes which key is read.
 */
data class AdsJsonResponse(
    @JsonName("username") val username: String = "",
    @JsonName("new_username") val newUsername: String = "",
    @JsonName("section_mode") val sectionMode: Boolean = false,
    @JsonName("album") val album: List<String> = emptyList(),
    @JsonName("init_jumlah_photo") val initJumlahPhoto: Int = 0,
    @JsonName("pub_id") val pubId: String = "",
    @JsonName("app_id") val appId: String = "",
    @JsonName("admob_banner_id") val admobBannerId: String = "",
    @JsonName("admob_interstitial_id") val admobInterstitialId: String = "",
    @JsonName("admob_native_id") val admobNativeId: String = "",
    @JsonName("admob_rewarded_id") val admobRewardedId: String = "",
    @JsonName("admob_rewarded_interstitial_id") val admobRewardedInterstitialId: String = "",
    @JsonName("admob_open_app_id") val admobOpenAppId: String = "",
    @JsonName("admob_hpk_1") val admobHpk1: String = "",
    @JsonName("admob_hpk_2") val admobHpk2: String = "",
    @JsonName("admob_hpk_3") val admobHpk3: String = "",
    @JsonName("admob_hpk_4") val admobHpk4: String = "",
    @JsonName("admob_hpk_5") val admobHpk5: String = "",
    @JsonName("fan_banner_id") val fanBannerId: String = "",
    @JsonName("fan_interstitial_id") val fanInterstitialId: String = "",
    @JsonName("fan_native_id") val fanNativeId: String = "",
    @JsonName("startapp_app_id") val startappAppId: String = "",
    @JsonName("interstitial_inverval") val interstitialInverval: Int = 0,
    @JsonName("primary_ads") val primaryAds: String = "",
    @JsonName("list_ads") val listAds: List<String> = emptyList(),
    @JsonName("unity_id") val unityId: String = "",
    @JsonName("unity_banner") val unityBanner: String = "",
    @JsonName("unity_interstitial") val unityInterstitial: String = "",
    @JsonName("applovin_sdk_key") val applovinSdkKey: String = "",
    @JsonName("applovin_banner_id") val applovinBannerId: String = "",
    @JsonName("applovin_inter_id") val applovinInterId: String = ""
)
