package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite row of table {@code favorite}. The fields after photoId carry the names their readers
 * use; in constructor order they hold album, created, path and thumbnail.
 */
@Entity(tableName = "favorite")
public class FavoriteEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "photo_id")
    public String photoId;

    @ColumnInfo(name = "album")
    public String url;

    @ColumnInfo(name = "created")
    public String thumbUrl;

    @ColumnInfo(name = "path")
    public String title;

    @ColumnInfo(name = "thumbnail")
    public String category;

    public FavoriteEntity(int id, String photoId, String album, String created, String path, String thumbnail) {
        this.id = id;
        this.photoId = photoId;
        this.url = album;
        this.thumbUrl = created;
        this.title = path;
        this.category = thumbnail;
    }
}
