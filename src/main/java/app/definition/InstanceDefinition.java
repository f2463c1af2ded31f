package app.definition;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * One registration in the app's container (app.inject): the type it is found under, the function
 * that builds it and whether it is built once or on every get. The Kotlin start-up code uses the
 * factory/kind properties; the module bodies (ads.ActionDispatcher 5 and 6) set the fields c, d and
 * f.
 */
public final class InstanceDefinition {
    public static final int SINGLE = 1;

    public final KClass<?> primaryType;
    /** Builds the instance: invoked with the container's registry and no parameters. */
    public Function2 c;
    public final Options d = new Options();
    /** 1 (SINGLE): built once; 2: built on every get. */
    public int f;

    public InstanceDefinition(KClass<?> primaryType) {
        this.primaryType = primaryType;
    }

    public Function2 getFactory() {
        return c;
    }

    public void setFactory(Function2 factory) {
        this.c = factory;
    }

    public int getKind() {
        return f;
    }

    public void setKind(int kind) {
        this.f = kind;
    }
}
