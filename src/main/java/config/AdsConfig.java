package config;

import java.util.Collections;
import java.util.List;

/**
 * App settings: where the APIs are (baseUrl, adsList) and what the ads/config JSON last set
 * (app.ads.load.AdsJsonCallback).
 */
public final class AdsConfig {
    /** Base URL of the pin API (ApiService); must end with '/'. */
    public static String baseUrl = "http://127.0.0.1:8080/";
    /** The ads/config JSON sources, tried in order until one answers. */
    public static List<String> adsList = Collections.singletonList("http://127.0.0.1:8080/config/ads.json");

    public static boolean sectionMode;
    /** Albums are fetched by section (ApiService.getPhotoSection). */
    public static boolean sectionEnabled;
    public static String username = "";
    public static List<String> album = Collections.emptyList();
    /** Fewer cached photos than this makes the album load more. */
    public static int initialPhotoCount = 20;
}
