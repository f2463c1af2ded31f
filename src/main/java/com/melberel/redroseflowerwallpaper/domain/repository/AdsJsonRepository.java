package com.melberel.redroseflowerwallpaper.domain.repository;

import io.reactivex.rxjava3.core.Single;

/** The ads/config JSON at a URL. */
public interface AdsJsonRepository {
    Single getAdsJson(String url);
}
