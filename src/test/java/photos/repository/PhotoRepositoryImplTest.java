/*
 * Exercises PhotoRepositoryImpl end to end. Retrofit with Gson and RxJava 3 adapters talks to a
 * StandInServer over real HTTP, and results are cached in an in-memory Room database whose photo
 * and favourite DAOs the repository is built with. The tests pin down how spaced album names
 * become stored hyphenated slugs, how section mode changes what is fetched, and how the cache and
 * favourites behave. They also check the config JSON parsed by AdsJsonRepositoryImpl. AdsConfig is
 * static, so setUp sets baseUrl and section mode before building the client, and tearDown turns
 * section mode off again.
 */
package photos.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.melberel.redroseflowerwallpaper.data.db.AppDatabase;
import com.melberel.redroseflowerwallpaper.data.remote.response.AdsJsonResponse;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.Photo;

import config.AdsConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import standin.StandInServer;

/** The repository against the stand-in server and a real (in-memory) Room database. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class PhotoRepositoryImplTest {
    private StandInServer server;
    private AppDatabase db;
    private ApiService api;
    private PhotoRepositoryImpl repository;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        AdsConfig.baseUrl = server.baseUrl();
        AdsConfig.sectionEnabled = false;
        // allowMainThreadQueries lets the blocking calls in the tests run on the test thread; each
        // test starts with a new, empty database.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        // The base URL is read after AdsConfig.baseUrl was set above, so every call goes to this
        // test's server port.
        api = new Retrofit.Builder()
                .baseUrl(AdsConfig.baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        repository = new PhotoRepositoryImpl(api, db.photoDao(), db.favoriteDao());
    }

    @After
    public void tearDown() {
        AdsConfig.sectionEnabled = false;
        db.close();
        server.close();
    }

    @Test
    public void albumIsFetchedMappedCachedAndReadBackByPrefix() throws Exception {
        // The third argument sets the isFromNotif flag of the returned photos: false here, true in
        // the section-mode test.
        List<Photo> photos = (List<Photo>) repository.getPhoto("rosegarden", "red rose2", false).blockingFirst();

        assertEquals(12, photos.size());
        Photo first = photos.get(0);
        assertEquals("red rose2", first.getAlbum());
        assertFalse(first.isFromNotif());
        // Image URLs are the server base plus a size folder (1200x for the path, 474x for the
        // thumbnail) and the slug red-rose2 built from "red rose2".
        assertEquals(server.baseUrl() + "img/1200x/red-rose2/1.png", first.getPath());
        assertEquals(server.baseUrl() + "img/474x/red-rose2/1.png", first.getThumbnail());
        // Opening the thumbnail shows the server really serves the built URL, as a PNG.
        HttpURLConnection image = (HttpURLConnection) new URL(first.getThumbnail()).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());

        // Another album is cached too, but the prefix query of "red rose" does not reach it.
        repository.getPhoto("rosegarden", "white rose1", false).blockingFirst();
        // The lookup also ignores case: "Red Rose" finds the red-rose2 photos, but none of
        // white-rose1's.
        List<Photo> cached = (List<Photo>) repository.getPhotoFromLocalSingle("Red Rose").blockingGet();
        assertEquals(ids(photos), ids(cached));
        assertEquals("red-rose2", cached.get(0).getAlbum());
        // getPhotoFromLocal is the Flowable form of the same lookup and gives the same 12 rows.
        assertEquals(12, ((List<Photo>) repository.getPhotoFromLocal("red rose").blockingFirst()).size());

        // The row count matches the stored slug exactly.
        assertEquals(12, (int) (Integer) repository.getRowCount("red-rose2").blockingGet());
        // The spaced name matches no rows, so callers of getRowCount must pass the slug.
        assertEquals(0, (int) (Integer) repository.getRowCount("red rose2").blockingGet());
    }

    @Test
    public void sectionModeFetchesTheSectionOfTheAlbum() {
        AdsConfig.sectionEnabled = true;
        // Section mode with the new username returns 24 photos for red rose1, flagged as from
        // notification and stored under red-rose1.
        List<Photo> photos = (List<Photo>) repository.getPhoto("rosegarden_new", "red rose1", true).blockingFirst();

        assertEquals(24, photos.size());
        assertTrue(photos.get(0).isFromNotif());
        assertEquals(server.baseUrl() + "img/1200x/red-rose1/1.png", photos.get(0).getPath());
        assertEquals(24, (int) (Integer) repository.getRowCount("red-rose1").blockingGet());

        // Without section mode the same user's boards are asked, and it has none.
        AdsConfig.sectionEnabled = false;
        // A non-section fetch for rosegarden_new gives an empty list rather than an error.
        assertTrue(((List<Photo>) repository.getPhoto("rosegarden_new", "red rose1", false).blockingFirst()).isEmpty());
    }

    @Test
    public void unknownAlbumGivesNoPhotosAndCachesNothing() {
        // An album the server doesn't know gives an empty list, not an error, and leaves no rows
        // under its prefix.
        assertTrue(((List<Photo>) repository.getPhoto("rosegarden", "blue rose1", false).blockingFirst()).isEmpty());
        assertTrue(((List<Photo>) repository.getPhotoFromLocalSingle("blue rose").blockingGet()).isEmpty());
    }

    @Test
    public void insertToLokalCachesTheGivenPhotosOnce() {
        Photo photo = photo("7");

        // The same photo given twice yields one row, so a duplicate id does not add a second copy.
        repository.insertToLokal(Arrays.asList(photo, photo)).blockingAwait();

        assertEquals(1, (int) (Integer) repository.getRowCount("red-rose1").blockingGet());
        Photo cached = ((List<Photo>) repository.getPhotoFromLocalSingle("red rose").blockingGet()).get(0);
        // The stored copy equals the input except that the album became its slug; the notification
        // flag true is kept.
        assertEquals(new Photo("7", "red-rose1", photo.getCreated(), photo.getPath(), photo.getThumbnail(), true), cached);
    }

    @Test
    public void favouriteIsInsertedFoundAndDeleted() {
        Photo photo = photo("42");

        repository.insertToFav(photo).blockingAwait();

        List<Photo> found = (List<Photo>) repository.findFavById("42").blockingGet();
        assertEquals(1, found.size());
        // Favourites keep the album slug and never carry the notification flag.
        assertEquals(new Photo("42", "red-rose1", photo.getCreated(), photo.getPath(), photo.getThumbnail(),
                false), found.get(0));
        assertEquals(found, repository.findFavPhotos().blockingFirst());
        // Reading the DAO directly shows the favourite row is stored under its photoId.
        assertEquals("42", db.favoriteDao().findFavById("42").blockingGet().photoId);

        repository.deleteFav(photo).blockingAwait();

        assertTrue(((List<Photo>) repository.findFavById("42").blockingGet()).isEmpty());
        // After deletion the DAO's findFavById errors with NoSuchElementException, while the
        // repository's version, checked just above, gives an empty list instead.
        db.favoriteDao().findFavById("42").test().assertError(NoSuchElementException.class);
    }

    @Test
    public void configJsonIsParsedAndAMissingOneFails() {
        AdsJsonRepositoryImpl ads = new AdsJsonRepositoryImpl(api);

        AdsJsonResponse config = (AdsJsonResponse) ads.getAdsJson(server.configUrl()).blockingGet();

        assertEquals("rosegarden", config.getUsername());
        assertEquals("rosegarden_new", config.getNewUsername());
        assertFalse(config.getSectionMode());
        assertEquals(Arrays.asList("red rose", "white rose"), config.getAlbum());
        assertEquals(60, config.getInitJumlahPhoto());
        assertEquals(3, config.getInterstitialInverval());
        assertEquals(Arrays.asList("ADMOB", "STARTAPP", "UNITY", "APPLOVIN"), config.getListAds());
        // A path the server doesn't serve fails with Retrofit's HttpException, which carries the
        // non-2xx response; awaitDone bounds the wait to 10 seconds.
        ads.getAdsJson(server.baseUrl() + "config/missing.json").test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(HttpException.class);
    }

    private static Photo photo(String id) {
        // Albums use the spaced name, so the insert tests can show it being stored as red-rose1.
        return new Photo(id, "red rose1", "2024-05-01 09:30", "http://img/1200x/" + id + ".png",
                "http://img/474x/" + id + ".png", true);
    }

    private static Set<String> ids(List<Photo> photos) {
        // A set, so the comparison ignores order.
        Set<String> ids = new HashSet<>();
        for (Photo photo : photos) {
            ids.add(photo.getPhotoId());
        }
        return ids;
    }
}
