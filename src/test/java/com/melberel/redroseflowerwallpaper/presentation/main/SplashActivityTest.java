/*
 * Drives SplashActivity under Robolectric against a StandInServer on a free port. It checks that a
 * failing config source falls back to the next one, that the served values fill AdsConfig and
 * AdConfig, and that exactly one LoginEvent is posted. It also checks that HomeActivity is started
 * even when every source fails. Each test registers on the default EventBus in setUp, so onLogin
 * records each event, and unregisters before the server closes in tearDown.
 */
package com.melberel.redroseflowerwallpaper.presentation.main;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdConfig;
import config.AdsConfig;
import events.LoginEvent;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Success flags of every LoginEvent received, in order; a list rather than one flag, so a
     * second event or a missing one shows up in the assertions.
     */
    private final List<Boolean> logins = new ArrayList<>();
    private StandInServer server;

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins.add(event.success);
    }

    @Before
    public void setUp() {
        // Port 0 lets the server take any free port, which is why tests build their URLs from
        // baseUrl() and configUrl() instead of fixed addresses.
        server = StandInServer.start(0);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.close();
    }

    @Test
    public void aFailingFirstSourceFallsBackToTheSecondAndOpensHome() throws InterruptedException {
        // The server does not serve missing.json, so the splash only gets a config by moving on to
        // the second URL.
        AdsConfig.adsList = Arrays.asList(server.baseUrl() + "missing.json", server.configUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNextActivity(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // These values come from the config JSON the server serves; the same numbers are checked
        // at the parser level in PhotoRepositoryImplTest.
        assertEquals("rosegarden", AdsConfig.username);
        assertEquals(Arrays.asList("red rose", "white rose"), AdsConfig.album);
        assertEquals(60, AdsConfig.initialPhotoCount);
        assertEquals(3, AdConfig.frequency);
        assertEquals("standin-admob-banner", AdConfig.bannerAdMobId);
        assertEquals(Arrays.asList(true), logins);
    }

    @Test
    public void withEverySourceFailingItStillProceedsAndPostsAFailedLogin() throws InterruptedException {
        AdsConfig.adsList = Arrays.asList(server.baseUrl() + "missing.json", server.baseUrl() + "gone.json");
        // Set beforehand so the assertion below shows that, when every source fails, AdsConfig
        // keeps its old value instead of being cleared.
        AdsConfig.username = "kept";

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNextActivity(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("kept", AdsConfig.username);
        assertEquals(Arrays.asList(false), logins);
    }

    private static Intent waitForNextActivity(SplashActivity splash) throws InterruptedException {
        // At most 200 rounds with 25 ms sleeps, about five seconds of real time; each round first
        // idles the main looper so posted callbacks can start the next activity.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        // assertNotNull on a null value always fails with this message, so the return after it is
        // never reached.
        assertNotNull("the splash never moved on", null);
        return null;
    }
}
