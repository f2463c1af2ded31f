/*
 * Runs the app's ad gate, banner, native ad and consent paths inside Robolectric. TestAds decides
 * per network whether a request fills and records in showAsks the networks asked to show an
 * interstitial. setUp clears the static AdController and TestAds state and rewrites the static
 * AdConfig, because those statics outlive each test. Each test then launches the small Screen
 * activity defined here, or HomeActivity, and idles the main looper so queued loads, shows and
 * dismissals run. It then checks how often the gated action ran, which networks were asked and
 * what the screen holds.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdView;
import com.melberel.redroseflowerwallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adstubs.TestAds;
import ads.AdsManager;
import app.base.BaseAdActivity;
import bindings.ScreenBinding;
import com.melberel.redroseflowerwallpaper.presentation.main.HomeActivity;
import config.AdsConfig;
import prefs.PageCounter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWaterfallTest {

    /** A screen with an adLayout, built in code. */
    public static class Screen extends BaseAdActivity<Screen.Binding> {
        public Screen() {
            // The base class is handed Binding::new, which matches Binding's LayoutInflater
            // constructor, so this screen's views come from code rather than a layout file.
            super(Binding::new);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme is set before super.onCreate, so anything the base class sets up
            // in onCreate is created under it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        /**
         * Builds the screen in code: a root LinearLayout whose only child is the ad container.
         */
        static final class Binding implements ScreenBinding {
            final LinearLayout root;
            final LinearLayoutCompat adLayout;

            Binding(LayoutInflater inflater) {
                root = new LinearLayout(inflater.getContext());
                adLayout = new LinearLayoutCompat(inflater.getContext());
                // The container carries the app's R.id.adLayout id, and the tests look it up by
                // that id.
                adLayout.setId(R.id.adLayout);
                // It starts GONE, so VISIBLE after launch means a banner was placed in it, and
                // GONE means none was.
                adLayout.setVisibility(View.GONE);
                root.addView(adLayout);
            }

            @Override
            public View getRoot() {
                return root;
            }
        }
    }

    private int completed;
    /**
     * Each run of the gated action bumps completed, and tests compare the count before and after
     * showAd to see whether, and when, the action ran.
     */
    private final AdCompletion action = () -> completed++;

    @Before
    public void setUp() {
        // The ad state is static and outlives each test, so it is reset here, and reset again by
        // hand inside the looping test.
        TestAds.reset();
        AdController.adManager = null;
        AdController.callback = null;
        // Default waterfall order, with APPLOVIN first, then ADMOB, UNITY and STARTAPP; several
        // tests replace it with their own list.
        AdConfig.networkOrder = new ArrayList<>(Arrays.asList("APPLOVIN", "ADMOB", "UNITY", "STARTAPP"));
        // With frequency 3, the page-count test finds that counts 0 and 3 show an interstitial and
        // counts 1 and 2 do not.
        AdConfig.frequency = 3;
        AdConfig.bannerAdMobId = "admob-banner";
        AdConfig.interstitialAdMobId = "admob-inter";
        AdConfig.secondaryId = "applovin-banner";
        AdConfig.tertiaryId = "applovin-inter";
        AdConfig.unityBannerId = "unity-banner";
        AdConfig.unityInterstitialId = "unity-inter";
        AdConfig.unityRewardedId = "";
        AdConfig.tag = "startapp";
    }

    private Screen launch() {
        // setup() takes the activity through create, start and resume, and the idle lets the ad
        // loads queued at startup finish before the test acts.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gatedActionCompletesAfterEveryEmptyNetworkWasAsked() {
        Screen screen = launch();

        screen.showAd(action, true);
        // When showAd returns nothing has run yet; the waterfall moves on only when the looper is
        // idled.
        assertEquals(0, completed);
        idle();

        // ADMOB, between APPLOVIN and UNITY, is asked through the app's own interstitialAd field
        // (null: nothing loaded); UNITY is only reached from the ADMOB step.
        assertEquals(Arrays.asList("APPLOVIN", "UNITY", "STARTAPP"), TestAds.showAsks);
        assertEquals(1, completed);
    }

    @Test
    public void firstGatedActionWithoutManagerStillCompletes() {
        Screen screen = launch();
        // The manager made at launch is dropped to exercise the path where none exists yet.
        AdController.adManager = null;

        screen.showAd(action, false);

        assertEquals(1, completed);
        // showAd(action, false) ran the action at once and left a new manager behind.
        assertTrue(AdController.adManager != null);
    }

    @Test
    public void everyThirdPageShowsTheInterstitialAndItsDismissalCompletes() {
        AdConfig.networkOrder = new ArrayList<>(Arrays.asList("ADMOB", "UNITY", "APPLOVIN", "STARTAPP"));
        // ADMOB is first in the order and is the only network that fills, so it is the one
        // interstitial that can load and show.
        TestAds.setTestFill("ADMOB", true);
        Screen screen = launch();
        // The test casts the manager's g field to PageCounter so it can set the stored page count
        // directly.
        PageCounter counter = (PageCounter) AdController.adManager.g;

        // For counts 1 and 2 the action runs synchronously, the stored count goes up by one, and
        // no network is asked to show.
        for (int count : new int[]{1, 2}) {
            counter.setCount(count);
            int before = completed;
            screen.showAd(action, false);
            assertEquals(before + 1, completed);
            assertEquals(count + 1, counter.preferences.getInt("page_clicked_counted", 0));
        }
        assertTrue(TestAds.showAsks.isEmpty());

        // For counts 0 and 3 ADMOB is asked to show and the action waits; it runs only after the
        // idle lets the ad be dismissed.
        for (int count : new int[]{0, 3}) {
            counter.setCount(count);
            // showAsks is cleared for each count, so each pass checks only its own show request.
            TestAds.showAsks.clear();
            int before = completed;
            screen.showAd(action, false);
            assertEquals(Arrays.asList("ADMOB"), TestAds.showAsks);
            assertEquals(before, completed);
            assertEquals(count + 1, counter.preferences.getInt("page_clicked_counted", 0));
            idle(); // shown, dismissed, and the next interstitial loaded
            assertEquals(before + 1, completed);
        }
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndTheActionStillCompletes() {
        for (String network : new String[]{"ADMOB", "APPLOVIN"}) {
            // setUp is called again so that each network starts from fresh static state within
            // this one test method.
            setUp();
            AdConfig.networkOrder = new ArrayList<>(Arrays.asList(network, "UNITY"));
            // Fill is on while the screen launches so an interstitial loads, then off so the later
            // show fails for that network.
            TestAds.setTestFill(network, true);
            Screen screen = launch();
            TestAds.setTestFill(network, false);
            int before = completed;

            screen.showAd(action, true);
            idle();

            // The network name is the assertion message and tells which pass failed; the null
            // interstitialAd afterwards shows the failed ad was not kept.
            assertEquals(network, before + 1, completed);
            assertEquals(null, AdController.adManager.h().interstitialAd);
        }
    }

    @Test
    public void bannerFallsToTheNextNetworkAndShowsWhenFilled() {
        TestAds.setTestFill("ADMOB", true);
        Screen screen = launch();
        LinearLayoutCompat adLayout = screen.findViewById(R.id.adLayout);

        // APPLOVIN (first) has no fill, so ADMOB is asked and fills.
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        // The container has exactly one child, an AdView, so only the filled ADMOB banner was
        // added, not one view per network asked.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
    }

    @Test
    public void homeScreenLoadsTheFirstNetworksNativeAdAndAFailureMovesDownTheOrder() {
        AdConfig.networkOrder = new ArrayList<>(Arrays.asList("ADMOB", "STARTAPP", "UNITY", "APPLOVIN"));
        // The home screen is given no albums, which leaves the native ad loads as the work under
        // test.
        AdsConfig.album = Collections.emptyList();
        TestAds.setTestFill("STARTAPP", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();

        // AdMob has no fill, so Start.io's two native requests are made and both are held.
        AdsManager startApp = (AdsManager) AdController.adManager.c;
        // One entry in each of c's f and g lists, with nativeAds still empty, means the STARTAPP
        // fill went to c's own holders rather than the shared native list.
        assertEquals(1, ((List<?>) startApp.f).size());
        assertEquals(1, ((List<?>) startApp.g).size());
        assertTrue(AdController.adManager.h().nativeAds.isEmpty());

        // A second HomeActivity starts from a new manager, now with ADMOB filling, to check that
        // the first network in the order wins.
        AdController.adManager = null;
        TestAds.setTestFill("ADMOB", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();

        // ADMOB fills into nativeAds, and c's f stays null because the waterfall stopped at ADMOB.
        assertEquals(1, AdController.adManager.h().nativeAds.size());
        assertEquals(null, ((AdsManager) AdController.adManager.c).f);
    }

    @Test
    public void bannerLeftEmptyWhenNoNetworkFills() {
        AdConfig.networkOrder = new ArrayList<>(Arrays.asList("ADMOB", "UNITY"));
        Screen screen = launch();
        LinearLayoutCompat adLayout = screen.findViewById(R.id.adLayout);

        // Neither ADMOB nor UNITY fills, so the container keeps the GONE it was built with.
        assertEquals(View.GONE, adLayout.getVisibility());
    }

    @Test
    public void requiredConsentFormIsShownAgainAfterDismissalUntilNoLongerRequired() {
        // Consent is required from the start, so launching shows the form once.
        TestAds.setConsentRequired(true);
        launch();
        assertEquals(1, TestAds.consentFormsShown);

        TestAds.dismissConsentForm.run();
        idle();
        // A dismissal while consent is still required loads the form again and shows it, so both
        // counts reach 2.
        assertEquals(2, TestAds.consentFormsLoaded);
        assertEquals(2, TestAds.consentFormsShown);

        TestAds.setConsentRequired(false);
        TestAds.dismissConsentForm.run();
        idle();
        // Once consent is no longer required, a dismissal still loads the form (load count 3), but
        // the shown count stays at 2.
        assertEquals(3, TestAds.consentFormsLoaded);
        assertEquals(2, TestAds.consentFormsShown);
    }
}
