/*
 * Performs one write to the favorite table as an Rx Action, run by PhotoRepositoryImpl through
 * Completable.fromAction. Branch 0 inserts the photo, and any other branch deletes the rows
 * matching its photo id. Both paths go through the repository's FavoriteDao and wrap the statement
 * in a Room transaction. Because fromAction runs on subscription, the blocking database work
 * happens on whichever thread subscribes to the Completable.
 */
package photos.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.domain.Photo;

import dao.FavoriteDao;

import entity.FavoriteEntity;

import io.reactivex.rxjava3.functions.Action;

import java.util.regex.Pattern;

public final class FavoriteWriter implements Action {

    /**
     * 0 comes from insertToFav and 1 from deleteFav. Any non-zero value takes the delete path.
     */
    public final int branch;

    public final PhotoRepositoryImpl repository;

    public final Photo photo;

    public FavoriteWriter(PhotoRepositoryImpl repository, Photo photo, int branch) {
        this.branch = branch;
        this.repository = repository;
        this.photo = photo;
    }

    @Override
    public final void run() {
        Photo photo = this.photo;
        PhotoRepositoryImpl repository = this.repository;
        switch (this.branch) {
            case 0: {
                c_2.f(repository, "this$0");
                c_2.f(photo, "$photo");
                // The album's spaces become hyphens before storing, e.g. "Red Rose" is stored as
                // "Red-Rose", the slug form the repository also sends to the API.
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
                FavoriteEntity favoriteEntity = new FavoriteEntity(0, photoId, replaceAll, created, path, thumbnail);
                FavoriteDao favoriteDao = repository.favoriteDao;
                favoriteDao.getClass();
                RoomDatabase database = favoriteDao.database;
                // Room throws here if called inside a suspending transaction, since this blocking
                // call must not run there.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                // endTransaction() sits in finally so it runs even if the insert throws;
                // setTransactionSuccessful() is reached only after a successful insert.
                try {
                    favoriteDao.insertionAdapter.insert(favoriteEntity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            }
            default: {
                c_2.f(repository, "this$0");
                c_2.f(photo, "$photo");
                String photoId = photo.getPhotoId();
                // Deletion matches on the photo id alone, so the photo's album and other fields
                // play no part.
                FavoriteDao favoriteDao = repository.favoriteDao;
                RoomDatabase database = favoriteDao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = favoriteDao.deleteStatement;
                // acquire() hands out the DAO's shared delete statement. It has to be released
                // after use so later deletes can reuse it.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // A null id takes the bindNull(1) path instead of binding the string at parameter 1.
                if (photoId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, photoId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The statement goes back to deleteStatement only after endTransaction(), and this runs on
                    // both success and failure.
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                return;
            }
        }
    }
}
