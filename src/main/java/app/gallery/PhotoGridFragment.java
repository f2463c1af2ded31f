/*
 * Shows one album as a two-column staggered grid. The album name arrives in the arguments, and the
 * PhotoMapper view model comes from the container. Each time albumResult changes, it hands the
 * adapter the full list. Scrolling near the end calls onLoadMore, which asks the view model for
 * the next album page. The spinner is hidden when either albumResult or photoResult delivers.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.load.PhotoMapper;
import app.base.BaseBindingFragment;
import app.dispatch.DispatchLambda;
import app.inject.InjectionApplication;

import com.melberel.redroseflowerwallpaper.domain.Photo;

import config.AdsConfig;

import items.PhotoListItem;

import java.util.List;

import prefs.SharedPrefsHelper;

import state.AdsSuccess;

import ui.pagination.LoadMoreCallback;
import ui.pagination.LoadMoreScrollListener;
import ui.photo.PhotoAdapter;

import widget.SpinnerHolder;

/**
 * The photo grid of one album: the cached photos, fetched from the pin API while too few are
 * cached, and the next album page when the user scrolls near the end.
 */
public final class PhotoGridFragment extends BaseBindingFragment implements LoadMoreCallback {
    public SharedPrefsHelper preferences;
    public String album;
    public PhotoMapper viewModel;
    public final PhotoAdapter adapter = new PhotoAdapter();

    public PhotoGridFragment() {
        super((inflater, container, attach) -> PhotoGridBinding.inflate(
                (android.view.LayoutInflater) inflater, (android.view.ViewGroup) container, (Boolean) attach));
    }

    /**
     * The album goes into the arguments so it is restored when the system recreates the fragment;
     * onCreate reads it back.
     */
    public static PhotoGridFragment newInstance(String album) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle arguments = new Bundle();
        arguments.putString("album", album);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new SharedPrefsHelper(requireContext());
        album = requireArguments().getString("album");
        viewModel = InjectionApplication.viewModel(this, PhotoMapper.class);
        // A configuration change keeps the same view model, so loading only on a fresh creation
        // avoids a second subscription to the album.
        if (savedInstanceState == null) {
            viewModel.loadPhotos(album, AdsConfig.username);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoGridBinding binding = (PhotoGridBinding) this.binding;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        SpinnerHolder holder = new SpinnerHolder(binding.spinKit);
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager, holder, this));
        // One click handler is shared by all items.
        DispatchLambda onClick = new DispatchLambda(this, 2);
        viewModel.albumResult.observe(getViewLifecycleOwner(), result -> {
            if (result instanceof AdsSuccess) {
                // Each emission is the whole list, so the items are rebuilt from scratch rather
                // than appended.
                adapter.items.clear();
                for (Object photo : (List) ((AdsSuccess) result).data) {
                    adapter.items.add(new PhotoListItem((Photo) photo, onClick));
                }
                adapter.notifyDataSetChanged();
                binding.spinKit.setVisibility(View.GONE);
            }
        });
        // A fetched page that adds nothing, or a failed fetch, still ends the spinner.
        viewModel.photoResult.observe(getViewLifecycleOwner(), result -> binding.spinKit.setVisibility(View.GONE));
    }

    @Override
    public void onLoadMore(int page, SpinnerHolder holder) {
        // The page number is not used; the view model derives the next album from the shown
        // photos, e.g. album Roses with roses1 and roses2 shown fetches roses3.
        viewModel.loadNextPage(album, AdsConfig.username);
    }
}
