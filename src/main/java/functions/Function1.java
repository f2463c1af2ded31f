package functions;

/** A one-argument function, usable wherever a kotlin Function1 is expected. */
@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
