/*
 * Runs the main screen: a four-page ViewPager kept in step with a bubble bottom bar, a navigation
 * drawer of actions, and dialogs for notification access, leaving the app and premium plans.
 * onCreate makes the WhatsApp folders, binds the layout, wires the drawer, restarts
 * NotificationService and calls init to build the pages. When storage permission is held, it also
 * moves older saved images in the background. init can run again after that move or after a
 * storage grant, and the setupDone flag limits the premium prompt to the first run. A plan tapped
 * in the premium dialog sets selectedProductId, which buyProduct passes to InAppBillingManager.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.adapters.TabPagerAdapter;
import com.calneto.whatsappmediarestore.databinding.MainBinding;
import com.calneto.whatsappmediarestore.databinding.ExitDialogBaseBinding;
import com.calneto.whatsappmediarestore.databinding.SubscriptionBinding;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.utils.ToastUtil;
import com.calneto.whatsappmediarestore.listeners.ProgressListener;
import com.calneto.whatsappmediarestore.views.custom_views.posters.PosterMarker;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.managers.InAppBillingManager;
import com.calneto.whatsappmediarestore.managers.PreferenceManager;
import com.calneto.whatsappmediarestore.fragments.ChatFragment;
import com.calneto.whatsappmediarestore.fragments.LockedFragment;
import com.calneto.whatsappmediarestore.fragments.MediaFragment;
import com.calneto.whatsappmediarestore.fragments.StatusFragment;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.services.NotificationService;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.thetamobile.recover.media.status.downloader.R;

import ui.toast.styled.StyledToast;

import java.io.File;
import java.util.HashMap;

/**
 * Also acts as the ProgressListener and PosterMarker handed as this to each fragment's constructor
 * in init, and as a dialog dismiss listener.
 */
public final class HomeActivity extends AppCompatActivity implements ProgressListener, PosterMarker, DialogInterface.OnDismissListener {


    /**
     * Simple class name, used both as the analytics event prefix and as the log tag.
     */
    private final String tag = HomeActivity.class.getSimpleName();

    /**
     * Set by the first init call on this instance. Later init calls, after the media move or a
     * storage grant, then skip the premium prompt and leave the showDialog counter unchanged.
     */
    private boolean setupDone;

    private MainBinding binding;
    /**
     * Created by the first showPremiumDialog call and reused after that; dismissed in onDestroy.
     */
    private AlertDialog premiumDialog;
    private InAppBillingManager billingManager;
    private androidx.fragment.app.DialogFragment premiumFragment;
    /**
     * Product id of the plan last tapped in the premium dialog. While it is null, Buy Now only
     * shows a toast.
     */
    private String selectedProductId;

    /**
     * The check icon and plan row currently marked, so that a new pick can clear the old ones and
     * only one plan looks chosen.
     */
    private View selectedCheckIcon, selectedPlanLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and before the content view is attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Creates WhatsApp, WhatsApp/Media and WhatsApp/Media/.Statuses one level at a time. mkdir
        // creates no parent folders, so this order lets each step find its parent already made.
        // Failed mkdir calls are ignored.
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp");
        if (!directory.exists()) {
            directory.mkdir();
        }

        File directory2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media");
        if (!directory2.exists())
            directory2.mkdir();

        File directory3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        if (!directory3.exists())
            directory3.mkdir();

        // The binding must exist before any step below, since the drawer, the toolbar and the
        // findViewById lookups behind findViewCached all need the inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        AnalyticsManager.getInstance().logEvent(tag + "_run", tag);
        setSupportActionBar(binding.appBarToolbar.toolbar);
        billingManager = InAppBillingManager.getInstance();

        // Drawer wiring, the service restart and page setup run before the permission checks, so
        // the pages are built even without storage access.
        initDrawerListener();
        restartNotificationService();
        init();

        // Files are moved out of the old Locked_Images folder only when storage permission is
        // granted; that task calls init again when it finishes.
        if (PermissionHelper.hasPermissions(this, PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS)) {
            moveMediaToSavedImagesFolder();
        }

        // Without notification-listener access, the permission dialog appears each time the
        // activity is created.
        if (!isNotificationServiceEnabled()) {
            showNotificationPermissionDialog();
        } else {
            PreferenceManager.getInstance().getBoolean(AppConstants.removeAdsProductId);
        }
    }


    /**
     * UI Related function
     */
    private void initDrawerListener() {


        // Loads a native ad into the ad container inside the drawer layout.
        AdsManager.getInstance().loadNativeAd(binding.navLayout.frameContainer.findViewById(R.id.ad_unified_layout));

        binding.appBarToolbar.ivToolbarNavigation.setOnClickListener(v -> {

            // The tag on the toolbar icon decides its role, and a null tag is read as empty. Only
            // an empty or "home" tag toggles the drawer; with any other tag the tap does nothing.
            String val = binding.appBarToolbar.ivToolbarNavigation.getTag() != null ? binding.appBarToolbar.ivToolbarNavigation.getTag().toString() : "";

            // toggle the drawer
            if (val.equals("") || val.equals("home")) {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });


        // The drawer shows Stop Service only while master_control (default true) is on and
        // listener access is granted; otherwise it offers Start Service.
        if (PreferenceManager.getInstance().getBoolean("master_control", true) && isNotificationServiceEnabled()) {
            binding.navLayout.tvService.setText("Stop Service");
            binding.navLayout.icon.setImageResource(R.drawable.start_service_ic);
        } else {
            binding.navLayout.tvService.setText("Start Service");
            binding.navLayout.icon.setImageResource(R.drawable.stop_service_ic);
        }

        binding.navLayout.optionSeven.setOnClickListener(v -> {
            // Without listener access the flag is not flipped, and the permission dialog opens
            // instead.
            if (!isNotificationServiceEnabled()) {
                showNotificationPermissionDialog();
            } else {
                // After the flag flips, the label is worked out again by the same rule used at
                // setup, so it matches the new state.
                toggleMasterControl();
                AdsManager.getInstance().showInterstitialAd();
                if (PreferenceManager.getInstance().getBoolean("master_control", true) && isNotificationServiceEnabled()) {
                    binding.navLayout.tvService.setText("Stop Service");
                    binding.navLayout.icon.setImageResource(R.drawable.start_service_ic);
                } else {
                    binding.navLayout.tvService.setText("Start Service");
                    binding.navLayout.icon.setImageResource(R.drawable.stop_service_ic);
                }
            }
        });

        binding.navLayout.optionSix.setOnClickListener((View view) -> {
            Intent intent = new Intent(HomeActivity.this, ScreenshotGalleryActivity.class);
            startActivity(intent);
        });


        binding.navLayout.optionEight.setOnClickListener(v -> {
            StyledToast.create(HomeActivity.this, "Please wait...").show();
            MediaFileUtils.shareApp(HomeActivity.this);
            closeDrawer();

        });

        binding.navLayout.optionThree.setOnClickListener((View view) -> {

            StyledToast.create(HomeActivity.this, "Please wait...").show();
            // The premium dialog opens unless both of these hold: the billing manager reports
            // item_9.99usd as purchased, and the stored ad-removal flag is true. For example,
            // purchased true with the flag false still opens the dialog.
            if (!billingManager.isPurchased("item_9.99usd") || !(PreferenceManager.getInstance().getBoolean(AppConstants.removeAdsProductId))) {
                showPremiumDialog();
            } else {
                StyledToast.create(this, "You are already a premium user :)").show();
            }
            closeDrawer();

        });

        binding.navLayout.optionFive.setOnClickListener((View view) -> {
            StyledToast.create(HomeActivity.this, "Please wait...").show();
            MediaFileUtils.openStoreListing(HomeActivity.this, getPackageName());
            closeDrawer();

        });

        binding.navLayout.optionTwo.setOnClickListener((View view) -> {
            StyledToast.create(HomeActivity.this, "Please wait...").show();
            MediaFileUtils.openMoreApps(HomeActivity.this);
            closeDrawer();
        });

        binding.navLayout.optionFour.setOnClickListener((View view) -> {
            StyledToast.create(HomeActivity.this, "Please wait...").show();
            MediaFileUtils.openUrl(HomeActivity.this, getResources().getString(R.string.privacy_policy));
            closeDrawer();
        });

        binding.navLayout.optionOne.setOnClickListener((View view) -> {
            Intent intent = new Intent(HomeActivity.this, AboutUsActivity.class);
            startActivity(intent);
            closeDrawer();
        });
    }

    /**
     * Flips the stored master_control flag (default true). Only switching it on restarts
     * NotificationService; switching it off just stores false and shows an alert.
     */
    private void toggleMasterControl() {
        if (PreferenceManager.getInstance().getBoolean("master_control", true)) {
            PreferenceManager.getInstance().putBoolean("master_control", false);
            StyledToast.alert(getBaseContext(), "Notification Read Service Stopped", Toast.LENGTH_LONG, true).show();
        } else {
            PreferenceManager.getInstance().putBoolean("master_control", true);
            StyledToast.success(getBaseContext(), "Notification Read Service Started", Toast.LENGTH_LONG, true).show();
            restartNotificationService();
        }
    }

    /**
     * Back closes an open drawer first; otherwise it opens the exit dialog instead of leaving at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    private void showNotificationPermissionDialog() {
        // Checks access again, so a call made while access is already granted shows nothing.
        if (!isNotificationServiceEnabled()) {
            Log.d("Info", "Notification Access needs to be enabled ");
            LayoutInflater inflater = getLayoutInflater();
            // Inflated against the root view for its layout params but not attached to it; the
            // dialog takes the view as its content.
            View layout = inflater.inflate(R.layout.layout_permissions, (RelativeLayout) findViewCached(R.id.root), false);
            Dialog dialog = new Dialog(HomeActivity.this);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
            Window layoutWindow = dialog.getWindow();
            if (layoutWindow != null)
                layoutWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Not cancelable, so back presses and outside taps leave it open. Only the close icon,
            // which also requests an interstitial, or Allow can dismiss it.
            dialog.setCancelable(false);
            ImageView closeImageView = layout.findViewById(R.id.ivClose);
            Button allowButton = layout.findViewById(R.id.btnAllow);
            closeImageView.setOnClickListener(new DismissClickListener(dialog));
            allowButton.setOnClickListener(v -> {
                AnalyticsManager.getInstance().logEvent("notification_access_allowed", "notification_access");
                // Opens the system notification-listener settings screen, where the user grants
                // access, and then closes the dialog.
                Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(i);
                dialog.dismiss();
            });
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Reads the secure setting that lists enabled notification listeners and checks whether this
     * package name appears anywhere in it. A null or empty value means access is off.
     */
    private boolean isNotificationServiceEnabled() {
        String notiVal = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        return !TextUtils.isEmpty(notiVal) && notiVal.contains(packageName);
    }


    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ExitDialogBaseBinding exitBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_exit, (RelativeLayout) findViewCached(R.id.root), false);
        builder.setView(exitBinding.getRoot());
        builder.setCancelable(true);
        // A banner ad is loaded into the exit layout before the dialog is built.
        AdsManager.getInstance().loadBannerAd(exitBinding.adView, null);


        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Button listeners are set after show; the bound views are already inside the dialog, so
        // they still receive taps.
        dialog.show();
        exitBinding.noBtnExit.setOnClickListener(new ExitDismissClickListener(dialog));
        exitBinding.yesBtnExit.setOnClickListener(view -> {
            dialog.dismiss();
            // Yes goes to the superclass back handling, since this class's onBackPressed would
            // only open this dialog again.
            HomeActivity.super.onBackPressed();
        });
    }


    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void dismissPremiumDialog() {
        if (premiumDialog != null && premiumDialog.isShowing()) {
            premiumDialog.dismiss();
        }
    }


    /**
     * Each call builds a new adapter with new fragments and sets it on the pager, replacing any
     * earlier adapter. The order in which fragments are added fixes the page indexes that
     * onPageSelected and showTab use: 0 chats, 1 media, 2 statuses, 3 saved statuses.
     */
    private void init() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        final LockedFragment lockedImageFragment = new LockedFragment(this);
        final StatusFragment statusFragment = new StatusFragment(this);

        adapter.addFragment(new ChatFragment(this));
        adapter.addFragment(new MediaFragment(this));
        adapter.addFragment(statusFragment);
        adapter.addFragment(lockedImageFragment);

        final ViewPager viewpager = (ViewPager) findViewCached(R.id.viewpager);
        final BubbleNavigationConstraintView bn_constraint = (BubbleNavigationConstraintView) findViewCached(R.id.bn_constraint);

        viewpager.setAdapter(adapter);
        // Taps on the bottom bar move the pager, and page changes below move the bar, so the two
        // stay in step.
        bn_constraint.setNavigationChangeListener((view, position) -> viewpager.setCurrentItem(position, true));

        // Resets the bar and the title to the first page, matching the pager after a new adapter
        // is set.
        bn_constraint.setCurrentActiveItem(0);
        binding.appBarToolbar.tvToolbarTitle.setText("WhatsApp Chats");
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                bn_constraint.setCurrentActiveItem(position);

                switch (position) {
                    case 0:
                        binding.appBarToolbar.tvToolbarTitle.setText("WhatsApp Chats");
                        break;
                    case 1:
                        binding.appBarToolbar.tvToolbarTitle.setText("WhatsApp Media");
                        break;
                    case 2:
                        binding.appBarToolbar.tvToolbarTitle.setText("WhatsApp Statuses");
                        // The status page and the saved page reload their contents each time they
                        // are selected.
                        statusFragment.refresh();
                        break;
                    case 3:
                        binding.appBarToolbar.tvToolbarTitle.setText("WhatsApp Saved Statuses");
                        lockedImageFragment.refreshAdapter();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // showDialog alternates between 0 and 1 across activity creations. A stored 0 shows the
        // prompt and writes 1; the next creation reads 1, skips the prompt and writes (1 + 1) % 2
        // = 0.
        if (!setupDone) {
            if (PreferenceManager.getInstance().getInt("showDialog") == 0)
                showPremiumDialog();
            PreferenceManager.getInstance().putInt("showDialog", (PreferenceManager.getInstance().getInt("showDialog") + 1) % 2);
            setupDone = true;
        }
    }


    private void showPremiumDialog() {
        // A new binding is inflated on each call and cast to SubscriptionBinding to reach the
        // close, continue, buy and plan views.
        ViewDataBinding dialogBaseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.premium_dialog_layout,
                null,
                false
        );

        final SubscriptionBinding dialogBinding = (SubscriptionBinding) dialogBaseBinding;

        View dialogView = dialogBinding.getRoot();
        AlertDialog.Builder dialogLayout = new AlertDialog.Builder(this);
        // The dialog and its content view are created only on the first call; later calls show
        // that same dialog.
        if (premiumDialog == null) {
            premiumDialog = dialogLayout.create();
            Window window = premiumDialog.getWindow();
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
            premiumDialog.setView(dialogView);
        }
        premiumDialog.show();

        // Close dismisses the dialog through dismissPremiumDialog and requests an interstitial,
        // both only when the dialog exists.
        dialogBinding.btnClose.setOnClickListener(v -> {
            if (getPremiumDialog() != null) {
                dismissPremiumDialog();
                AdsManager.getInstance().showInterstitialAd();
            }


        });

        dialogBinding.btnContinue.setOnClickListener(v -> {
            if (getPremiumDialog() != null)
                getPremiumDialog().dismiss();
            AdsManager.getInstance().showInterstitialAd();
        });

        // Buy Now starts billing only after a plan row has been tapped. selectedProductId is a
        // field, so it keeps its value when the dialog is opened again.
        dialogBinding.btnBuyNow.setOnClickListener(v -> {
            if (selectedProductId != null)
                buyProduct(selectedProductId);
            else
                ToastUtil.showToast("Select a package first");
        });

        // Each plan row shows its own check icon and selected state, clears the previous icon and
        // row when they differ, and stores its product id. The three row handlers differ only in
        // their views and ids.
        dialogBinding.rlSixMonths.setOnClickListener(v -> {
            dialogBinding.ivSixChecked.setVisibility(View.VISIBLE);
            if (selectedCheckIcon != null && selectedCheckIcon != dialogBinding.ivSixChecked)
                selectedCheckIcon.setVisibility(View.GONE);
            selectedCheckIcon = dialogBinding.ivSixChecked;
            selectedProductId = "item_6m";
            dialogBinding.rlSixMonths.setSelected(true);
            if (selectedPlanLayout != null && selectedPlanLayout != dialogBinding.rlSixMonths)
                selectedPlanLayout.setSelected(false);
            selectedPlanLayout = dialogBinding.rlSixMonths;
        });

        dialogBinding.rlYearly.setOnClickListener(v -> {
            dialogBinding.ivYealyChecked.setVisibility(View.VISIBLE);
            if (selectedCheckIcon != null && selectedCheckIcon != dialogBinding.ivYealyChecked)
                selectedCheckIcon.setVisibility(View.GONE);
            selectedCheckIcon = dialogBinding.ivYealyChecked;
            selectedProductId = "item_1year";
            dialogBinding.rlYearly.setSelected(true);
            if (selectedPlanLayout != null && selectedPlanLayout != dialogBinding.rlYearly)
                selectedPlanLayout.setSelected(false);
            selectedPlanLayout = dialogBinding.rlYearly;
        });

        dialogBinding.rlLifetime.setOnClickListener(v -> {
            dialogBinding.ivLifetimeChecked.setVisibility(View.VISIBLE);
            if (selectedCheckIcon != null && selectedCheckIcon != dialogBinding.ivLifetimeChecked)
                selectedCheckIcon.setVisibility(View.GONE);
            selectedCheckIcon = dialogBinding.ivLifetimeChecked;
            selectedProductId = "item_9.99usd";
            dialogBinding.rlLifetime.setSelected(true);
            if (selectedPlanLayout != null && selectedPlanLayout != dialogBinding.rlLifetime)
                selectedPlanLayout.setSelected(false);
            selectedPlanLayout = dialogBinding.rlLifetime;
        });

    }

    public AlertDialog getPremiumDialog() {
        return premiumDialog;
    }


    /**
     * Billing results go to InAppBillingManager before the default handling runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        InAppBillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The item_9.99usd id goes through purchase and every other id through subscribe; both
     * callbacks handle the result the same way.
     */
    private void buyProduct(String productId) {
        if (productId.equals("item_9.99usd")) {
            billingManager.purchase(this, productId, success -> {
                if (success) {
                    // On success the ad-removal flag is stored, this activity finishes and
                    // SplashActivity starts, so the app opens again from its splash screen.
                    PreferenceManager.getInstance().putBoolean(AppConstants.removeAdsProductId, true);
                    if (premiumFragment != null) {
                        premiumFragment.dismiss();
                    }
                    Toast.makeText(HomeActivity.this, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
                    finish();
                    startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                } else {
                    Toast.makeText(HomeActivity.this, "Payment not successful", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            billingManager.subscribe(this, productId, success -> {
                if (success) {
                    PreferenceManager.getInstance().putBoolean(AppConstants.removeAdsProductId, true);
                    if (premiumFragment != null) {
                        premiumFragment.dismiss();
                    }
                    Toast.makeText(HomeActivity.this, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
                    finish();
                    startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                } else {
                    Toast.makeText(HomeActivity.this, "Payment not successful", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdsManager.getInstance().showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the premium dialog's window from staying open
        // after the activity is gone.
        dismissPremiumDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Storage request code. When granted, the pages are rebuilt, the service is restarted
            // and stored images are moved; only the first grant result is checked.
            case 401: {
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length == 0)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        init();
                        restartNotificationService();
                        moveMediaToSavedImagesFolder();
                    } else {
                        Log.d(tag, "PERMISSIONS PERMANENTLY DENIED");
                        // If the system still allows a rationale, it is explained to the user;
                        // otherwise the user is sent to a dialog pointing at app settings.
                        if (PermissionHelper.shouldShowRationale(this, permissions)) {
                            PermissionHelper.showPermissionRationaleDialog(this, PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS);
                        } else {
                            PermissionHelper.showSettingsDialog(this);
                        }
                    }
                } else {
                    Log.d(tag, "PERMISSIONS NOT GRANTED SHOW PERMISSIONS RATIONAL");
                }
            }
        }
    }

    private void moveMediaToSavedImagesFolder() {
        // Moves each file from Locked_Images into SAVED_STATUSES under the deleted-images
        // directory, on a background thread.
        AsyncTask<Void, Void, Void> moveDataTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                File imageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Locked_Images");
                if (imageDirectory.exists()) {
                    File[] images = imageDirectory.listFiles();
                    // listFiles returns null on an I/O error. A null result or an empty folder
                    // skips the move entirely.
                    if (images != null && !(images.length == 0)) {
                        File savedMediaPath = new File(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES");
                        if (!savedMediaPath.exists()) {
                            savedMediaPath.mkdirs();
                        }
                            for (File image : images) {
                                String filepath = savedMediaPath.getAbsolutePath() + "/" + image.getName();
                                File newFileStr = new File(filepath);
                                try {
                                    // Each failed move, including one where a file with the same
                                    // name already exists at the target, is logged, and the loop
                                    // goes on to the next file.
                                    org.apache.commons.io.FileUtils.moveFile(image, newFileStr);
                                } catch (java.io.IOException e) {
                                    Log.e(tag, "moveFile: " + e);
                                }
                            }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread once the background work ends, rebuilding the pages
                // after the moved files are in place.
                init();
            }
        };
        moveDataTask.execute();
    }

    private void restartNotificationService() {
        // Stopping before starting makes the service restart even if it is already running.
        stopService(new Intent(App.Companion.getAppContext(), NotificationService.class));
        startService(new Intent(App.Companion.getAppContext(), NotificationService.class));
    }

    /**
     * Jumps to the tab with this index, after an interstitial.
     */
    @Override
    public void showTab(int tab) {
        // The tab index follows the order in which init adds fragments: 0 chats through 3 saved
        // statuses.
        AdsManager.getInstance().showInterstitialAd();
        ((ViewPager) findViewCached(R.id.viewpager)).setCurrentItem(tab, true);
    }


    /**
     * Raw map from view id to the view found for that id, created on the first lookup.
     */
    private HashMap viewCache;

    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that is not found is looked up again on each
        // call. Views that are found come from the cache on later calls.
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
