/*
 * Builds the Room database behind AppDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates the photo and favorite tables, and onOpen keeps the open database and starts
 * change tracking for both tables. Each DAO getter makes its DAO once and shares it, and
 * clearAllTables empties both tables in one transaction.
 */
package com.melberel.redroseflowerwallpaper.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FavoriteDao;
import dao.LocalDataSource;

import java.util.HashMap;

/** What room-compiler generates for {@link AppDatabase}, written by hand. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * photo_id is the primary key of the photo cache, so only one row can exist per id.
     */
    static final String CREATE_PHOTO = "CREATE TABLE IF NOT EXISTS `photo` (`photo_id` TEXT NOT NULL, `album` TEXT, "
            + "`created` TEXT, `path` TEXT, `thumbnail` TEXT, `is_from_notif` INTEGER NOT NULL, PRIMARY KEY(`photo_id`))";
    /**
     * Nothing here makes photo_id unique, so one photo can have several favourite rows.
     */
    static final String CREATE_FAVORITE = "CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`photo_id` TEXT, `album` TEXT, `created` TEXT, `path` TEXT, `thumbnail` TEXT)";
    /**
     * RoomOpenHelper checks this against the value stored in an existing database; it is passed
     * twice, as the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "b1f0c7d2a4e8935f6c0d1e2f3a4b5c6d";

    private volatile LocalDataSource photoDao;
    private volatile FavoriteDao favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) gives schema version 1, the same as the version on AppDatabase.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_PHOTO);
                db.execSQL(CREATE_FAVORITE);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `photo`");
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored first, then the invalidation tracker is set up on it, so
                // Flowable queries on photo and favorite emit again after writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "photo", "favorite");
    }

    @Override
    public void clearAllTables() {
        // Room throws on the main thread; the transaction makes both deletes land together or
        // neither.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `photo`");
            db.execSQL("DELETE FROM `favorite`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LocalDataSource photoDao() {
        // The volatile field plus a second check under the lock keeps two threads from each
        // building a DAO.
        if (photoDao == null) {
            synchronized (this) {
                if (photoDao == null) {
                    photoDao = new LocalDataSource(this);
                }
            }
        }
        return photoDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (favoriteDao == null) {
            synchronized (this) {
                if (favoriteDao == null) {
                    favoriteDao = new FavoriteDao(this);
                }
            }
        }
        return favoriteDao;
    }
}
