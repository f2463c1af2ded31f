package action;

import ads.AdCompletion;

/** An ad-gate completion with nothing to do afterwards. */
public final class DefaultAction implements AdCompletion {
    @Override
    public void complete() {
    }
}
