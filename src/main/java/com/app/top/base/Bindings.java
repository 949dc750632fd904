/*
 * Reflection helpers for the base classes: typeArgument finds the binding class that a subclass
 * names as its base's type argument. inflate then calls that class's static
 * inflate(LayoutInflater, ViewGroup, boolean). Errors from either step come back as
 * IllegalStateException.
 */
package com.app.top.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Inflates a binding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
final class Bindings {
    private Bindings() {
    }

    static <VB extends ViewBinding> VB inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) {
        try {
            // The null receiver fits a static method; false keeps the view unattached, so the
            // parent only shapes its layout params.
            return (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside inflate so the real cause is reported.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The binding class a subclass gives as the base's type argument. */
    static Class<?> typeArgument(Class<?> subclass) {
        Type type = subclass.getGenericSuperclass();
        // Walks up until a parameterized superclass appears. For example, B extends A and A
        // extends BaseActivity<X>: B's generic superclass is the plain class A, so the loop moves
        // on to BaseActivity<X>.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // Index 0 is the first type argument, which the bases declare as the binding.
        return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
