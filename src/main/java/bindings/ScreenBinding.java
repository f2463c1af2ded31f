package bindings;

import android.view.View;

/** A view binding: the inflated screen, reached through its root view. */
public interface ScreenBinding {
    View getRoot();
}
