/*
 * Click listener for the app list's retry action: taskId 0 passes the binding and clicked view to
 * AppListFragment.onRetryClick, and any other id passes them to
 * AppListLanzouFragment.onRetryClick. One binding type serves both fragments.
 */
package com.app.top.fragment;

import android.view.View;

import com.valdeno.top.databinding.FragmentAppListBinding;

public final class AppListClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (taskId) {
            case 0: {
                AppListFragment.onRetryClick(binding, view);
            } break;
            default: {
                AppListLanzouFragment.onRetryClick(binding, view);
            } break;
        }
    }


    public final int taskId;

    public AppListClickListener(FragmentAppListBinding binding, int id) {
        this.taskId = id;

        this.binding = binding;
    }

    public final FragmentAppListBinding binding;
}
