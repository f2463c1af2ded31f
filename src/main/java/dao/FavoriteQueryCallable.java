/*
 * Runs a prepared favourite query against the DAO's database and turns each cursor row into a
 * FavoriteEntity, keeping the cursor's order. try-with-resources closes the cursor on every path,
 * including when a column lookup throws.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a favourite query and reads its rows. Kind 0 is the query behind the favourites list
 * (re-run on each change of the table), kind 1 a one-off lookup.
 */
public final class FavoriteQueryCallable implements Callable<List<FavoriteEntity>> {
    public final FavoriteDao dao;
    public final RoomSQLiteQuery query;

    public FavoriteQueryCallable(FavoriteDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<FavoriteEntity> call() {
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
        try (Cursor cursor = DBUtil.query(dao.database, query, false, null)) {
            // Column indexes are looked up by name once, before the loop; if a column is missing,
            // the lookup throws instead of reading the wrong column.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_id");
            int album = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            // The list is sized to the row count. An empty result gives an empty list, which
            // findFavById turns into its error.
            List<FavoriteEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the entity constructor's order: id, photo_id, album, created,
                // path, thumbnail.
                rows.add(new FavoriteEntity(cursor.getInt(id), cursor.getString(photoId), cursor.getString(album),
                        cursor.getString(created), cursor.getString(path), cursor.getString(thumbnail)));
            }
            return rows;
        }
    }
}
