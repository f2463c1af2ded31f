package app.inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import app.logging.Logger;
import app.definition.InstanceDefinition;
import app.definition.Module;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

/**
 * The app's dependency container. App starts it with its declaration (app.dispatch.DispatchLambda 0);
 * the activities then get what they need through get and viewModel.
 */
public final class InjectionApplication {
    /** Logs nothing unless its level is lowered to 2 (info), which also times the module loading. */
    public static Logger logger = new Logger(4);
    private static InjectionApplication started;

    public final Injector injector = new Injector();

    /** Builds a container, lets the declaration fill it, builds the created-at-start singles and keeps it. */
    public static InjectionApplication start(Function1<? super InjectionApplication, ?> declaration) {
        InjectionApplication application = new InjectionApplication();
        declaration.invoke(application);
        InstanceRegistry registry = application.injector.scopeRegistry.instanceRegistry;
        for (InstanceDefinition definition : registry.b.toArray(new InstanceDefinition[0])) {
            if (definition.d.a) {
                registry.get(JvmClassMappingKt.getJavaClass(definition.primaryType));
            }
        }
        started = application;
        return application;
    }

    public void loadModules(List<Module> modules) {
        InstanceRegistry registry = injector.scopeRegistry.instanceRegistry;
        for (Module module : modules) {
            for (InstanceDefinition definition : module.a) {
                registry.j(definition);
            }
        }
    }

    /** The instance registered for type in the started container. */
    public static <T> T get(Class<T> type) {
        return started.injector.scopeRegistry.instanceRegistry.get(type);
    }

    /** The view model of type for owner, built by the started container the first time owner asks. */
    public static <T extends ViewModel> T viewModel(ViewModelStoreOwner owner, Class<T> type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                return get(modelClass);
            }
        };
        return new ViewModelProvider(owner, factory).get(type);
    }
}
