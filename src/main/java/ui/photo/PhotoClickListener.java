package ui.photo;

import android.view.View;

import items.PhotoListItem;

/**
 * Click listener of a grid cell: hands the cell's photo to the item's click handler.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoListItem item;

    public PhotoClickListener(PhotoListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.onClick.invoke(item.photo);
    }
}
