/*
 * A screen whose action-bar toolbar navigation and static click helper both call onBackPressed.
 */
package com.valdeno.top;

import android.os.Bundle;
import android.view.View;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityAaaBinding;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

	@Override
	public void initActivity(Bundle _savedInstanceState) {
		setSupportActionBar(binding.toolbar);
		binding.toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});
	}

	/**
	 * Static, so the caller must pass in the activity whose back action runs.
	 */
	public static void handleClick(AaaActivity activity, View view) {
		activity.onBackPressed();
	}
}
