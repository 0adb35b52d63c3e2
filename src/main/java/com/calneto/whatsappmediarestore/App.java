/*
 * Application subclass that prepares process-wide services once per process before any activity
 * runs. The framework calls attachBaseContext first, where MultiDex is installed, and then
 * onCreate. onCreate stores this instance as the static context, starts Mobile Ads with the app id
 * from resources, creates the ad and database singletons, and registers a LifecycleCallbacks
 * instance.
 */
package com.calneto.whatsappmediarestore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.google.android.gms.ads.MobileAds;
import com.thetamobile.recover.media.status.downloader.R;

public final class App extends Application {
    /**
     * Null until onCreate assigns it, so getAppContext returns null to callers that run before
     * Application.onCreate.
     */
    private static Context appContext;

    public static final Companion Companion = new Companion();

    private final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static final void trackActivity(Activity activity) {
    }

    public static final class Companion {
        private Companion() {}

        public final Context getAppContext() {
            return App.getAppContext();
        }
    }

    public static final Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the startup
        // code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the singletons created below can already reach a context through
        // getAppContext.
        appContext = this;
        MobileAds.initialize(this, getString(R.string.app_id));
        AdsManager.getInstance();
        AppDatabase.getInstance();
        registerActivityCallbacks();
    }
}
