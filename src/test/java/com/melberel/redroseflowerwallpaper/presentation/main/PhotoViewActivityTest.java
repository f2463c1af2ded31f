/*
 * Before each test, opens PhotoViewActivity on the middle of three photos from the red-rose1
 * album; the photos are stored in the local database and their images are served by StandInServer.
 * The tests then drive the viewer's buttons. Native graphics mode gives bitmaps real pixels, which
 * the parallax test compares. Downloads, database writes, wallpaper setting and other work off the
 * main thread are waited out with await, which moves the main looper's clock along with real time.
 * Shadows of the content resolver, WallpaperManager, toasts, dialogs and started activities record
 * what the viewer did, and crop runs the crop screen the viewer asks for and returns its result.
 */
package com.melberel.redroseflowerwallpaper.presentation.main;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.parallax.LiveWallpaperService;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ads.AdConfig;
import app.inject.InjectionApplication;
import binding.PhotoViewBinding;
import dao.FavoriteDao;
import dao.LocalDataSource;
import entity.PhotoEntity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.WallpaperTarget;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewActivityTest {
    private static final String ALBUM = "red-rose1";
    /**
     * One server is shared by the whole class; it is started before all tests and closed after
     * them.
     */
    private static StandInServer server;
    /**
     * JUnit makes a new test instance for each test, so this list is empty each time openViewer
     * fills it.
     */
    private final List<Photo> photos = new ArrayList<>();
    private PhotoViewActivity activity;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void openViewer() throws Exception {
        List<PhotoEntity> rows = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            // Photos pin1 to pin3, each using a single server URL under img/564x/red-rose1 for
            // both image fields.
            String url = server.baseUrl() + "img/564x/" + ALBUM + "/" + n + ".png";
            // The Photo list holds what the tests expect back; the PhotoEntity rows are what the
            // app reads.
            photos.add(new Photo("pin" + n, ALBUM, "2024-01-0" + n, url, url, false));
            rows.add(new PhotoEntity("pin" + n, ALBUM, "2024-01-0" + n, url, url, false));
        }
        // The insert runs on its own thread and is joined before launch, so the rows exist when
        // the viewer loads the album and the write does not happen on the main thread.
        Thread insert = new Thread(() -> InjectionApplication.get(LocalDataSource.class).insertAll(rows));
        insert.start();
        insert.join();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("photo", photos.get(1)).putExtra("album", ALBUM);
        activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // The viewer counts as ready once the pager has an adapter.
        await(() -> binding().viewPager.getAdapter() != null);
    }

    @Test
    public void thePagerShowsTheAlbumAtTheChosenPhoto() {
        // All three album rows are paged, and the pager starts on index 1, the photo from the
        // intent.
        assertEquals(3, binding().viewPager.getAdapter().getItemCount());
        assertEquals(1, binding().viewPager.getCurrentItem());
        assertEquals(photos.get(1), activity.getViewModel().selectedPhoto);
    }

    @Test
    public void theFavouriteButtonInsertsThenDeletesWithIconAndMessage() {
        binding().btnFavorite.performClick();
        // The wait is on isLoading, which the first click leaves true and the second leaves false.
        await(() -> activity.isLoading);
        // After the first click a favourite row exists for pin2, and the filled icon and the save
        // message follow.
        assertEquals(1, favouriteRows());
        assertIcon(R.drawable.ic_favorite);
        assertShown(activity.getString(R.string.save_favorite_message));

        binding().btnFavorite.performClick();
        await(() -> !activity.isLoading);
        // The second click removes the row and shows the border icon and the delete message.
        assertEquals(0, favouriteRows());
        assertIcon(R.drawable.ic_favorite_border);
        assertShown(activity.getString(R.string.delete_favorite_message));
    }

    @Test
    public void saveWritesThePhotoIntoTheDownloadFolderAndSaysSo() {
        // Robolectric has no media provider: it gives the first record id 1, whose stream is this test's.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), image);

        binding().btnSavePhoto.performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        // Exactly one MediaStore insert is made, placed under Download in a folder named after the
        // app.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals("Download/" + activity.getString(R.string.app_name),
                resolver.getInsertStatements().get(0).getContentValues().getAsString("relative_path"));
        // Bytes reached the stream registered for record 1, and no permission was requested along
        // the way.
        assertTrue(image.size() > 0);
        assertEquals("Photo saved in " + activity.getString(R.string.app_name) + " Folder", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aSaveWhosePhotoCannotBeFetchedClosesTheProgress() {
        String gone = server.baseUrl() + "img/564x/gone.png";
        // The selected photo is swapped for one at a path under img/564x that the test expects the
        // server not to serve.
        activity.getViewModel().selectedPhoto = new Photo("gone", ALBUM, "2024-01-04", gone, gone, false);
        binding().btnSavePhoto.performClick();
        // The progress dialog is up as soon as the click returns, and it closes after the fetch
        // fails.
        assertTrue(activity.progressLoadingDialog.isShowing());
        await(() -> !activity.progressLoadingDialog.isShowing());
    }

    @Test
    public void settingTheLockScreenOnlyReachesWallpaperManagerWithTheLockFlag() {
        binding().btnSetWallpaper.performClick();
        // The wallpaper button fetches the photo and asks for a crop; crop completes it, and the
        // target dialog follows.
        crop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the lock screen choice in that dialog.
        dialog.findViewById(R.id.btnSetLockScreen).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Only the lock slot received a bitmap; the home slot, FLAG_SYSTEM, stayed empty.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(activity.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    /** The system refusing every wallpaper. */
    @Implements(WallpaperManager.class)
    public static class RefusingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        @Override
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // Thrown for every target flag, so any attempt to set a wallpaper fails.
            throw new SecurityException("refused");
        }
    }

    @Test
    @Config(shadows = RefusingWallpaperManager.class)
    public void aWallpaperThatCannotBeSetClosesTheProgressAndSaysSo() {
        // setAsWallpaper is called directly with a file URI, skipping the button, the dialog and
        // the crop.
        activity.setAsWallpaper(WallpaperTarget.HOME, Uri.fromFile(new File(activity.getFilesDir(), "picture.png")));
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.set_wallpaper_failed), ShadowToast.getTextOfLatestToast());
        // The failure must both show the failure message and close the progress dialog.
        assertTrue(!activity.progressLoadingDialog.isShowing());
    }

    @Test
    public void theThirdWallpaperSetAsksForAReview() throws Exception {
        // A stored count of 2 makes this set the third, the one that asks for a review.
        activity.preferencesHolder.getValue().preferences.edit().putInt("set_wallpaper_parallax", 2).apply();
        AtomicBoolean asked = new AtomicBoolean();
        // The fake review manager is subclassed to record whether the review flow was launched.
        FakeReviewManager reviews = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(android.app.Activity from, ReviewInfo info) {
                asked.set(true);
                return super.launchReviewFlow(from, info);
            }
        };
        activity.reviewManager = reviews;
        // getResult is read at once, which relies on the fake's request task being complete
        // already.
        activity.reviewInfo = reviews.requestReviewFlow().getResult();
        File picture = new File(activity.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 20 by 30 PNG is written so the wallpaper step has an image file to decode.
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.setAsWallpaper(WallpaperTarget.HOME, Uri.fromFile(picture));
        await(asked::get);

        // With the review asked for, no toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void parallaxOpensTheLiveWallpaperPreviewWhoseEngineDrawsTheCroppedPhoto() {
        AdConfig.rewardedAdMobId = "standin-rewarded";
        binding().btnParallax.performClick();
        crop();
        // After the crop, the viewer starts the system live wallpaper preview.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", preview.getAction());
        // The preview names this app's LiveWallpaperService as the component to show.
        assertEquals(LiveWallpaperService.class.getName(), ((android.content.ComponentName)
                preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        // custom_wallpaper in the files dir is the cropped image the viewer saved for the service.
        Bitmap saved = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "custom_wallpaper").getPath());
        // The canvas is the same size as the saved image, so matching pixels mean the engine drew
        // the saved photo onto it at those spots.
        Bitmap screen = Bitmap.createBitmap(saved.getWidth(), saved.getHeight(), Bitmap.Config.ARGB_8888);
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        ((LiveWallpaperService.ParallaxEngine) service.onCreateEngine()).draw(new Canvas(screen));
        // The sample points are the centre column at three quarters of the height and the same
        // column at row 1; for a 1080 by 1920 image these are (540, 1440) and (540, 1).
        int x = saved.getWidth() / 2;
        int y = saved.getHeight() * 3 / 4;
        assertEquals(saved.getPixel(x, y), screen.getPixel(x, y));
        assertEquals(saved.getPixel(x, 1), screen.getPixel(x, 1));
    }

    @Test
    public void shareStartsAChooserWithAReadableContentUri() throws Exception {
        binding().btnShare.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI under the app's FileProvider authority, with read permission
        // granted to the receiver.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the resolver must return exactly the bytes of photo_temp.jpg in
        // the files dir.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(activity.getFilesDir(), "photo_temp.jpg").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void fullscreenTogglesTheToolsAndBackLeaves() {
        View tools = activity.findViewById(R.id.layoutTools);
        binding().btnFullscreen.performClick();
        // The first click hides layoutTools and the second shows it again; each change is waited
        // on with await.
        await(() -> tools.getVisibility() == View.GONE);
        binding().btnFullscreen.performClick();
        await(() -> tools.getVisibility() == View.VISIBLE);

        binding().btnBack.performClick();
        // Back finishes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedReviewRequestIsLoggedToTheCrashLog() {
        // The CrashReporter registered with AppInstance keeps its lines in core.controller.log,
        // which is cleared here so only this call's line is counted.
        List<String> log = ((crashlytics.CrashReporter) core.AppInstance.getInstance().components
                .get(crashlytics.CrashReporter.class)).core.controller.log;
        log.clear();
        // PhotoViewCallback is given a task that has already failed with an exception.
        new app.wallpaper.PhotoViewCallback(activity, 0).onComplete(Tasks.forException(new Exception("no store")));
        assertEquals(1, log.size());
        // Exactly one line is logged and it must end in " request review failed"; its start is not
        // checked.
        assertTrue(log.get(0).endsWith(" request review failed"));
    }

    @Test
    public void withoutANetworkTheViewerWarnsAndStillShowsTheAlbum() {
        // No network is active from here on, so the second viewer opened below starts offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("photo", photos.get(0)).putExtra("album", ALBUM);
        PhotoViewActivity offline = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = offline.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // After one idle, the snackbar in the decor view shows the no-internet text.
        assertEquals(offline.getString(R.string.no_internet), text.getText().toString());
        // The album still loads all 3 items from the local database rows.
        await(() -> offline.binding.viewPager.getAdapter() != null && offline.binding.viewPager.getAdapter().getItemCount() == 3);
    }

    private PhotoViewBinding binding() {
        return activity.binding;
    }

    /** Waits for the photo download, then runs the crop screen and hands its result back. */
    private void crop() {
        // The crop request shows up as an activity started for a result once the photo fetch is
        // done.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen runs with the request's intent and must finish with RESULT_OK.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Its result is handed back to the viewer as if the crop screen had returned, and the idle
        // lets the viewer act on it.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int favouriteRows() {
        // A row found for pin2 maps to 1 and an error maps to 0, which the tests read as no row;
        // the io scheduler keeps the blocking read off the main thread.
        return InjectionApplication.get(FavoriteDao.class).findFavById(photos.get(1).getPhotoId())
                .map(row -> 1).onErrorReturnItem(0).subscribeOn(Schedulers.io()).blockingGet();
    }

    private void assertIcon(int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so equal states show the
        // button is displaying that resource.
        assertEquals(activity.getDrawable(drawable).getConstantState(), binding().btnFavorite.getDrawable().getConstantState());
    }

    private void assertShown(String text) {
        assertTrue(text, contains(activity.getWindow().getDecorView(), text));
    }

    private static boolean contains(View view, String text) {
        // Searches the view tree depth first for a TextView whose text equals the string;
        // contentEquals compares the characters of any CharSequence, styled text included.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, its clock moving with real time, until condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) {
        // The condition is checked before each step; each step moves the looper clock on 50 ms and
        // sleeps 50 ms so background threads can post their results.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the last step, failing with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
