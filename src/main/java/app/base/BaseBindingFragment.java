package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bindings.ScreenBinding;

import yb.q_2;

/**
 * Fragment whose view comes from the binding inflater. binding is non-null only between
 * onCreateView and onDestroyView.
 */
public abstract class BaseBindingFragment extends Fragment {
    public final q_2 bindingInflater;
    public ScreenBinding binding;

    public BaseBindingFragment(q_2 bindingInflater){
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the root detached from container, because the fragment manager attaches the
        // returned view itself.
        return (binding = (ScreenBinding) bindingInflater.a(inflater, container, false))
                .getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
