package ui.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that remembers the item bound to it.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public SingleAdapterItem item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
