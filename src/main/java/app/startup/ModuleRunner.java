package app.startup;

import java.util.List;

import app.definition.Module;
import app.inject.InjectionApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads the modules into the container; the start-up times this when it logs at info level. */
public final class ModuleRunner implements Function0<Unit> {
    public final InjectionApplication application;
    public final List<Module> modules;

    public ModuleRunner(int kind, InjectionApplication application, List<Module> modules) {
        this.application = application;
        this.modules = modules;
    }

    @Override
    public Unit invoke() {
        application.loadModules(modules);
        return Unit.INSTANCE;
    }
}
