package app.dispatch;

import java.util.Collection;

/**
 * Counts the registrations of one scope for the container's start-up log (app.dispatch.DispatchLambda).
 * The app declares no scopes, so the start-up never calls it.
 */
public final class DefinitionCount {
    public static int of(Object scopeDefinitions) {
        return ((Collection<?>) scopeDefinitions).size();
    }
}
