package lang;

/** The "no value" result the merged callbacks return. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
