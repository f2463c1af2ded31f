package state;

/** A load that failed. */
public final class AdsFailure extends AuthResult {
    public AdsFailure(Throwable error) {
    }
}
