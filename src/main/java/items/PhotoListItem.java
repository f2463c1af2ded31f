package items;

import com.melberel.redroseflowerwallpaper.domain.Photo;

import kotlin.jvm.functions.Function1;

import ui.photo.SingleAdapterItem;

/**
 * One photo of the grid, with the handler its cell click hands the photo to.
 */
public final class PhotoListItem extends SingleAdapterItem {
    public final Photo photo;
    public final Function1<Object, Object> onClick;

    public PhotoListItem(Photo photo, Function1<Object, Object> onClick) {
        super(photo.getPhotoId().hashCode());
        this.photo = photo;
        this.onClick = onClick;
    }
}
