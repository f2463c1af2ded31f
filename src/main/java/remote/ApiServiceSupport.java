package remote;

import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;

/** The container's registration 2, built from the API service (nothing reads the service back). */
public final class ApiServiceSupport {
    public ApiServiceSupport(ApiService apiService) {
    }
}
