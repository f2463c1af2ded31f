/*
 * Shows the stored favourites in a two-column staggered grid. onCreate attaches the adapter, takes
 * the PhotoMapper view model from the container and observes its albumResult. Each AdsSuccess
 * replaces the adapter's items with one PhotoListItem per photo, all sharing the same kind-1
 * DispatchLambda as their click handler. loadFavorites is only called on a fresh start; on a
 * recreated activity the observer depends on albumResult already holding a value.
 */
package com.melberel.redroseflowerwallpaper.presentation.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.load.PhotoMapper;
import app.base.BaseAdActivity;
import app.dispatch.DispatchLambda;
import app.inject.InjectionApplication;

import bindings.ScreenBinding;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;

import items.PhotoListItem;

import java.util.List;

import state.AdsSuccess;

import ui.photo.PhotoAdapter;

/**
 * The favourites: the stored favourite photos in a grid; a tap opens one in the viewer.
 */
public final class FavoriteActivity extends BaseAdActivity<FavoriteActivity.Binding> {
    public final PhotoAdapter adapter = new PhotoAdapter();
    public PhotoMapper viewModel;

    public FavoriteActivity() {
        // The superclass inflates the layout through Binding::inflate, and binding can be used
        // once super.onCreate has returned.
        super(Binding::inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        DispatchLambda onClick = new DispatchLambda(this, 1);
        viewModel = InjectionApplication.viewModel(this, PhotoMapper.class);
        viewModel.albumResult.observe(this, result -> {
            // Any result that is not an AdsSuccess leaves the grid as it was.
            if (result instanceof AdsSuccess) {
                // Clearing first makes each emission replace the list rather than add to it;
                // notifyDataSetChanged then rebinds every item.
                adapter.items.clear();
                for (Object photo : (List) ((AdsSuccess) result).data) {
                    adapter.items.add(new PhotoListItem((Photo) photo, onClick));
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (savedInstanceState == null) {
            viewModel.loadFavorites();
        }
    }

    /** The views of activity_favorite. */
    public static final class Binding implements ScreenBinding {
        public final View root;
        public final RecyclerView recyclerView;

        private Binding(View root) {
            this.root = root;
            this.recyclerView = root.findViewById(R.id.recyclerView);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_favorite, null, false));
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
