/*
 * The home screen. On a fresh start it queues one UpdateDataService run and puts a
 * PhotoGridFragment for the first configured album into fragmentContainer. It also adds a
 * Favorites menu entry that opens FavoriteActivity. Both start-up steps are skipped when the
 * activity is recreated, because the fragment manager restores the fragment already there.
 */
package com.melberel.redroseflowerwallpaper.presentation.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.base.BaseAdActivity;
import app.gallery.PhotoGridFragment;

import bindings.ScreenBinding;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.service.UpdateDataService;

import config.AdsConfig;

/**
 * The home screen: the photo grid of the album the config names, above the banner.
 */
public final class HomeActivity extends BaseAdActivity<HomeActivity.Binding> {
    /**
     * The item id that onOptionsItemSelected matches; every other id goes to the superclass.
     */
    private static final int MENU_FAVORITES = 1;

    public HomeActivity() {
        super(Binding::inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this check a rotation would queue a second update and put a new fragment over
        // the restored one.
        if (savedInstanceState == null) {
            UpdateDataService.schedule(this);
            // With no config loaded (every source failed) there is no album to show.
            if (!AdsConfig.album.isEmpty()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, PhotoGridFragment.newInstance(AdsConfig.album.get(0)))
                        .commit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.NONE as both group and order puts the entry in the default group at the default
        // position, and returning true makes the menu show.
        menu.add(Menu.NONE, MENU_FAVORITES, Menu.NONE, R.string.favorites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FAVORITES) {
            startActivity(new Intent(this, FavoriteActivity.class));
            // Returning true marks the tap as handled, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The views of activity_home. */
    public static final class Binding implements ScreenBinding {
        public final View root;

        private Binding(View root) {
            this.root = root;
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_home, null, false));
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
