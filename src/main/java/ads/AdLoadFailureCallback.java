package ads;

/** Told when a banner fails to load, so the next network can be asked. */
public interface AdLoadFailureCallback {
    void handleError(String message);
}
