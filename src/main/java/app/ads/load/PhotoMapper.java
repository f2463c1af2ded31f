package app.ads.load;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import dao.FavoriteDao;

import java.util.List;
import java.util.Locale;

import scheduling.SchedulerProvider;

import timber.log.Timber;

/**
 * The view model of the photo screens: the album grid, the favourites list and the viewer.
 * albumResult carries the cached photos of an album, photoResult the result of a fetch or of an
 * album read for the viewer.
 */
public final class PhotoMapper extends BaseViewModel {
    public final PhotoRepository repository;
    public final SchedulerProvider scheduler;
    public final FavoriteDao favoriteDao;

    public final MutableLiveData photoResult = new MutableLiveData();
    public final MutableLiveData albumResult = new MutableLiveData();

    /** The photo on screen; selectedPhoto and currentPhoto always hold the same photo. */
    public Photo selectedPhoto;
    public Photo currentPhoto;

    public final MutableLiveData<Boolean> isPhotoFavorite = new MutableLiveData<>();

    public PhotoMapper(PhotoRepository repository, SchedulerProvider scheduler, FavoriteDao favoriteDao) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.favoriteDao = favoriteDao;
    }

    public Photo getPhoto() {
        return selectedPhoto;
    }

    public void setPhoto(Photo photo) {
        this.selectedPhoto = photo;
        this.currentPhoto = photo;
    }

    /**
     * Follows the cached photos of the album into albumResult; AlbumPhotoLoader fetches more while
     * the cache holds fewer than AdsConfig.initialPhotoCount.
     */
    public void loadPhotos(String album, String username) {
        AlbumPhotoLoader loader = new AlbumPhotoLoader(this, album, username);
        ErrorHandler onError = new ErrorHandler(this, 0);
        disposables.add(repository.getPhotoFromLocal(album)
                .observeOn(scheduler.ui())
                .subscribe(loader::invoke, onError::invoke));
    }

    /**
     * Fetches one album page from the pin API; the repository caches it, and the fetched list (or
     * the failure) goes to photoResult.
     */
    public void preloadAlbum(String album, String username) {
        AlbumListHandler onSuccess = new AlbumListHandler(this, 0);
        AlbumListHandler onFailure = new AlbumListHandler(this, 1);
        disposables.add(repository.getPhoto(username, album, false)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(onSuccess::invoke, onFailure::invoke));
    }

    /**
     * Fetches the album page after the highest album number among the shown photos.
     */
    public void loadNextPage(String album, String username) {
        int highest = 0;
        Object result = albumResult.getValue();
        if (result instanceof state.AdsSuccess) {
            for (Object item : (List) ((state.AdsSuccess) result).data) {
                String digits = ((Photo) item).getAlbum().replaceAll("\\D", "");
                if (!digits.isEmpty()) {
                    highest = Math.max(highest, Integer.parseInt(digits));
                }
            }
        }
        preloadAlbum(album.toLowerCase(Locale.ROOT) + (highest + 1), username);
    }

    /** Reads the album's cached photos for the viewer into photoResult. */
    public void loadAlbum(String album) {
        AlbumListHandler onSuccess = new AlbumListHandler(this, 2);
        AlbumListHandler onFailure = new AlbumListHandler(this, 3);
        disposables.add(repository.getPhotoFromLocalSingle(album)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(onSuccess::invoke, onFailure::invoke));
    }

    /** Follows the stored favourites into albumResult. */
    public void loadFavorites() {
        ErrorHandler onError = new ErrorHandler(this, 1);
        disposables.add(repository.findFavPhotos()
                .observeOn(scheduler.ui())
                .subscribe(list -> albumResult.setValue(new state.AdsSuccess(list)), onError::invoke));
    }

    public void onError(Throwable throwable) {
        if (Timber.treeCount() > 0) {
            Timber.e(throwable.getLocalizedMessage());
        }
    }
}
