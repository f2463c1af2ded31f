package state;

/** The result a screen ignores: nothing has arrived yet. */
public final class AuthResultSuccess extends AuthResult {
}
