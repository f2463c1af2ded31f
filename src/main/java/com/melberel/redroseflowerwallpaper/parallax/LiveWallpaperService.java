package com.melberel.redroseflowerwallpaper.parallax;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * The parallax live wallpaper: the picture the parallax button saved (custom_wallpaper in the
 * files dir), filling the screen's height and shifted sideways as the home screen scrolls.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    public final class ParallaxEngine extends Engine {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap picture;
        /** The home-screen scroll position, 0 at the first page and 1 at the last. */
        private float offsetX = 0.5f;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // The picture may have been replaced while the wallpaper was hidden.
                picture = null;
                redraw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            redraw();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            offsetX = xOffset;
            redraw();
        }

        private void redraw() {
            if (!isVisible()) {
                return;
            }
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    draw(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /** Draws the picture covering the canvas, its overflow in width scrolled by offsetX. */
        public void draw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            if (picture == null) {
                picture = BitmapFactory.decodeFile(new File(getFilesDir(), "custom_wallpaper").getPath());
            }
            if (picture == null) {
                return;
            }
            float scale = Math.max((float) canvas.getHeight() / picture.getHeight(),
                    (float) canvas.getWidth() / picture.getWidth());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(-offsetX * (picture.getWidth() * scale - canvas.getWidth()),
                    (canvas.getHeight() - picture.getHeight() * scale) / 2f);
            canvas.drawBitmap(picture, matrix, paint);
        }
    }
}
