package functions;

/** A no-argument action (a kotlin Function0), usable wherever a SuccessCallback is expected. */
public interface Callback extends common.SuccessCallback {
}
