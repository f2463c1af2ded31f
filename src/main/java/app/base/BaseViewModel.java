package app.base;

import androidx.lifecycle.ViewModel;

/** A view model whose subscriptions end with it. */
public abstract class BaseViewModel extends ViewModel {
    public final ua.b_2 disposables = new ua.b_2();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
