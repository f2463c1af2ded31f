package functions;

/** Receives a message (a failure text). */
public interface MessageCallback {
    Object invoke(Object message);
}
