package app.inject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.definition.InstanceDefinition;

/** The container itself: the root scope with its registry, and the (unused) named scopes. */
public final class Injector {
    public final RootScope scopeRegistry = new RootScope();
    public final ScopeDefinitions definitionRegistry = new ScopeDefinitions();

    public static final class RootScope {
        public final InstanceRegistry instanceRegistry = new InstanceRegistry();
    }

    /** Registrations per named scope; the app declares none. */
    public static final class ScopeDefinitions {
        public final ConcurrentHashMap<String, Set<InstanceDefinition>> definitions = new ConcurrentHashMap<>();
    }
}
