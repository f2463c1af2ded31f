/*
 * Tests UpdateDataService's job end to end. The splash first loads the config from a StandInServer
 * into AdsConfig, the job is scheduled with JobScheduler, and onHandleWork is then run on a worker
 * thread to fill the Room cache that PhotoRepository reads. A Timber tree planted in setUp
 * collects every log message and throwable, so a run that logs "Photo updated" can be told from
 * one that logs an error. setUp also points AdsConfig at the server with section mode off and a
 * default username and album, which the second test relies on because it never runs the splash.
 */
package com.melberel.redroseflowerwallpaper.service;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;
import com.melberel.redroseflowerwallpaper.presentation.main.HomeActivity;
import com.melberel.redroseflowerwallpaper.presentation.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.inject.InjectionApplication;
import config.AdsConfig;
import standin.StandInServer;
import timber.log.Timber;
import ui.photo.PhotoViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melberel.redroseflowerwallpaper.presentation.main.HomeScreenTest.await;

@RunWith(RobolectricTestRunner.class)
public class UpdateDataServiceTest {
    private final List<String> messages = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Records what the code under test logs; it is uprooted in tearDown so later tests don't keep
     * appending to these lists.
     */
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            messages.add(message);
            if (t != null) {
                errors.add(t);
            }
        }
    };
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        AdsConfig.baseUrl = server.baseUrl();
        AdsConfig.sectionEnabled = false;
        AdsConfig.username = "rosegarden";
        AdsConfig.album = Collections.singletonList("red rose");
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        server.close();
    }

    @Test
    public void afterTheSplashTheJobCachesEveryBoardOfTheServedAlbumsMarkedNew() throws Exception {
        AdsConfig.adsList = Collections.singletonList(server.configUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The served config is only in AdsConfig once the splash has started its next activity, so
        // the album check must come after this wait.
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        assertEquals(Arrays.asList("red rose", "white rose"), AdsConfig.album);
        Context context = ApplicationProvider.getApplicationContext();
        // JobIntentService keeps its enqueuer, with an earlier test's JobScheduler, in a static map.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // With the static map cleared, scheduling creates a fresh enqueuer bound to this test's
        // JobScheduler, so the pending-job check below can see the job.
        UpdateDataService.schedule(context);
        assertNotNull(context.getSystemService(JobScheduler.class).getPendingJob(UpdateDataService.JOB_ID));

        // The job is run by hand rather than waiting for the scheduler to start it.
        runJob();

        // red-rose1 is a full board of 48, so red-rose2 (12) is fetched too; white-rose1 has 20.
        Map<String, Integer> boards = new TreeMap<>();
        // Looking up by the spaced name "red rose" returns photos whose album is the slug, such as
        // red-rose1 and red-rose2, which the map below counts.
        List<Photo> cached = new ArrayList<>(cachedPhotos("red rose"));
        cached.addAll(cachedPhotos("white rose"));
        for (Photo photo : cached) {
            assertTrue(photo.getPhotoId(), photo.isFromNotif());
            boards.merge(photo.getAlbum(), 1, Integer::sum);
        }
        // The TreeMap keeps keys sorted, so the string is stable: 48 + 12 red rose photos and 20
        // white rose ones, 80 in all, each flagged isFromNotif.
        assertEquals("{red-rose1=48, red-rose2=12, white-rose1=20}", boards.toString());
        assertTrue(messages.contains("Photo updated"));
        assertTrue(errors.isEmpty());

        // HomeActivity then reads the same cache; the grid is expected to show 60 items, the
        // initialPhotoCount the config serves, out of the 80 cached.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Only laid-out children can be checked, so the wait also requires at least one child to
        // exist.
        await(() -> grid.getAdapter().getItemCount() == 60 && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            PhotoViewHolder holder = (PhotoViewHolder) grid.getChildViewHolder(grid.getChildAt(i));
            assertEquals(View.VISIBLE, holder.binding.labelNew.getVisibility());
        }
    }

    @Test
    public void anUnreachableServerLogsTheErrorAndLeavesTheCacheAsItWas() throws Exception {
        // Stored with the spaced name "red rose2"; the expected row below has "red-rose2", because
        // insertToLokal stores the slug.
        Photo old = new Photo("old-1", "red rose2", "2024-01-01 10:00", "http://x/1.png", "http://x/t1.png", false);
        onWorker(() -> repository().insertToLokal(Collections.singletonList(old)).blockingAwait());
        // With the server closed before the job runs, its requests fail with an IOException and
        // the error path is taken.
        server.close();

        runJob();

        Photo kept = new Photo("old-1", "red-rose2", "2024-01-01 10:00", "http://x/1.png", "http://x/t1.png", false);
        // The cache still holds exactly the one old row, so a failed fetch deletes nothing.
        assertEquals(Collections.singletonList(kept), cachedPhotos("red rose"));
        // One throwable for the whole run, and no "Photo updated" message, shows the job stopped
        // at the first failure.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof IOException);
        assertTrue(!messages.contains("Photo updated"));
    }

    private void runJob() throws Exception {
        // setupService takes the service through its creation lifecycle; onHandleWork then runs on
        // a worker thread and runJob returns only after it finishes or the 30 s timeout hits.
        UpdateDataService service = Robolectric.setupService(UpdateDataService.class);
        onWorker(() -> service.onHandleWork(new Intent()));
    }

    private List<Photo> cachedPhotos(String album) throws Exception {
        return onWorker(() -> (List<Photo>) repository().getPhotoFromLocalSingle(album).blockingGet());
    }

    private static PhotoRepository repository() {
        // Taken from InjectionApplication rather than built here, so the test looks at the
        // repository the app is wired with, the one the job writes to.
        return InjectionApplication.get(PhotoRepository.class);
    }

    /** Room refuses the main (test) thread, as the job's own worker thread would. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // A new single-thread executor per call; shutdown in finally lets its thread end even when
        // the work throws (surfacing as ExecutionException) or get times out.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    private static void onWorker(Runnable work) throws Exception {
        // Executors.callable wraps the Runnable to return null, so both overloads share the same
        // timeout and error handling.
        onWorker(Executors.callable(work));
    }
}
