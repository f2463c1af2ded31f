package imageloader;

import android.widget.ImageView;

/** Loads the image at url into imageView. */
public interface ImageLoader {
    void loadImage(ImageView imageView, Object url);
}
