/*
 * Loads every compiled class in the databinding package whose name ends in Binding and calls its
 * static inflate(LayoutInflater, ViewGroup, boolean) through reflection, using a themed context
 * and a FrameLayout parent. Failures are collected rather than thrown at once, so one run reports
 * every broken binding, and the test then checks the class count.
 */
package com.valdeno.top.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valdeno.top.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    // bind() throws when a view it binds is missing from the layout or has another type.
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that views in the layouts can resolve theme attributes
        // during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory and needs the compiled classes there;
        // File.list gives null when that folder is absent.
        String[] names = new File("target/classes/com/valdeno/top/databinding").list();
        int count = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> type = Class.forName("com.valdeno.top.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
                assertTrue(binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate or bind throws in InvocationTargetException,
                // so its cause holds the real error.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Fixing the count stops the test from passing when few or no classes are found.
        assertEquals(55, count);
        assertEquals("", String.join("\n", failures));
    }
}
