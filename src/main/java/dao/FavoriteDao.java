/*
 * Holds the favourites table's SQL: a delete statement with one parameter, an insert adapter that
 * binds each entity's six fields in column order, and a lookup that returns one row as a Single.
 * The lookup builds and runs its query only when the Single is subscribed, and again on each
 * subscription. It hands the row reading to FavoriteQueryCallable, which reaches the database
 * through this DAO's public field. bindText is also used by LocalDataSource's insert adapter, so a
 * change to it changes how both tables store null text.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.FavoriteEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.NoSuchElementException;

/** The favourites DAO in the shape Room generates it: its database, insert adapter and delete statement. */
public final class FavoriteDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public FavoriteDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // The single placeholder takes the photo id of the rows to delete.
                return "DELETE FROM favorite WHERE photo_id = ?";
            }
        };
    }

    /** The favourite row of one photo; the Single fails with NoSuchElementException when there is none. */
    public Single<FavoriteEntity> findFavById(String photoId) {
        return Single.fromCallable(() -> {
            // The query is acquired with one argument slot, and the photo id is bound at index 1
            // because SQLite parameter indexes start at 1; kind 1 is the one-off lookup kind of
            // FavoriteQueryCallable.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE photo_id = ?", 1);
            query.bindString(1, photoId);
            List<FavoriteEntity> rows = new FavoriteQueryCallable(this, query, 1).call();
            // An empty result makes the Single fail with this exception instead of emitting, so a
            // missing favourite arrives on the subscriber's error path with the photo id in the
            // message.
            if (rows.isEmpty()) {
                throw new NoSuchElementException("Query returned empty result set: " + photoId);
            }
            // If several rows share the photo id, only the first row the cursor returns is
            // emitted.
            return rows.get(0);
        });
    }

    /** Inserts favourite rows; a zero id lets SQLite pick the next one. */
    public static final class InsertionAdapter extends EntityInsertionAdapter<FavoriteEntity> {
        InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id: a new entity
            // with id 0 gets the next rowid, while one with id 7 is stored as 7. OR ABORT makes
            // the insert fail on an id that already exists.
            return "INSERT OR ABORT INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumbnail`) "
                    + "VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
            // Values are bound in the column order of the query, where the field names after
            // photoId differ from their columns: url goes to album, thumbUrl to created, title to
            // path and category to thumbnail.
            statement.bindLong(1, entity.id);
            bindText(statement, 2, entity.photoId);
            bindText(statement, 3, entity.url);
            bindText(statement, 4, entity.thumbUrl);
            bindText(statement, 5, entity.title);
            bindText(statement, 6, entity.category);
        }
    }

    /**
     * A null value is bound with bindNull so the column stores SQL NULL, and any other value is
     * bound as text at the given 1-based index.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
