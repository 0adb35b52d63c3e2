/*
 * Shows a full-screen splash layout for two seconds, then opens either the onboarding slider or
 * the home screen and finishes itself. onCreate logs a run event. On Lollipop and above it also
 * lays content out under the system bars, with a dark status bar and a transparent navigation bar,
 * before setting the layout. The two-second wait runs on a plain worker thread, so the UI thread
 * stays free to draw the splash meanwhile.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.utils.PrefsUtil;
import com.calneto.whatsappmediarestore.views.activities.onboarding.SliderActivity;
import com.thetamobile.recover.media.status.downloader.R;

public final class SplashActivity extends Activity {
    /**
     * Set once in the constructor to ChatActivity's simple name, and used by onCreate as both the
     * event prefix and the event value.
     */
    private final String tag;

    public SplashActivity() {
        this.tag = ChatActivity.class.getSimpleName();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // With a tag of "ChatActivity", the event logged is "ChatActivity_run".
        AnalyticsManager.getInstance().logEvent(this.tag + "_run", this.tag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_text));
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_splash);
        new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt during the sleep jumps to the empty catch, which skips both the
                    // launch and the finish.
                    Thread.sleep(2000);
                    // First launch goes through the onboarding slider
                    Intent intent = PrefsUtil.isFirstRun(getBaseContext()) ? new Intent(getBaseContext(), SliderActivity.class) : new Intent(getBaseContext(), HomeActivity.class);
                    // A splash closed with Back during the wait opens nothing.
                    if (!isFinishing()) startActivity(intent);
                    // Finishing takes the splash off the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                } catch (Exception e) {
                }
            }
        }.start();
    }
}
