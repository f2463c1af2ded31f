package com.melberel.redroseflowerwallpaper.presentation.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melberel.redroseflowerwallpaper.R;

import app.ads.load.AdsJsonLoader;
import app.inject.InjectionApplication;
import app.wallpaper.SplashResultListener;

/** The launcher: loads the ads/config JSON, then opens the home screen. */
public class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdsJsonLoader loader = InjectionApplication.viewModel(this, AdsJsonLoader.class);
        loader.resultLiveData.getValue().observe(this, new SplashResultListener(this));
        loader.loadAds();
    }

    public void proceed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /** A failed Play services task: the splash still moves on. */
    public void handleFailure() {
        proceed();
    }
}
