/*
 * Fetches the ads JSON for a caller-supplied URL by passing it to ApiService and returning that
 * Single unchanged. Subscription timing and threading are therefore whatever ApiService's Single
 * provides.
 */
package photos.repository;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.repository.AdsJsonRepository;

import io.reactivex.rxjava3.core.Single;

public final class AdsJsonRepositoryImpl implements AdsJsonRepository {

    public final ApiService apiService;

    public AdsJsonRepositoryImpl(ApiService apiService) {
        c_2.f(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Single getAdsJson(String url) {
        c_2.f(url, "url");
        return apiService.getAdsJson(url);
    }
}
