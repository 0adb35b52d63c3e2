package com.calneto.whatsappmediarestore.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.utils.PrefsUtil;
import com.calneto.whatsappmediarestore.views.activities.onboarding.SliderActivity;
import com.thetamobile.recover.media.status.downloader.R;

/**
 * Splash screen that shows for about two seconds, then opens onboarding on first run or the home
 * screen otherwise.
 */
public final class SplashActivity extends Activity {
    private final String tag;

    /**
     * The tag, and so the logged event name, comes from ChatActivity's simple name, not this
     * class's.
     */
    public SplashActivity() {
        String simpleName = ChatActivity.class.getSimpleName();
        this.tag = simpleName;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are added before super.onCreate so they are in place before the content
        // view is set.
        super.getWindow().addFlags(1024);
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().logEvent(this.tag + "_run", this.tag);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(1792);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_text));
            window.setNavigationBarColor(0);
        }
        setContentView(R.layout.activity_splash);
        // The wait runs off the main thread so the splash layout stays drawn. If the sleep is
        // interrupted, the empty catch skips navigation.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // First launch goes through the onboarding slider
                    Intent intent = PrefsUtil.isFirstRun(getBaseContext()) ? new Intent(getBaseContext(), SliderActivity.class) : new Intent(getBaseContext(), HomeActivity.class);
                    // A splash closed with Back during the wait opens nothing.
                    if (!isFinishing()) startActivity(intent);
                    // Finishing after starting the next screen keeps Back from returning to the
                    // splash.
                    finish();
                } catch (Exception e) {
                }
            }
        }.start();
    }
}
