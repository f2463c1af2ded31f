package com.applovin.mediation.nativeAds;

import android.view.View;

import items.PhotoListItem;

/**
 * Click listener of a grid cell: hands the cell's photo to the item's click handler.
 */
public final class a_2 implements View.OnClickListener {
    public final PhotoListItem item;

    public a_2(PhotoListItem item, int type) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.onClick.invoke(item.photo);
    }
}
