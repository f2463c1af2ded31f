package com.melberel.redroseflowerwallpaper.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.FavoriteDao;
import dao.LocalDataSource;
import entity.FavoriteEntity;
import entity.PhotoEntity;

/**
 * The app's Room database: the photo cache (table {@code photo}) and the favourites (table
 * {@code favorite}). Room builds {@link AppDatabase_Impl}.
 */
@Database(entities = {PhotoEntity.class, FavoriteEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract LocalDataSource photoDao();

    public abstract FavoriteDao favoriteDao();
}
