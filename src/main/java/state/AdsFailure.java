package state;

/** A load that failed, with why. */
public final class AdsFailure extends AuthResult {
    public final Throwable error;

    public AdsFailure(Throwable error) {
        this.error = error;
    }
}
