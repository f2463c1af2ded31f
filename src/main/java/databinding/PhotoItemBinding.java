/*
 * Groups the three views of a photo grid cell so a holder can use them without looking them up:
 * the card root that the holder is built on, the text label and the image view. Each field is
 * final and set once by the constructor.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * The views of one item_row_photo grid cell.
 */
public final class PhotoItemBinding {
    public final CardView root;
    public final AppCompatTextView labelNew;
    public final AppCompatImageView photo;

    public PhotoItemBinding(CardView root, AppCompatTextView labelNew, AppCompatImageView photo) {
        this.root = root;
        this.labelNew = labelNew;
        this.photo = photo;
    }
}
