package state;

/** A load that answered, with what it loaded. */
public final class AdsSuccess extends AuthResult {
    public final Object data;

    public AdsSuccess(Object data) {
        this.data = data;
    }
}
