/*
 * Wraps the inflated fragment_photo_grid layout and looks up its recycler view and progress bar
 * once, so the fragment reads them as fields.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ScreenBinding;

import com.melberel.redroseflowerwallpaper.R;

/**
 * The views of fragment_photo_grid.
 */
public final class PhotoGridBinding implements ScreenBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar spinKit;

    private PhotoGridBinding(FrameLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.spinKit = root.findViewById(R.id.spinKit);
    }

    public static PhotoGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the layout's root, so
        // the FrameLayout cast then applies to the parent.
        return new PhotoGridBinding((FrameLayout) inflater.inflate(R.layout.fragment_photo_grid, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
