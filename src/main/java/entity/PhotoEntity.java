package entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached photo row of table {@code photo}. The fields carry the names their readers use; in
 * constructor order they hold photoId, album (as a slug), created, path, thumbnail and isFromNotif.
 */
@Entity(tableName = "photo")
public class PhotoEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "photo_id")
    public String id;

    @ColumnInfo(name = "album")
    public String url;

    @ColumnInfo(name = "created")
    public String thumbUrl;

    @ColumnInfo(name = "path")
    public String title;

    @ColumnInfo(name = "thumbnail")
    public String category;

    @ColumnInfo(name = "is_from_notif")
    public boolean isFavorite;

    public PhotoEntity(@NonNull String photoId, String album, String created, String path, String thumbnail, boolean isFromNotif) {
        this.id = photoId;
        this.url = album;
        this.thumbUrl = created;
        this.title = path;
        this.category = thumbnail;
        this.isFavorite = isFromNotif;
    }
}
