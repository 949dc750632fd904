package com.valdeno.top;

import android.os.Bundle;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
    }
}
