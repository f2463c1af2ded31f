package app.wallpaper;

import java.util.Arrays;
import java.util.List;

import ads.ActionDispatcher;
import app.definition.Module;

/**
 * The container's two modules: network and storage (ActionDispatcher 5), then data sources,
 * repositories and view models (ActionDispatcher 6).
 */
public final class ModuleDefinitions {
    public static final List<Module> modules = Arrays.asList(module(new ActionDispatcher(5)), module(new ActionDispatcher(6)));

    private static Module module(ActionDispatcher body) {
        Module module = new Module(false, false);
        body.invoke(module);
        return module;
    }
}
