/*
 * Runs the home and favourites screens against StandInServer, a local server whose base URL
 * replaces the configured one, so album pages and images are served from it. configure sets the
 * AdsConfig values the config JSON would set, and drops any ad manager left by an earlier test.
 * The fetches and the local cache run off the main thread, so the tests wait with await, which
 * idles the main looper and sleeps until a condition holds. They then check the grid's photo
 * counts and albums, the cached rows, paging on scroll, the intents a tap starts and the page
 * count kept in preferences.
 */
package com.melberel.redroseflowerwallpaper.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import ads.AdController;
import app.inject.InjectionApplication;
import config.AdsConfig;
import io.reactivex.rxjava3.schedulers.Schedulers;
import items.PhotoListItem;
import standin.StandInServer;
import ui.photo.PhotoAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class, and AdsConfig.baseUrl points the app's
        // requests at it.
        server = StandInServer.start(0);
        AdsConfig.baseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void configure() {
        // What the config JSON sets before the splash opens the home screen.
        AdsConfig.album = Arrays.asList("red rose", "white rose");
        AdsConfig.username = "rosegarden";
        AdsConfig.sectionEnabled = false;
        // 60 photos are wanted at start; two tests lower this to 20 so that only the first page
        // loads.
        AdsConfig.initialPhotoCount = 60;
        // A manager left by an earlier test would count pages in that test's preferences.
        AdController.adManager = null;
    }

    @Test
    public void homeShowsTheAlbumPhotosFromTheServerAndCachesThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // 48 photos of red-rose1 are a full page, so red-rose2 (12) is fetched too: 60 reached.
        await(() -> grid.getAdapter().getItemCount() == 60);
        assertTrue(grid.getChildCount() > 0);
        Photo first = photoAt(grid, 0);
        // The thumbnail URL is built from the server URL with the 474x size, the red-rose1 album
        // and photo 1.
        assertEquals(server.baseUrl() + "img/474x/red-rose1/1.png", first.getThumbnail());
        // The last of the 60 photos comes from the second album, red-rose2.
        assertEquals("red-rose2", photoAt(grid, 59).getAlbum());

        // The repository read runs on the io scheduler, keeping the database read off the main
        // thread, and blocks until the 60 cached rows for 'red rose' come back.
        List<?> cached = (List<?>) InjectionApplication.get(PhotoRepository.class)
                .getPhotoFromLocalSingle("red rose").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(60, cached.size());
    }

    @Test
    public void scrollingToTheEndFetchesTheNextAlbumPage() {
        // With 20 wanted, the first page of 48 is already enough, so no second page is fetched at
        // start.
        AdsConfig.initialPhotoCount = 20;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter().getItemCount() == 48);
        // After an extra idle the count is checked again, to be sure no further page arrived.
        idle();
        assertEquals(48, grid.getAdapter().getItemCount());

        // Scrolling to the last position, 47, is what triggers the next page fetch and shows its
        // spinner.
        grid.scrollToPosition(47);
        idle();
        View spinner = home.findViewById(R.id.spinKit);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The looper clock is moved on 2 seconds so any delayed work behind the spinner runs; then
        // the 12 photos of red-rose2 bring the count to 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> grid.getAdapter().getItemCount() == 60);
        assertEquals("red-rose2", photoAt(grid, 59).getAlbum());
        // The spinner hides again once the page has arrived.
        await(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void firstTapOpensTheViewerAndLaterTapsGoThroughTheAdGate() {
        AdsConfig.initialPhotoCount = 20;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Waits for more than one bound row, because the test taps positions 0 and 1.
        await(() -> grid.getAdapter().getItemCount() == 48 && grid.getChildCount() > 1);
        // packageName + "_preferences" in mode 0 is the default shared preferences file, where
        // first_install and the page count are read.
        SharedPreferences prefs = home.getSharedPreferences(home.getPackageName() + "_preferences", 0);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertViewerOpened(home, photoAt(grid, 0), "red rose");
        // The first tap opens the viewer directly; it clears first_install and leaves the page
        // count at 0.
        assertFalse(prefs.getBoolean("first_install", true));
        assertEquals(0, prefs.getInt("page_clicked_counted", 0));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertViewerOpened(home, photoAt(grid, 1), "red rose");
        // The second tap goes through the ad gate, which moves the page count from 0 to 1, and the
        // viewer still opens.
        assertEquals(1, prefs.getInt("page_clicked_counted", 0));
    }

    @Test
    public void favouritesScreenListsAStoredFavouriteAndOpensIt() {
        Photo favourite = new Photo("fav1", "red rose1", "2024-01-01 10:00",
                server.baseUrl() + "img/1200x/red-rose1/1.png", server.baseUrl() + "img/474x/red-rose1/1.png", false);
        // The favourite is written through the repository on the io scheduler before the
        // favourites screen opens, so it is present on the first load.
        InjectionApplication.get(PhotoRepository.class).insertToFav(favourite)
                .subscribeOn(Schedulers.io()).blockingAwait();

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView grid = favorites.findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        Photo listed = photoAt(grid, 0);
        assertEquals("fav1", listed.getPhotoId());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The viewer receives the listed photo's own album, as stored with the favourite.
        assertViewerOpened(favorites, listed, listed.getAlbum());
    }

    private static void assertViewerOpened(Activity from, Photo photo, String album) {
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the wait ends at the first
        // started activity.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(PhotoViewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(photo, started[0].getParcelableExtra("photo"));
        assertEquals(album, started[0].getStringExtra("album"));
    }

    private static Photo photoAt(RecyclerView grid, int position) {
        // Grid items are PhotoListItem entries, and their photo field is the Photo shown at that
        // position.
        return ((PhotoListItem) ((PhotoAdapter) grid.getAdapter()).getItem(position)).photo;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the fetches and the cache work off it. */
    public static void await(BooleanSupplier condition) {
        // The limit is 15 seconds of real time; fail throws, so the loop cannot run past it.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // The looper is idled before each check so that posted results are handled; the 20 ms
            // sleep gives background threads time to post them.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
