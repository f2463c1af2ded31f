/*
 * Maps a ListPhotoPinterestResponse to an ArrayList of Photo, one per pin in response order,
 * tagging each with the album and fromNotif flag given at construction. Both branches perform the
 * same conversion, and the branch only reflects whether getPhoto used the plain (0) or section (1)
 * request. Each Photo's full-size and thumbnail URLs are derived from the pin's 564x image URL.
 */
package photos.repository;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.data.remote.response.ListPhotoPinterestResponse;
import com.melberel.redroseflowerwallpaper.data.remote.response.Pin;
import com.melberel.redroseflowerwallpaper.domain.Photo;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PinsToPhotoMapper implements Function1 {

    public final int branch;

    public final String album;

    /**
     * Copied onto every Photo built here and read nowhere else in this class.
     */
    public final boolean fromNotif;

    public PinsToPhotoMapper(String album, int branch, boolean fromNotif) {
        this.branch = branch;
        this.album = album;
        this.fromNotif = fromNotif;
    }

    @Override
    public final Object invoke(Object obj) {
        String album = this.album;
        switch (this.branch) {
            case 0: {
                boolean fromNotif = this.fromNotif;
                ListPhotoPinterestResponse response = (ListPhotoPinterestResponse) obj;
                c_2.f(album, "$album");
                c_2.f(response, "it");
                Iterable<Pin> pins = (Iterable) response.getData().getPins();
                // The capacity comes from the pin collection's size when it is a Collection,
                // otherwise 10.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pins, 10));
                for (Pin pin : pins) {
                    // A new formatter and Date are made for each pin, so pins mapped across a
                    // minute boundary get different timestamps. "HH" is the 24-hour field, as
                    // PhotoAdapter reads it back.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                    c_2.e(format, "format(...)");
                    c_2.f(pin, "pin");
                    // Both URLs come from the same 564x URL by text substitution, e.g.
                    // ".../564x/ab.jpg" yields ".../1200x/ab.jpg" and ".../474x/ab.jpg".
                    // String.replace changes every occurrence, and a URL without "564x" is used
                    // unchanged for both.
                    arrayList.add(new Photo(pin.getId(), album, format, pin.getImages().getX564().getUrl().replace("564x", "1200x"), pin.getImages().getX564().getUrl().replace("564x", "474x"), fromNotif));
                }
                return arrayList;
            }
            default: {
                boolean fromNotif = this.fromNotif;
                ListPhotoPinterestResponse response = (ListPhotoPinterestResponse) obj;
                c_2.f(album, "$album");
                c_2.f(response, "it");
                Iterable<Pin> pins = (Iterable) response.getData().getPins();
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pins, 10));
                for (Pin pin : pins) {
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                    c_2.e(format, "format(...)");
                    c_2.f(pin, "pin");
                    Photo photo = new Photo(pin.getId(), album, format, pin.getImages().getX564().getUrl().replace("564x", "1200x"), pin.getImages().getX564().getUrl().replace("564x", "474x"), fromNotif);
                    arrayList.add(photo);
                }
                return arrayList;
            }
        }
    }
}
