package remote;

import okhttp3.OkHttpClient;

/** The app's HTTP client, the container's first registration (di.ModuleFactory 0). */
public class HttpClient extends OkHttpClient {
}
