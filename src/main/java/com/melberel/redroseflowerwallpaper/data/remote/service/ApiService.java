package com.melberel.redroseflowerwallpaper.data.remote.service;

import com.melberel.redroseflowerwallpaper.data.remote.response.AdsJsonResponse;
import com.melberel.redroseflowerwallpaper.data.remote.response.ListPhotoPinterestResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import sa.i_2;
import sa.o_2;

/**
 * The pin API (relative to the base URL) and the ads/config JSON (at a full URL). Retrofit answers
 * with the Rx aliases through sa.AliasCallAdapterFactory.
 */
public interface ApiService {
    @GET
    o_2<AdsJsonResponse> getAdsJson(@Url String url);

    /** The pins of the user's board (album slug, e.g. "red-rose1"). */
    @GET("v3/pidgets/boards/{username}/{album}/pins/")
    i_2<ListPhotoPinterestResponse> getPhoto(@Path("username") String username, @Path("album") String album);

    /** The pins of the user's section (slug). */
    @GET("v3/pidgets/sections/{username}/{section}/pins/")
    i_2<ListPhotoPinterestResponse> getPhotoSection(@Path("username") String username, @Path("section") String section);
}
