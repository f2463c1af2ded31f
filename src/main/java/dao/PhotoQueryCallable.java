/*
 * Runs a photo-cache query on the DAO's database and returns either a count or the list of rows,
 * chosen by the kind fixed at construction. The return type is Object, so callers must cast it: to
 * Integer for kind 2 and to List<PhotoEntity> for kinds 0 and 1. try-with-resources closes the
 * cursor on every path.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a photo-cache query. Kinds 0 (re-run on each change of the table) and 1 (one-off) read the
 * rows as a list of PhotoEntity; kind 2 reads a single count as an Integer.
 */
public final class PhotoQueryCallable implements Callable<Object> {
    public final LocalDataSource dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PhotoQueryCallable(LocalDataSource dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        try (Cursor cursor = DBUtil.query(dao.database, query, false, null)) {
            if (kind == 2) {
                // Returns column 0 of the first row, and an empty result counts as 0 instead of
                // failing; for example, a count query answering 12 returns the Integer 12.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
            // Every kind other than 2 reads rows, so kinds 0 and 1 share this path.
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_id");
            int album = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int fromNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_from_notif");
            List<PhotoEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // is_from_notif is read as an integer, and any non-zero value becomes true.
                rows.add(new PhotoEntity(cursor.getString(photoId), cursor.getString(album), cursor.getString(created),
                        cursor.getString(path), cursor.getString(thumbnail), cursor.getInt(fromNotif) != 0));
            }
            return rows;
        }
    }
}
