package com.melberel.redroseflowerwallpaper.domain.repository;

import sa.o_2;

/** The ads/config JSON at a URL. */
public interface AdsJsonRepository {
    o_2 getAdsJson(String url);
}
