/*
 * View model that fetches the ads-config JSON from the source at AdsConfig.adsList[index] through
 * the repository, with the provider's schedulers applied. The result is routed to AdsJsonCallback
 * mode 0 and errors to mode 1, each wrapped in an ActionAdapter. The index starts at 0 and is
 * advanced only by the error callback, which calls loadAds again for the next source.
 */
package app.ads.load;

import photos.repository.ActionAdapter;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.melberel.redroseflowerwallpaper.domain.repository.AdsJsonRepository;

import app.wallpaper.DefaultAdsFactory;

import config.AdsConfig;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import scheduling.SchedulerProvider;

import util.RxUtils;

public final class AdsJsonLoader extends BaseViewModel {
    public final AdsJsonRepository repository;
    /**
     * Created lazily by DefaultAdsFactory on first getValue and shared with AdsJsonCallback for
     * posting results.
     */
    public final Lazy<MutableLiveData> resultLiveData = LazyKt.lazy(new DefaultAdsFactory(1));

    public final SchedulerProvider scheduler;

    /**
     * The index must be a valid position in AdsConfig.adsList whenever loadAds runs.
     */
    public int index;

    public AdsJsonLoader(final AdsJsonRepository adsJsonRepository, final SchedulerProvider schedulerProvider) {
        this.repository = adsJsonRepository;
        this.scheduler = schedulerProvider;
    }

    public final void loadAds() {
        Single singleApplySchedulers = RxUtils.applySchedulers(this.repository.getAdsJson((String) AdsConfig.adsList.get(this.index)), this.scheduler);
        final AdsJsonCallback onSuccess = new AdsJsonCallback(this, 0);
        ActionAdapter successConsumer = new ActionAdapter(onSuccess, 20);
        final AdsJsonCallback onError = new AdsJsonCallback(this, 1);
        ActionAdapter errorConsumer = new ActionAdapter(onError, 21);
        Disposable observer = singleApplySchedulers.subscribe(successConsumer, errorConsumer);
        // The subscription is kept in the view model's disposables collection.
        this.disposables.add(observer);
    }
}
