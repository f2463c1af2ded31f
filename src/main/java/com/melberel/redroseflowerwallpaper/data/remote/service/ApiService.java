package com.melberel.redroseflowerwallpaper.data.remote.service;

import com.melberel.redroseflowerwallpaper.data.remote.response.AdsJsonResponse;
import com.melberel.redroseflowerwallpaper.data.remote.response.ListPhotoPinterestResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The pin API (relative to the base URL) and the ads/config JSON (at a full URL).
 */
public interface ApiService {
    @GET
    Single<AdsJsonResponse> getAdsJson(@Url String url);

    /** The pins of the user's board (album slug, e.g. "red-rose1"). */
    @GET("v3/pidgets/boards/{username}/{album}/pins/")
    Observable<ListPhotoPinterestResponse> getPhoto(@Path("username") String username, @Path("album") String album);

    /** The pins of the user's section (slug). */
    @GET("v3/pidgets/sections/{username}/{section}/pins/")
    Observable<ListPhotoPinterestResponse> getPhotoSection(@Path("username") String username, @Path("section") String section);
}
