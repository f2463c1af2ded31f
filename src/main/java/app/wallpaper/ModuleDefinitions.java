package app.wallpaper;

import java.util.Arrays;
import java.util.List;

import ads.ActionDispatcher;

/**
 * The container's two modules: network and storage (ActionDispatcher 5), then data sources,
 * repositories and view models (ActionDispatcher 6).
 */
public final class ModuleDefinitions {
    public static final List<ld.a_2> modules = Arrays.asList(module(new ActionDispatcher(5)), module(new ActionDispatcher(6)));

    private static ld.a_2 module(ActionDispatcher body) {
        ld.a_2 module = new ld.a_2(false, false);
        body.invoke(module);
        return module;
    }
}
