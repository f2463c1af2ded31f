package ui.photo;

import databinding.PhotoItemBinding;

/**
 * The holder of one photo cell.
 */
public final class PhotoViewHolder extends ItemViewHolder {
    public final PhotoItemBinding binding;

    public PhotoViewHolder(PhotoItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
