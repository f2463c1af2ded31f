package app.definition;

/** The view-model mark of a container registration: nothing reads it, so none is kept. */
public final class ViewModelMark {
    public static void mark(InstanceDefinition definition) {
    }
}
