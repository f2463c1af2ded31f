package widget;

import android.view.View;

/**
 * Holds the loading spinner shown while the next page is requested.
 */
public final class SpinnerHolder {
    public final View spinKit;

    public SpinnerHolder(View spinKit) {
        this.spinKit = spinKit;
    }
}
