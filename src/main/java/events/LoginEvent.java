package events;

/** Posted on EventBus when the splash moves on: whether the ads/config JSON loaded. */
public final class LoginEvent {
    public final boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }
}
