/*
 * Shows a disclaimer and waits for the user to accept it. Creating the screen logs a run event.
 * Tapping the agree button logs a click, stores through PrefsUtil that the first run is over,
 * starts HomeActivity and finishes this activity. findViewCached memoizes findViewById lookups in
 * a map that is created lazily and keyed by view id.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.calneto.whatsappmediarestore.utils.PrefsUtil;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.HashMap;

public final class DisclaimerActivity extends AppCompatActivity {

    /**
     * Used both in the analytics event name, as "DisclaimerActivity_run", and as its source
     * argument.
     */
    private final String className = DisclaimerActivity.class.getSimpleName();
    /**
     * Raw map from boxed Integer view ids to View objects; it stays null until the first
     * findViewCached call.
     */
    private HashMap viewCache;

    public View findViewCached(int viewId) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(viewId);

        // A null lookup result is also put into the map, but get returns null for it again, so
        // missing ids are searched on every call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        AnalyticsManager.getInstance().logEvent(className + "_run", className);

        Button btn_agree = (Button) findViewCached(R.id.btn_agree);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AnalyticsManager.getInstance().logEvent("disclaimer_button_clicked", className);

                // The flag must be stored before finish, so that later launches can see the
                // disclaimer was accepted.
                PrefsUtil.setFirstRun(getBaseContext(), false);
                startActivity(new Intent(DisclaimerActivity.this, HomeActivity.class));
                // Finishing removes the disclaimer from the back stack, so Back from HomeActivity
                // does not reopen it.
                finish();
            }
        });
    }


}
