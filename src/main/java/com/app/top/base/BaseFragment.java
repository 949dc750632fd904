/*
 * Base page that inflates the ViewBinding named by the subclass's type argument in onCreateView.
 * It passes binding and host activity to onInitView once the view exists, and it calls lazyLoad on
 * the first onResume only. Subclasses must not touch binding before onCreateView runs.
 */
package com.app.top.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** A page whose view is the binding named by its type argument; lazyLoad runs the first time it shows. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the view is never built
        // without a host.
        context = requireActivity();
        binding = Bindings.inflate(Bindings.typeArgument(getClass()), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is only ever set to true, so a view recreated on the same instance does not
        // trigger a second lazyLoad.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity context);

    public abstract void lazyLoad();
}
