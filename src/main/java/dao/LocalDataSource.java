/*
 * Writes downloaded photos into the photo cache table inside one transaction. The insert adapter
 * binds each PhotoEntity's fields by position and uses FavoriteDao.bindText for the nullable text.
 * INSERT OR IGNORE leaves any existing row with the same photo_id unchanged. insertAll keeps
 * Room's begin, mark successful, end order, so a failure part-way through rolls back the whole
 * batch.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.PhotoEntity;

import java.util.List;

/** The photo-cache DAO in the shape Room generates it. A photo already cached is kept as it is. */
public final class LocalDataSource {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<PhotoEntity> insertionAdapter;

    public LocalDataSource(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PhotoEntity>(database) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips a row whose photo_id key already exists, so caching a page again
                // keeps each stored row, including its is_from_notif value.
                return "INSERT OR IGNORE INTO `photo` (`photo_id`,`album`,`created`,`path`,`thumbnail`,`is_from_notif`) "
                        + "VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PhotoEntity entity) {
                FavoriteDao.bindText(statement, 1, entity.id);
                FavoriteDao.bindText(statement, 2, entity.url);
                FavoriteDao.bindText(statement, 3, entity.thumbUrl);
                FavoriteDao.bindText(statement, 4, entity.title);
                FavoriteDao.bindText(statement, 5, entity.category);
                // The isFavorite field fills is_from_notif and is stored as 1 or 0, because SQLite
                // has no boolean type.
                statement.bindLong(6, entity.isFavorite ? 1 : 0);
            }
        };
    }

    public void insertAll(List<PhotoEntity> photos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(photos);
            // Without this mark, endTransaction rolls the batch back. An exception from insert
            // skips this line and goes straight to finally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
