/*
 * Serves SplashActivity as an androidx Observer of AuthResult values and as a Google Play services
 * task OnFailureListener. Ads outcomes move the splash on and announce the result on EventBus. A
 * task failure goes to the activity's handleFailure.
 */
package app.wallpaper;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;
import com.melberel.redroseflowerwallpaper.presentation.main.SplashActivity;

import events.LoginEvent;

import kotlin.NoWhenBranchMatchedException;

import state.AdsFailure;
import state.AdsSuccess;
import state.AuthResult;
import state.AuthResultSuccess;
import org.greenrobot.eventbus.EventBus;

public final class SplashResultListener implements Observer, OnFailureListener {
    public final SplashActivity activity;

    public SplashResultListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value matches none of the instanceof tests below and so ends in
        // NoWhenBranchMatchedException.
        AuthResult result = (AuthResult) obj;
        int i = SplashActivity.INITIAL_STATE;
        SplashActivity this_with = this.activity;
        com.google.android.material.datepicker.c_2.f(this_with, "this$0");
        // A successful auth result changes nothing here. Only the ads outcomes call proceed.
        if (result instanceof AuthResultSuccess) {
            return;
        }
        // Both ads outcomes call proceed, then post a LoginEvent on the EventBus. The event's flag
        // is true on success and false on failure. Any other AuthResult subtype throws
        // NoWhenBranchMatchedException.
        if (result instanceof AdsSuccess) {
            this_with.proceed();
            EventBus.getDefault().post(new LoginEvent(true));
        } else {
            if (!(result instanceof AdsFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            this_with.proceed();
            EventBus.getDefault().post(new LoginEvent(false));
        }
    }

    /**
     * Unlike the ads path, a failed task posts no LoginEvent, and the exception itself is not
     * passed to handleFailure.
     */
    @Override
    public final void onFailure(Exception it) {
        int i = SplashActivity.INITIAL_STATE;
        SplashActivity this_with = this.activity;
        com.google.android.material.datepicker.c_2.f(this_with, "this$0");
        com.google.android.material.datepicker.c_2.f(it, "it");
        this_with.handleFailure();
    }
}
