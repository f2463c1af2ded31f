/*
 * Converts a list of Photo objects into PhotoEntity rows and writes them with the repository's
 * photoDao.insertAll, serving as the doOnNext side effect in getPhoto. Both branches skip an empty
 * list, drop duplicates with CollectionsKt.distinct using Photo.equals, and turn spaces in the
 * album into hyphens. Branch 0 lets an insert failure propagate out of invoke, so the Rx stream
 * errors. Any other branch catches Exception and at most logs it through Timber, so the emitted
 * list continues downstream.
 */
package photos.repository;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.domain.Photo;

import dao.LocalDataSource;

import entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class PhotoCacheSaver implements Function1 {

    /**
     * 0 serves the plain album request and 1 the section request in PhotoRepositoryImpl.getPhoto.
     */
    public final int branch;

    public final PhotoRepositoryImpl repository;

    public PhotoCacheSaver(PhotoRepositoryImpl repository, int branch) {
        this.branch = branch;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is the return value on every path, and ActionAdapter.accept discards it.
        Object unit = Unit.INSTANCE;
        PhotoRepositoryImpl repository = this.repository;
        switch (this.branch) {
            case 0: {
                List list = (List) obj;
                c_2.f(repository, "this$0");
                c_2.c(list);
                if (!list.isEmpty()) {
                    Iterable distinct = (Iterable) CollectionsKt.distinct((Iterable) list);
                    // The capacity is the distinct collection's size when it is a Collection,
                    // otherwise 10. It only presizes the list.
                    ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                    for (Photo photo : (Iterable<Photo>) distinct) {
                        c_2.f(photo, "photo");
                        String photoId = photo.getPhotoId();
                        String album = photo.getAlbum();
                        Pattern compile = Pattern.compile(" ");
                        c_2.e(compile, "compile(...)");
                        c_2.f(album, "input");
                        // e.g. album "Red Rose Love" is stored as "Red-Rose-Love". Each single
                        // space becomes one hyphen, so two spaces in a row yield two hyphens.
                        String replaceAll = compile.matcher(album).replaceAll("-");
                        c_2.e(replaceAll, "replaceAll(...)");
                        String created = photo.getCreated();
                        String path = photo.getPath();
                        String thumbnail = photo.getThumbnail();
                        boolean isFromNotif = photo.isFromNotif();
                        entities.add(new PhotoEntity(photoId, replaceAll, created, path, thumbnail, isFromNotif));
                    }
                    // This runs synchronously on the thread delivering the emission, because
                    // doOnNext calls this before passing the list downstream.
                    repository.photoDao.insertAll(entities);
                }
                return unit;
            }
            default: {
                List list = (List) obj;
                c_2.f(repository, "this$0");
                c_2.c(list);
                if (!list.isEmpty()) {
                    try {
                        LocalDataSource photoDao = repository.photoDao;
                        Iterable distinct = (Iterable) CollectionsKt.distinct((Iterable) list);
                        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                        for (Photo photo : (Iterable<Photo>) distinct) {
                            c_2.f(photo, "photo");
                            String photoId = photo.getPhotoId();
                            String album = photo.getAlbum();
                            Pattern compile = Pattern.compile(" ");
                            c_2.e(compile, "compile(...)");
                            c_2.f(album, "input");
                            String replaceAll = compile.matcher(album).replaceAll("-");
                            c_2.e(replaceAll, "replaceAll(...)");
                            String created = photo.getCreated();
                            String path = photo.getPath();
                            String thumbnail = photo.getThumbnail();
                            boolean isFromNotif = photo.isFromNotif();
                            entities.add(new PhotoEntity(photoId, replaceAll, created, path, thumbnail, isFromNotif));
                        }
                        photoDao.insertAll(entities);
                    } catch (Exception e) {
                        // The message is passed on only when Timber.treeCount() is positive; otherwise the
                        // failure is silent.
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = e.getLocalizedMessage();
                            c_2.e(localizedMessage, "getLocalizedMessage(...)");
                            Timber.d(localizedMessage);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
