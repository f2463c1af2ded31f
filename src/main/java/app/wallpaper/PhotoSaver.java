/*
 * Receives a Glide-loaded resource and saves it or hands it on, depending on a mode fixed at
 * construction. Mode 0 takes a Bitmap and writes it as a new image named from the app name and a
 * timestamp. The write goes through MediaStore's Downloads collection or into the public Pictures
 * folder, and SavedMessageTask is then scheduled a second later. Every other mode takes a File and
 * calls saveToFile, which copies it on RxJava's io scheduler with a PhotoPathResolver and sends
 * the resulting path to PhotoActionHandler. Load failure dismisses the activity's progress.
 */
package app.wallpaper;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import photos.repository.ActionAdapter;

public final class PhotoSaver extends CustomTarget {
    public final PhotoViewActivity activity;
    /**
     * 0 means the resource is a Bitmap to save. Any other value means a File, and saveToFile maps
     * it to a resolver mode and a PhotoActionHandler mode.
     */
    public final int mode;

    public PhotoSaver(PhotoViewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object o, Transition transition) {
        // This override declares no checked exceptions. Checked ones, such as the IOException for
        // a missing MediaStore row, leave unchanged through sneakyThrow.
        try {
            switch (mode) {
                case 0: {
                    Bitmap bitmap = (Bitmap) o;
                    int i = PhotoViewActivity.INITIAL_STATE;
                    PhotoViewActivity activity = this.activity;
                    activity.getClass();
                    // Twelve digits: two each for year, month, day, hour, minute and second.
                    // Locale.US fixes the formatting whatever the device locale.
                    String timestamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
                    String baseName = activity.getString(R.string.app_name) + "-" + timestamp;
                    Photo photo = activity.getViewModel().currentPhoto;
                    com.google.android.material.datepicker.c_2.c(photo);
                    String fileName;
                    String mimeType;
                    // The suffix test is case-sensitive, so a path ending in .GIF gets the .jpg
                    // name and the image/jpeg type.
                    if (photo.getPath().endsWith(".gif")) {
                        fileName = baseName + ".gif";
                        mimeType = "image/gif";
                    } else {
                        fileName = baseName + ".jpg";
                        mimeType = "image/jpeg";
                    }
                    // Android 10+ writes through MediaStore, older versions write to the public Pictures folder
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues values = new ContentValues();
                        // These keys are MediaStore's display name, MIME type and relative path
                        // columns, so the file appears under Download and the app name on shared
                        // storage.
                        values.put("_display_name", fileName);
                        values.put("mime_type", mimeType);
                        values.put("relative_path", "Download/" + activity.getString(R.string.app_name));
                        Uri uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        // insert returns null when no row was created. The IOException then leaves
                        // through sneakyThrow, and the saved message is not posted.
                        if (uri == null) {
                            throw new IOException("Failed to create new MediaStore record.");
                        }
                        try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                            // openOutputStream may yield null. Then nothing is written, but no
                            // exception is raised, so the saved message is still posted.
                            if (stream != null) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            }
                            if (stream != null) {
                                stream.flush();
                            }
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } else {
                        // scanFile takes an array of paths, so this one-element array is filled
                        // with the file's absolute path once writing finishes.
                        String[] paths = new String[1];
                        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .toString();
                        com.google.android.material.datepicker.c_2.e(picturesDir, "toString(...)");
                        File file = new File(picturesDir, fileName);
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.close();
                        }
                        com.google.android.material.datepicker.c_2.e(paths[0] = file.getAbsolutePath(),
                                "getAbsolutePath(...)");
                        // The scan makes the new file visible to media apps on these older
                        // versions. MediaScanListener receives the scan callback.
                        MediaScannerConnection.scanFile(activity, paths, null, new MediaScanListener());
                    }
                    // Only a thread with a Looper can post, so on a thread without one the saved
                    // message is skipped. The 1000 ms delay runs SavedMessageTask after the write
                    // has finished.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        new Handler(looper).postDelayed(new SavedMessageTask(activity), 1000L);
                    }
                    return;
                }
                // Modes 1 to 3 and the default route the same way here. saveToFile switches on the
                // mode itself.
                case 1:
                    saveToFile((File) o);
                    return;
                case 2:
                    saveToFile((File) o);
                    return;
                case 3:
                    saveToFile((File) o);
                    return;
                default:
                    saveToFile((File) o);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The saver keeps no reference to the resource, so there is nothing to release when Glide
     * clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /** A photo that could not be fetched closes the progress that the button opened. */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.dismissProgress();
    }

    /**
     * Each mode runs one PhotoPathResolver on Schedulers.io() and routes its result to PhotoActionHandler
     * and its errors to ActionDispatcher. The observer is then added to the activity's disposables. Resolver
     * mode mapping: saver mode 1 gives resolver mode 0, mode 2 gives 1, mode 3 gives 2, and any
     * other mode gives 3.
     */
    public final void saveToFile(File file) {
        int i = this.mode;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (i) {
            case 1: {
                CompositeDisposable compositeDisposable = photoViewActivity.disposables;
                PhotoPathResolver resolver = new PhotoPathResolver(file, photoViewActivity, 0);
                // Without observeOn, RxJava calls both consumers on the io thread that ran the
                // copy. For modes 1 and 2, PhotoActionHandler therefore runs off the main thread.
                Observable observable = Observable.fromCallable(resolver).subscribeOn(Schedulers.io());
                PhotoActionHandler photoActionHandler = new PhotoActionHandler(photoViewActivity, 1);
                ActionAdapter actionAdapter = new ActionAdapter(photoActionHandler, 11);
                ads.ActionDispatcher errorHandler = new ads.ActionDispatcher(9);
                ActionAdapter actionAdapter2 = new ActionAdapter(errorHandler, 12);
                // The Disposable goes into the activity's CompositeDisposable, so disposing that
                // container stops delivery of a result that has not yet arrived.
                compositeDisposable.add(observable.subscribe(actionAdapter, actionAdapter2));
                return;
            }
            case 2: {
                CompositeDisposable compositeDisposable2 = photoViewActivity.disposables;
                PhotoPathResolver resolver2 = new PhotoPathResolver(file, photoViewActivity, 1);
                Observable observable2 = Observable.fromCallable(resolver2).subscribeOn(Schedulers.io());
                PhotoActionHandler photoActionHandler2 = new PhotoActionHandler(photoViewActivity, 2);
                ActionAdapter actionAdapter3 = new ActionAdapter(photoActionHandler2, 13);
                ads.ActionDispatcher errorHandler2 = new ads.ActionDispatcher(10);
                ActionAdapter actionAdapter4 = new ActionAdapter(errorHandler2, 14);
                compositeDisposable2.add(observable2.subscribe(actionAdapter3, actionAdapter4));
                return;
            }
            case 3: {
                CompositeDisposable compositeDisposable3 = photoViewActivity.disposables;
                // The two-argument constructor gives resolver mode 2, the timestamped copy under
                // external Pictures.
                PhotoPathResolver resolver3 = new PhotoPathResolver(photoViewActivity, file);
                // Modes 3 and default also apply observeOn(mainThread) before subscribeOn.
                Observable observable3 = Observable.fromCallable(resolver3).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                PhotoActionHandler photoActionHandler3 = new PhotoActionHandler(photoViewActivity, 3);
                ActionAdapter actionAdapter5 = new ActionAdapter(photoActionHandler3, 15);
                ads.ActionDispatcher errorHandler3 = new ads.ActionDispatcher(11);
                ActionAdapter actionAdapter6 = new ActionAdapter(errorHandler3, 16);
                compositeDisposable3.add(observable3.subscribe(actionAdapter5, actionAdapter6));
                return;
            }
            default: {
                CompositeDisposable compositeDisposable4 = photoViewActivity.disposables;
                PhotoPathResolver resolver4 = new PhotoPathResolver(file, photoViewActivity, 3);
                // Resolver mode 3 falls into that class's default branch, which is the same
                // photo_temp.jpg copy as case 1 here.
                Observable observable4 = Observable.fromCallable(resolver4).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                PhotoActionHandler photoActionHandler4 = new PhotoActionHandler(photoViewActivity, 4);
                ActionAdapter actionAdapter7 = new ActionAdapter(photoActionHandler4, 17);
                ads.ActionDispatcher errorHandler4 = new ads.ActionDispatcher(12);
                ActionAdapter actionAdapter8 = new ActionAdapter(errorHandler4, 18);
                compositeDisposable4.add(observable4.subscribe(actionAdapter7, actionAdapter8));
                return;
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the throw sneakyThrow call site, so the compiler
        // accepts it. The cast is erased and the original Throwable is thrown, so no value is ever
        // returned.
        throw (T) thrown;
    }
}
