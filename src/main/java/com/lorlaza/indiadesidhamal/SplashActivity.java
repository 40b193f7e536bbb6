/*
 * Shows the splash layout for two seconds, then opens MainActivity and finishes itself so that
 * back from MainActivity does not return here.
 */
package com.lorlaza.indiadesidhamal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted to this thread's looper, which in onCreate is the main one.
        new Handler().postDelayed(this::openMainActivity, 2000);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }
}
