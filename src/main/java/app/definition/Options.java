package app.definition;

/** The options of a container registration, copied from its module. */
public final class Options {
    /** Built when the container starts rather than on the first get. */
    public boolean a;
    /** May replace an earlier registration of the same type. */
    public boolean b;
}
