/*
 * Posts a loaded album page to photoMapper.albumResult, then decides which album page to preload
 * next. An empty page preloads the album name plus 1, keeping the original case. A non-empty page
 * smaller than AdsConfig.initialPhotoCount takes the album number from the last photo. It then
 * counts the photos whose album matches the slug plus that number, and preloads the same number or
 * the next one. A page at or above initialPhotoCount preloads nothing.
 */
package app.ads.load;

import com.melberel.redroseflowerwallpaper.domain.Photo;

import config.AdsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.AdsSuccess;
import kotlin.collections.CollectionsKt;

public final class AlbumPhotoLoader implements Function1 {
    public final PhotoMapper photoMapper;
    public final String album;
    public final String username;

    public AlbumPhotoLoader(PhotoMapper photoMapper, String album, String username) {
        this.photoMapper = photoMapper;
        this.album = album;
        this.username = username;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        PhotoMapper photoMapper = this.photoMapper;
        String album = this.album;
        String username = this.username;
        photoMapper.albumResult.setValue(new AdsSuccess(list));
        if (list.isEmpty()) {
            // Here the size is 0, so the name always gets the suffix 1. For example, "Red Rose"
            // becomes "Red Rose1".
            photoMapper.preloadAlbum(album + (list.size() + 1), username);
        } else {
            String lowerAlbum = album.toLowerCase(Locale.ROOT);
            // Only a page that came back short triggers a further preload.
            if (list.size() < AdsConfig.initialPhotoCount) {
                Photo photo = (Photo) CollectionsKt.lastOrNull(list);
                String photoAlbum;
                int albumNumber;
                // The album number is made of the digits in the photo's album name
                if (photo != null && (photoAlbum = photo.getAlbum()) != null) {
                    StringBuilder digits = new StringBuilder();
                    int length = photoAlbum.length();
                    for (int i = 0; i < length; i++) {
                        char ch = photoAlbum.charAt(i);
                        if (Character.isDigit(ch)) {
                            digits.append(ch);
                        }
                    }
                    // Every digit group is joined. For example, "a12b3" gives 123. A name with no
                    // digits makes parseInt throw NumberFormatException.
                    albumNumber = Integer.parseInt(digits.toString());
                } else {
                    albumNumber = 1;
                }
                ArrayList matching = new ArrayList<>();
                for (Object item : list) {
                    String itemAlbum = ((Photo) item).getAlbum();
                    Pattern pattern = Pattern.compile(" ");
                    // Spaces become dashes. For example, "red rose" gives the slug "red-rose".
                    String slug = pattern.matcher(lowerAlbum).replaceAll("-");
                    // With the last photo in "red-rose3", only photos whose album is exactly
                    // "red-rose3" are counted.
                    if (Objects.equals(itemAlbum, slug + albumNumber)) {
                        matching.add(item);
                    }
                }
                // A full page of 48 photos moves on to the next album number
                if (matching.size() >= 48) {
                    // This branch preloads the lowercased name with spaces kept. For example, 50
                    // matches in "red-rose3" preload "red rose4".
                    photoMapper.preloadAlbum(lowerAlbum + (albumNumber + 1), username);
                } else {
                    photoMapper.preloadAlbum(lowerAlbum + albumNumber, username);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
