package com.ixvenix.headacheTracknTest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvenix.headacheTracknTest.databinding.ActivitySplashScreenBinding;

/**
 * Launcher screen: shows its text for a moment, then opens the main screen and finishes, so back
 * from the main screen leaves the app.
 */
public class SplashScreenActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashScreenBinding.inflate(getLayoutInflater()).getRoot());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }
        }, SPLASH_DELAY_MS);
    }
}
