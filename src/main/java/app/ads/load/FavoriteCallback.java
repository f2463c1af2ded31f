package app.ads.load;

import common.SuccessCallback;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Mode 0 logs the insert message and other modes log the delete message, only when Timber.treeCount() is
 * above zero. The callback is invoked in every mode.
 */
public final class FavoriteCallback implements Action {
    public final int mode;
    public final Function0 callback;

    public FavoriteCallback(SuccessCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function0 callback = this.callback;
        switch (this.mode) {
            case 0:
                if (Timber.treeCount() > 0) {
                    Timber.d("insert to fav success");
                }
                callback.invoke();
                return;
            default:
                if (Timber.treeCount() > 0) {
                    Timber.d("delete fav success");
                }
                callback.invoke();
                return;
        }
    }
}
