/*
 * Robolectric tests drive HomeActivity through its drawer, drawer rows, notification-access
 * dialog, service row, premium dialog, bottom navigation and storage-permission results. They then
 * check dialogs, toasts, preferences, files and the next started activity or service. start builds
 * a fresh activity and settles it, and tap clicks a view and settles. setUp runs before each test,
 * so a test that needs another showDialog value or folder state changes it before calling start.
 * Intents and services are popped from Robolectric's queues, so each check sees the next one in
 * order.
 */
package com.calneto.whatsappmediarestore.views.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.DataTestSupport;
import com.calneto.whatsappmediarestore.fragments.LockedFragment;
import com.calneto.whatsappmediarestore.fragments.StatusFragment;
import com.calneto.whatsappmediarestore.managers.PreferenceManager;
import com.calneto.whatsappmediarestore.services.NotificationService;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.thetamobile.recover.media.status.downloader.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Both storage permissions, granted together to the app and passed with request code 401 to
     * onRequestPermissionsResult in the permission tests.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;
    /**
     * The SAVED_STATUSES folder under deletedImagesDirectory; the grant test deletes it and
     * expects moved locked images to land in it.
     */
    private final File saved = new File(AppConstants.deletedImagesDirectory, "SAVED_STATUSES");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Skips the premium prompt of the first setup (its own test sets the counter to 0).
        PreferenceManager.getInstance().putInt("showDialog", 1);
        // StatusFragment watches this folder as soon as the Statuses tab is built.
        saved.mkdirs();
    }

    /**
     * Lists the app's NotificationService, as package/class, in the secure setting Android reads
     * for allowed notification listeners. Tests that skip this see the access dialog on start.
     */
    private void allowNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
    }

    /**
     * Every call builds a new activity, so the premium test can call it twice to see the following
     * start.
     */
    private static HomeActivity start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws Exception {
        // Each of three rounds waits for DataTestSupport's tasks, then runs 300 ms of main-looper
        // time, so main-thread work that starts further tasks is waited on in the next round.
        for (int i = 0; i < 3; i++) {
            DataTestSupport.awaitTasks();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** Runs the frames the drawer's slide needs (Robolectric draws none by itself). */
    private static boolean drawerOpenAfterFrames(HomeActivity activity) {
        // Takes the drawer as the first child of the content view. Sixty 16 ms frames give about a
        // second of slide, each advanced by computeScroll.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private static void tap(View root, int id) throws Exception {
        // Settles after every click, so the dialogs, toasts and intents it causes exist before the
        // test checks them.
        root.findViewById(id).performClick();
        settle();
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(HomeActivity activity) {
        // Pops the next started intent, so successive calls return them in order and null once
        // none is left, as the premium test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toolbarIconTogglesDrawerBackClosesItThenAsksBeforeExit() throws Exception {
        HomeActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // Open, close and open again, each confirmed only after the slide frames run.
        tap(root, R.id.iv_toolbar_navigation);
        assertTrue(drawerOpenAfterFrames(activity));
        tap(root, R.id.iv_toolbar_navigation);
        assertFalse(drawerOpenAfterFrames(activity));
        tap(root, R.id.iv_toolbar_navigation);
        assertTrue(drawerOpenAfterFrames(activity));
        // With the drawer open, back only closes it; the next back, with the drawer closed, shows
        // the exit dialog.
        activity.onBackPressed();
        assertFalse(drawerOpenAfterFrames(activity));

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and keeps the activity; a fresh back then brings a new dialog
        // whose yes finishes it.
        tap(exit.getWindow().getDecorView(), R.id.no_btn_exit);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.yes_btn_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLinks() throws Exception {
        HomeActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // Both the share text and the rate row point at this store listing.
        String listing = AppConstants.playStoreUrlPrefix + activity.getPackageName();

        tap(root, R.id.layout_about_us);
        Intent about = started(activity);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The about screen is built from the very intent the row started, and its back button must
        // finish it.
        AboutUsActivity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        aboutScreen.findViewById(R.id.iv_back).performClick();
        assertTrue(aboutScreen.isFinishing());

        tap(root, R.id.layout_screen_shot);
        assertEquals(ScreenshotGalleryActivity.class.getName(), started(activity).getComponent().getClassName());

        // The Share row shares the app; the More apps row opens the developer page.
        tap(root, R.id.layout_share);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(listing, share.getStringExtra(Intent.EXTRA_TEXT));
        tap(root, R.id.layout_more_app);
        assertTrue(started(activity).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        tap(root, R.id.layout_rate_us);
        assertEquals(listing, started(activity).getDataString());
        tap(root, R.id.layout_privacy_policy);
        Intent privacy = started(activity);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getDataString());
        // Each of the four link rows shows its "Please wait..." toast.
        assertEquals(4, shadowOf(app).getShownToasts().size());
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessDialogOnStartAndFromServiceRowUntilAccessIsGiven() throws Exception {
        HomeActivity activity = start();
        // Without notification access, the dialog is up as soon as start returns and cannot be
        // cancelled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog.getWindow().getDecorView(), R.id.btnAllow);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(activity).getAction());
        assertFalse(dialog.isShowing());

        tap(activity.getWindow().getDecorView(), R.id.layout_service);
        Dialog again = ShadowDialog.getLatestDialog();
        // While access is still missing, the service row shows a new dialog instance rather than
        // the closed one. Closing it leaves the row at Start Service.
        assertTrue(again != dialog && again.isShowing());
        tap(again.getWindow().getDecorView(), R.id.ivClose);
        assertFalse(again.isShowing());
        assertEquals("Start Service", text(activity, R.id.tv_service));
    }

    @Test
    public void serviceRowStopsAndStartsCaptureFromTheServicesOwnDefault() throws Exception {
        allowNotificationAccess();
        HomeActivity activity = start();
        // Unset, master_control is on for the service; the row agrees on a first run.
        assertEquals("Stop Service", text(activity, R.id.tv_service));
        View root = activity.getWindow().getDecorView();
        tap(root, R.id.layout_service);
        assertEquals("Notification Read Service Stopped", ShadowToast.getTextOfLatestToast());
        // Read with default true, false here proves the tap stored false; the second tap is read
        // with default false for the same reason.
        assertFalse(PreferenceManager.getInstance().getBoolean("master_control", true));
        assertEquals("Start Service", text(activity, R.id.tv_service));

        // Cleared so the next started service is the one this tap starts, not one from start.
        shadowOf(app).clearStartedServices();
        tap(root, R.id.layout_service);
        assertEquals("Notification Read Service Started", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getInstance().getBoolean("master_control", false));
        assertEquals("Stop Service", text(activity, R.id.tv_service));
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void premiumDialogEveryOtherStartOnePlanMarkedAndPaymentNeverSucceeds() throws Exception {
        // Counter 0 makes this start show the dialog and store 1. The next start, with 1, shows
        // none and stores 0, so the dialog comes every other start.
        PreferenceManager.getInstance().putInt("showDialog", 0);
        HomeActivity activity = start();
        AlertDialog dialog = activity.getPremiumDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, PreferenceManager.getInstance().getInt("showDialog"));
        View plans = dialog.getWindow().getDecorView();
        tap(plans, R.id.btnBuyNow);
        assertEquals("Select a package first", ShadowToast.getTextOfLatestToast());
        // Picking six months then lifetime leaves only lifetime checked and selected: a new pick
        // clears the old one.
        tap(plans, R.id.rlSixMonths);
        tap(plans, R.id.rlLifetime);
        assertEquals(View.GONE, plans.findViewById(R.id.ivSixChecked).getVisibility());
        assertFalse(plans.findViewById(R.id.rlSixMonths).isSelected());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.ivLifetimeChecked).getVisibility());
        assertTrue(plans.findViewById(R.id.rlLifetime).isSelected());
        tap(plans, R.id.btnBuyNow);
        assertEquals("Payment not successful", ShadowToast.getTextOfLatestToast());
        tap(plans, R.id.rlYearly);
        tap(plans, R.id.btnBuyNow);
        assertEquals("Payment not successful", ShadowToast.getTextOfLatestToast());
        // Neither plan stores the remove-ads flag or starts any activity.
        assertFalse(PreferenceManager.getInstance().getBoolean(AppConstants.removeAdsProductId));
        assertNull(started(activity));
        tap(plans, R.id.btnContinue);
        assertFalse(dialog.isShowing());

        HomeActivity next = start();
        assertNull(next.getPremiumDialog());
        // The premium row opens the dialog on demand, even on a start that skips it.
        tap(next.getWindow().getDecorView(), R.id.layout_premium);
        assertTrue(next.getPremiumDialog().isShowing());
        tap(next.getPremiumDialog().getWindow().getDecorView(), R.id.btnClose);
        assertFalse(next.getPremiumDialog().isShowing());
        assertEquals(0, PreferenceManager.getInstance().getInt("showDialog"));
    }

    @Test
    public void bottomNavigationPagerAndTitleMoveTogether() throws Exception {
        // Granted before start, so the activity starts with storage access.
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity activity = start();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The toolbar shows only the menu button and tv_toolbar_title, no title of its own.
        assertTrue(TextUtils.isEmpty(activity.getSupportActionBar().getTitle()));
        tap(root, R.id.bn_favourite);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("WhatsApp Saved Statuses", text(activity, R.id.tv_toolbar_title));
        // Moving the pager straight to page 1 must also update the bottom bar selection and the
        // title, so both follow the pager and not only the taps.
        pager.setCurrentItem(1);
        settle();
        assertTrue(activity.findViewById(R.id.bn_media).isSelected());
        assertFalse(activity.findViewById(R.id.bn_favourite).isSelected());
        assertEquals("WhatsApp Media", text(activity, R.id.tv_toolbar_title));

        // The empty Saved Statuses tab leads to the Statuses tab.
        tap(root, R.id.bn_favourite);
        // tv_empty_action is tapped in the LockedFragment's view; it moves the pager to page 2
        // along with the bottom bar and the title.
        tap(fragment(activity, LockedFragment.class).getView(), R.id.tv_empty_action);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.bn_status).isSelected());
        assertEquals("WhatsApp Statuses", text(activity, R.id.tv_toolbar_title));
    }

    private static Fragment fragment(HomeActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the type among those the support fragment manager holds. A
        // missing one fails the test with the type's simple name.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void storageGrantRebuildsTabsRestartsServiceAndMovesLockedImages() throws Exception {
        HomeActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // The Statuses tab is opened before the grant, yet after the grant the pager still ends on
        // page 0.
        tap(root, R.id.bn_status);
        // A file in Locked_Images at the root of external storage is what the grant must move into
        // the saved folder.
        File locked = new File(Environment.getExternalStorageDirectory(), "Locked_Images/a.jpg");
        FileUtils.writeStringToFile(locked, "jpg", "UTF-8");
        // A first run has no saved folder yet; the grant still moves the files.
        FileUtils.deleteDirectory(saved);
        shadowOf(app).clearStartedServices();

        // grantPermissions only changes what permission checks return, so the result callback is
        // invoked by hand with code 401.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(401, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
        assertFalse(locked.exists());
        assertTrue(new File(saved, "a.jpg").exists());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Rebuilt tabs start on Chats, and the title says so.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("WhatsApp Chats", text(activity, R.id.tv_toolbar_title));
        tap(root, R.id.bn_status);
        // The rebuilt Statuses tab hides its permission prompt now that access is granted.
        assertEquals(View.GONE, fragment(activity, StatusFragment.class).getView().findViewById(R.id.ll_permissions).getVisibility());
    }

    @Test
    public void storageDenialShowsRationaleOrSettingsDialog() throws Exception {
        HomeActivity activity = start();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The rationale flag is set for the read permission only. With it true the custom
        // rationale dialog appears; with it false the settings dialog does.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        activity.onRequestPermissionsResult(401, STORAGE, denied);
        Dialog rationale = ShadowDialog.getLatestDialog();
        View view = rationale.getWindow().getDecorView();
        assertTrue(((TextView) view.findViewById(R.id.tv_permissions_reason)).getText().toString().startsWith("'Storage'"));
        // Yes closes the dialog and requests the permissions again under code 401.
        tap(view, R.id.btn_yes);
        assertFalse(rationale.isShowing());
        assertEquals(401, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Cleared so started() below returns only the settings intent.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        activity.onRequestPermissionsResult(401, STORAGE, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow Permissions In Settings", shadowOf(settings).getTitle().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(activity).getAction());
    }
}
