package com.valdeno.music.activity;

import android.os.Bundle;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityMusicSearchBinding;

public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
    }
}
