/*
 * Base screen that reflectively inflates the ViewBinding class named as the subclass's type
 * argument and makes its root the content view. Only then does it call initActivity, so binding
 * and context are set when subclass setup runs.
 */
package com.app.top.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** A screen whose content is the binding named by its type argument. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Inflated with no parent; the root becomes the whole content view on the next line.
        binding = Bindings.inflate(Bindings.typeArgument(getClass()), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // Runs last, after setContentView, so subclasses can use views straight from binding.
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    public VB getBinding() {
        return binding;
    }
}
