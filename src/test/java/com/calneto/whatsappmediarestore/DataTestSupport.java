package com.calneto.whatsappmediarestore;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.utils.AppConstants;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background work and reads the database off the main thread, as Room wants.
 * The database is one per test JVM (AppDatabase keeps it in a static), so tests empty the tables
 * they use first.
 */
public final class DataTestSupport {
    private DataTestSupport() {
    }

    /**
     * AppConstants and FileProvider keep the storage folder of the test that first read them in
     * this JVM: keeps storage in the folder AppConstants holds, lets FileProvider read it anew, and
     * returns that folder.
     */
    public static File useAppStorage() throws Exception {
        File storage = new File(AppConstants.deletedImagesDirectory).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Field providerRoots = FileProvider.class.getDeclaredField("sCache");
        providerRoots.setAccessible(true);
        ((Map<?, ?>) providerRoots.get(null)).clear();
        return storage;
    }

    public static <T> T onWorker(Callable<T> job) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(job.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        thread.start();
        thread.join();
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    /** Waits until every AsyncTask queued so far has run (they run one at a time, in order). */
    public static void awaitTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Holds AsyncTask's queue until the returned latch is counted down, so the tasks queued next wait. */
    public static CountDownLatch holdTasks() {
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        return hold;
    }

    /** Waits until the jobs queued so far on the executor held in the object's field have run. */
    public static void awaitExecutor(Object owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((ExecutorService) f.get(owner)).submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** The first value the LiveData delivers to an observer. */
    public static <T> T observe(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        long end = System.currentTimeMillis() + 10000;
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        assertTrue("no value", !values.isEmpty());
        return values.get(0);
    }

    public static void clear(String... tables) throws Exception {
        onWorker(() -> {
            for (String table : tables) {
                AppDatabase.getInstance().getOpenHelper().getWritableDatabase().delete(table, null, null);
            }
            return null;
        });
    }

    /** The first column of every row the query returns, as text. */
    public static List<String> column(String sql, Object... args) throws Exception {
        return onWorker(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = AppDatabase.getInstance().query(sql, args)) {
                while (cursor.moveToNext()) rows.add(cursor.getString(0));
            }
            return rows;
        });
    }
}
