package app.ads.load;

import common.SuccessCallback;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 logs the insert message and other modes log the delete message, only when vd.d_2.e() is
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
                if (vd.d_2.e() > 0) {
                    vd.d_2.a("insert to fav success");
                }
                callback.invoke();
                return;
            default:
                if (vd.d_2.e() > 0) {
                    vd.d_2.a("delete fav success");
                }
                callback.invoke();
                return;
        }
    }
}
