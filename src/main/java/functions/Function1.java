package functions;

/** A one-argument function, usable wherever a yb.l_2 (kotlin Function1) is expected. */
@SuppressWarnings("rawtypes")
public interface Function1 extends yb.l_2 {
}
