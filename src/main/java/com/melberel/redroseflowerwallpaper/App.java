package com.melberel.redroseflowerwallpaper;

import android.app.Application;

import app.dispatch.DispatchLambda;
import app.inject.InjectionApplication;
import timber.log.Timber;

/** The application: plants the log tree and starts the dependency container. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        InjectionApplication.start(new DispatchLambda(this, 0));
    }
}
