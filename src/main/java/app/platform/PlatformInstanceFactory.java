package app.platform;

import com.melberel.redroseflowerwallpaper.App;

import kotlin.jvm.functions.Function2;

/** Builds the app's Context (kind 0) and Application (kind 1) registrations: both are the App itself. */
public final class PlatformInstanceFactory implements Function2<Object, Object, Object> {
    public final App app;

    public PlatformInstanceFactory(App app, int kind) {
        this.app = app;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return app;
    }
}
