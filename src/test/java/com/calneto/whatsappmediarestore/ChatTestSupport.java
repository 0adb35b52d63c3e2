package com.calneto.whatsappmediarestore;

import android.app.Application;
import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.services.NotificationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.clear;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.robolectric.Shadows.shadowOf;

/** WhatsApp messages put in through the notification service, and the screens' looper run. */
public final class ChatTestSupport {
    public static final String WA = "com.whatsapp";
    private static NotificationService service;

    private ChatTestSupport() {
    }

    /** Empties the chat tables and starts the service the system would run. */
    public static void start() throws Exception {
        clear("Notification", "deleted_messages");
        onWorker(() -> AppDatabase.getInstance().selectedAppsDao().countEnabled(WA));
        awaitTasks();
        service = Robolectric.setupService(NotificationService.class);
    }

    /** A WhatsApp notification of the chat, posted on 2024-01-day at hour:minute; avatar when given. */
    public static void post(String title, String text, int day, int hour, int minute, boolean avatar) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar when = Calendar.getInstance();
        when.set(2024, Calendar.JANUARY, day, hour, minute);
        Notification.Builder builder = new Notification.Builder(app, "chats").setContentTitle(title)
                .setContentText(text).setWhen(when.getTimeInMillis());
        if (avatar) builder.setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        service.onNotificationPosted(new StatusBarNotification(WA, WA, 1, null, 0, 0, builder.build(),
                Process.myUserHandle(), null, System.currentTimeMillis()));
        awaitTasks();
    }

    /** Runs the main looper while the screens' database loads post their results to it. */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the popup menu shown last. */
    public static void tapPopupItem(String text) throws Exception {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View item = AppLauncher.findByText(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]), text);
        View row = item;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
    }
}
