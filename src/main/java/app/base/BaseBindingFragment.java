/*
 * Fragment base that builds its view with a supplied three-argument inflater and keeps the
 * resulting binding only between onCreateView and onDestroyView.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bindings.ScreenBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseBindingFragment extends Fragment {
    public final Function3 bindingInflater;
    public ScreenBinding binding;

    public BaseBindingFragment(Function3 bindingInflater){
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return (binding = (ScreenBinding) bindingInflater.invoke(inflater, container, false))
                .getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
