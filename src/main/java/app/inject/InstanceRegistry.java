package app.inject;

import java.util.HashMap;
import java.util.HashSet;

import app.definition.InstanceDefinition;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The container's registrations and the instances of its singles. It is also the scope handed to
 * every factory, which gets what it needs from it.
 */
public final class InstanceRegistry {
    /** Every registration saved. */
    public final HashSet<InstanceDefinition> b = new HashSet<>();
    private final HashMap<Class<?>, InstanceDefinition> byType = new HashMap<>();
    private final HashMap<InstanceDefinition, Object> singles = new HashMap<>();

    /** Saves a registration under its type; a later one for the same type replaces it. */
    public synchronized void j(InstanceDefinition definition) {
        InstanceDefinition previous = byType.put(JvmClassMappingKt.getJavaClass(definition.primaryType), definition);
        if (previous != null) {
            b.remove(previous);
            singles.remove(previous);
        }
        b.add(definition);
    }

    /** A single is built on its first get and kept; a factory builds a new instance on each get. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        InstanceDefinition definition = byType.get(type);
        if (definition == null) {
            throw new IllegalStateException("No definition found for " + type.getName());
        }
        if (definition.f != InstanceDefinition.SINGLE) {
            return (T) definition.c.invoke(this, null);
        }
        Object instance = singles.get(definition);
        if (instance == null) {
            instance = definition.c.invoke(this, null);
            singles.put(definition, instance);
        }
        return (T) instance;
    }
}
