/*
 * Receives media-scan completion callbacks and ignores both the scanned path and the resulting
 * URI.
 */
package app.wallpaper;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int initialState = PhotoViewActivity.INITIAL_STATE;
    }
}
