/*
 * Joins the remote ApiService and two Room DAOs into one PhotoRepository. getPhoto maps remote
 * responses to Photo lists with PinsToPhotoMapper and caches each emitted list into the photo
 * table with PhotoCacheSaver. The local reads build RoomSQLiteQuery objects against the photo and
 * favorite tables, wrap them with RxRoom, and map the results through ActionAdapter. Writes to
 * favorites and to the local cache come back as Completables whose work starts only on
 * subscription. Album names become slugs by replacing spaces with hyphens, and the local lookups
 * also strip digits and match by prefix.
 */
package photos.repository;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.data.remote.response.ListPhotoPinterestResponse;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import config.AdsConfig;

import dao.FavoriteDao;
import dao.FavoriteQueryCallable;
import dao.LocalDataSource;
import dao.PhotoQueryCallable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.regex.Pattern;

public final class PhotoRepositoryImpl implements PhotoRepository {
    public final ApiService apiService;
    public final FavoriteDao favoriteDao;
    public final LocalDataSource photoDao;

    public PhotoRepositoryImpl(ApiService apiService, LocalDataSource photoDao, FavoriteDao favoriteDao) {
        c_2.f(apiService, "apiService");
        c_2.f(photoDao, "photoDao");
        c_2.f(favoriteDao, "favoriteDao");
        this.apiService = apiService;
        this.photoDao = photoDao;
        this.favoriteDao = favoriteDao;
    }

    @Override
    public Completable deleteFav(Photo photo) {
        c_2.f(photo, "photo");
        // Branch 1 of FavoriteWriter selects the delete path, and nothing runs until the
        // Completable is subscribed.
        return Completable.fromAction(new FavoriteWriter(this, photo, 1));
    }

    @Override
    public Single findFavById(String photoId) {
        c_2.f(photoId, "photoId");
        FavoriteDao favoriteDao = this.favoriteDao;
        favoriteDao.getClass();
        // The acquired query has one bind slot, and index 1 is its first placeholder because
        // SQLite parameters count from 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE photo_id = ?", 1);
        query.bindString(1, photoId);
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 1);
        // createSingle runs the callable once per subscription. Unlike findFavPhotos, it does not
        // watch the favorite table for later changes.
        Single source = RxRoom.createSingle(callable);
        return source.map(new ActionAdapter(new ads.ActionDispatcher(2), 1));
    }

    @Override
    public Flowable findFavPhotos() {
        FavoriteDao favoriteDao = this.favoriteDao;
        favoriteDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite ", 0);
        String[] tables = {"favorite"};
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 0);
        // Naming the favorite table makes Room rerun the query and emit again whenever that table
        // changes. The false argument means the query does not run inside a transaction.
        Flowable flowable = RxRoom.createFlowable(favoriteDao.database, false, tables, callable);
        return flowable.map(new ActionAdapter(new ads.ActionDispatcher(3), 2));
    }

    @Override
    public Observable getPhoto(String username, String album, boolean fromNotif) {
        c_2.f(username, "username");
        c_2.f(album, "album");
        // Any album whose name contains "gif", matched case-sensitively, always takes the plain
        // path below, even when sections are enabled.
        boolean isGif = album.contains("gif");
        ApiService apiService = this.apiService;
        // Section path: the slug goes to getPhotoSection, and the results are cached with
        // PhotoCacheSaver branch 1, which only logs failures, so a cache error does not end the
        // stream.
        if (!isGif && AdsConfig.sectionEnabled) {
            Pattern pattern = Pattern.compile(" ");
            c_2.e(pattern, "compile(...)");
            String section = pattern.matcher(album).replaceAll("-");
            c_2.e(section, "replaceAll(...)");
            Observable<ListPhotoPinterestResponse> photoSection = apiService.getPhotoSection(username, section);
            // PinsToPhotoMapper receives the original album, so emitted Photos keep their spaces.
            // PhotoCacheSaver hyphenates the album only for storage.
            ActionAdapter mapper = new ActionAdapter(new PinsToPhotoMapper(album, 1, fromNotif), 5);
            photoSection.getClass();
            Observable mapped = photoSection.map(mapper);
            return mapped.doOnNext(new ActionAdapter(new PhotoCacheSaver(this, 1), 6));
        }
        Pattern pattern = Pattern.compile(" ");
        c_2.e(pattern, "compile(...)");
        String albumSlug = pattern.matcher(album).replaceAll("-");
        c_2.e(albumSlug, "replaceAll(...)");
        // Plain path: a cache failure in PhotoCacheSaver branch 0 is thrown from doOnNext and
        // becomes onError on the returned Observable.
        Observable<ListPhotoPinterestResponse> photo = apiService.getPhoto(username, albumSlug);
        ActionAdapter mapper = new ActionAdapter(new PinsToPhotoMapper(album, 0, fromNotif), 3);
        photo.getClass();
        Observable mapped = photo.map(mapper);
        return mapped.doOnNext(new ActionAdapter(new PhotoCacheSaver(this, 0), 4));
    }

    @Override
    public Flowable getPhotoFromLocal(String album) {
        c_2.f(album, "album");
        // Digits are removed first, spaces are hyphenated next, and then "%" is appended for a
        // LIKE prefix match, e.g. "Red Rose 2" becomes "Red Rose ", then "Red-Rose-", then
        // "Red-Rose-%".
        Pattern digits = Pattern.compile("\\d");
        c_2.e(digits, "compile(...)");
        String withoutDigits = digits.matcher(album).replaceAll("");
        c_2.e(withoutDigits, "replaceAll(...)");
        Pattern spaces = Pattern.compile(" ");
        c_2.e(spaces, "compile(...)");
        String albumSlug = spaces.matcher(withoutDigits).replaceAll("-");
        c_2.e(albumSlug, "replaceAll(...)");
        String pattern = albumSlug.concat("%");
        LocalDataSource photoDao = this.photoDao;
        photoDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if (pattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pattern);
        }
        String[] tables = {"photo"};
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 0);
        // This re-emits whenever the photo table changes through Room, so rows cached by getPhoto
        // reach the subscribers.
        Flowable flowable = RxRoom.createFlowable(photoDao.database, false, tables, callable);
        return flowable.map(new ActionAdapter(new ads.ActionDispatcher(1), 0));
    }

    @Override
    public Single getPhotoFromLocalSingle(String album) {
        c_2.f(album, "album");
        Pattern digits = Pattern.compile("\\d");
        c_2.e(digits, "compile(...)");
        String withoutDigits = digits.matcher(album).replaceAll("");
        c_2.e(withoutDigits, "replaceAll(...)");
        Pattern spaces = Pattern.compile(" ");
        c_2.e(spaces, "compile(...)");
        String albumSlug = spaces.matcher(withoutDigits).replaceAll("-");
        c_2.e(albumSlug, "replaceAll(...)");
        String pattern = albumSlug.concat("%");
        LocalDataSource photoDao = this.photoDao;
        photoDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if (pattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pattern);
        }
        // One-shot version of getPhotoFromLocal with the same prefix pattern. It queries once per
        // subscription and does not track later table changes.
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 1);
        Single source = RxRoom.createSingle(callable);
        return source.map(new ActionAdapter(new ads.ActionDispatcher(4), 7));
    }

    @Override
    public Single getRowCount(String album) {
        c_2.f(album, "album");
        LocalDataSource photoDao = this.photoDao;
        photoDao.getClass();
        // Unlike the two local lookups, this matches album exactly and without slugging, so the
        // caller must pass the stored form, e.g. "Red-Rose" rather than "Red Rose".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM photo WHERE album = ?", 1);
        query.bindString(1, album);
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 2);
        return RxRoom.createSingle(callable);
    }

    @Override
    public Completable insertToFav(Photo photo) {
        c_2.f(photo, "photo");
        return Completable.fromAction(new FavoriteWriter(this, photo, 0));
    }

    @Override
    public Completable insertToLokal(List data) {
        c_2.f(data, "data");
        // The list goes to LocalInsertAction together with this repository, and the insert runs
        // only on subscription.
        return Completable.fromAction(new LocalInsertAction(this, data));
    }
}
