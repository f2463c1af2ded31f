/*
 * Checks the app's InjectionApplication container after the Robolectric application has started
 * it. Each type in SINGLES must resolve to one shared instance, and each type in VIEW_MODELS to a
 * new instance on every lookup. The second test restarts the container with its logger at level 2
 * and searches the Robolectric log for the timing message of the module load.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.melberel.redroseflowerwallpaper.App;
import com.melberel.redroseflowerwallpaper.data.db.AppDatabase;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.repository.AdsJsonRepository;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ads.load.AdsJsonLoader;
import app.ads.load.PhotoMapper;
import app.dispatch.DispatchLambda;
import dao.FavoriteDao;
import dao.LocalDataSource;
import remote.ApiServiceSupport;
import remote.HttpClient;
import scheduling.SchedulerProvider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InjectionApplicationTest {
    /**
     * Types expected to resolve to the same object on every get, including the Context and the
     * Application.
     */
    private static final Class<?>[] SINGLES = {Context.class, Application.class, HttpClient.class, ApiService.class,
            ApiServiceSupport.class, AppDatabase.class, SchedulerProvider.class, LocalDataSource.class,
            FavoriteDao.class, PhotoRepository.class, AdsJsonRepository.class};
    /**
     * Types expected to resolve to a new object on every get.
     */
    private static final Class<?>[] VIEW_MODELS = {PhotoMapper.class, AdsJsonLoader.class};

    @Test
    public void theStartedAppResolvesEveryRegisteredType() {
        assertResolvesEverything();
        // The Context the container hands out is the very application object that Robolectric
        // created.
        assertSame(ApplicationProvider.getApplicationContext(), InjectionApplication.get(Context.class));
    }

    @Test
    public void atInfoLevelTheModuleLoadIsTimedAndEverythingStillResolves() {
        // Earlier log lines are cleared so that only this restart's messages are searched.
        ShadowLog.clear();
        InjectionApplication.logger.level = 2;
        try {
            InjectionApplication.start(new DispatchLambda((App) ApplicationProvider.getApplicationContext(), 0));
        } finally {
            // The level is restored in finally, so later tests run at level 4 even when start
            // throws.
            InjectionApplication.logger.level = 4;
        }
        assertResolvesEverything();
        boolean timed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Injection")) {
            // Any message under the Injection tag that starts with the timing prefix counts.
            timed |= item.msg.startsWith("load modules in ");
        }
        assertTrue(timed);
    }

    private static void assertResolvesEverything() {
        for (Class<?> type : SINGLES) {
            Object instance = InjectionApplication.get(type);
            // The type name is the failure message, so a failure names the type that broke.
            assertTrue(type.getName(), type.isInstance(instance));
            assertSame(type.getName(), instance, InjectionApplication.get(type));
        }
        for (Class<?> type : VIEW_MODELS) {
            Object instance = InjectionApplication.get(type);
            assertTrue(type.getName(), type.isInstance(instance));
            // Two gets returning different objects show that each get builds a new instance.
            assertNotSame(type.getName(), instance, InjectionApplication.get(type));
        }
    }
}
