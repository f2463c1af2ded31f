package state;

/** A result published to the screens: AuthResultSuccess (still loading), AdsSuccess or AdsFailure. */
public abstract class AuthResult {
    AuthResult() {
    }
}
