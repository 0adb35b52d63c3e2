/*
 * Activity lifecycle listener that App registers in onCreate for every activity in the process. On
 * start and on resume it hands the activity to App.trackActivity, so an activity coming to the
 * foreground reaches that call twice. On resume, pause and stop it logs the activity's local class
 * name under the tag "nameTag". All other callbacks are empty.
 */
package com.calneto.whatsappmediarestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private, so only classes in this package, such as App, can create one.
     */
    LifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        App.trackActivity(activity);
        Log.e("nameTag", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("nameTag", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("nameTag", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        App.trackActivity(activity);
    }
}
