package remote;

import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;

/** Holds the API service the container built (registration 2). */
public final class ApiServiceSupport {
    public final ApiService apiService;

    public ApiServiceSupport(ApiService apiService) {
        this.apiService = apiService;
    }
}
