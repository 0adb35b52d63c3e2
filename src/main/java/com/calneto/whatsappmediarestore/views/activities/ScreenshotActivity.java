package com.calneto.whatsappmediarestore.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.databinding.DeletedMediaBinding;
import com.calneto.whatsappmediarestore.databinding.StatusActionsBinding;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.thetamobile.recover.media.status.downloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ui.toast.styled.StyledToast;

/**
 * Activity used to display a screenshot image
 */
public class ScreenshotActivity extends AppCompatActivity {

    /**
     * {@Link DataBinding} to bind deleted media layout
     */
    DeletedMediaBinding screenshotBinding;

    /**
     * {@Link DataBinding} to bind controls layout
     */
    StatusActionsBinding controlsBinding;

    /**
     * {@Link Bitmap} image of captured screenshot
     */
    Bitmap screenshot;

    /**
     * Uri of the screenshot file used for sharing and deleting
     */
    private Uri shareUri;

    /**
     * Screenshot filename
     */
    private String fileName = "shared_image.png";

    /**
     * Screenshot saved time if screenshot was already saved
     */
    private String deletedTime = "";

    /**
     * Screenshot username if screenshot was already saved
     */
    private String deletedUsername = "";

    /**
     * Method which saves generated screenshot and returns a {@Link Uri} for the same
     *
     * @param bitmap
     * @return {@Link Uri}
     */
    private Uri saveForSharing(Bitmap bitmap) {
        // A child starting with "/" is still resolved under the parent, so this is the
        // ".screenshot" folder that ScreenshotGalleryActivity lists.
        File folder = new File(AppConstants.deletedImagesDirectory, "/.screenshot");

        Uri shareUri = null;
        try {
            /** Saving file */
            folder.mkdirs();
            // fileName defaults to "shared_image.png", so each screenshot passed as bytes
            // overwrites the same file.
            File file = new File(folder, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            /** Getting uri from file */
            shareUri = Uri.fromFile(file);
        } catch (IOException e) {
            Log.d("ScreenshotActivity", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        // Null when writing fails, and the share and delete buttons then do nothing.
        return shareUri;
    }

    /**
     * Intent Extra finder and initializer
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            // A bitmap passed as bytes takes priority over "media_file_name", and in that case
            // fileName keeps its default.
            byte[] bytes = getIntent().getByteArrayExtra("screenshot_bitmap");
            if (bytes != null) {
                screenshot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                shareUri = saveForSharing(screenshot);
            } else if (getIntent().hasExtra("media_file_name")) {
                /** Loading File Paths from extras */
                fileName = getIntent().getStringExtra("media_file_name");
                /** Loading time from extras */
                deletedTime = getIntent().getStringExtra("deleted_file_time");
                /** Loading username from extras */
                deletedUsername = getIntent().getStringExtra("deleted_file_username");
                /** Returning if filename is null */
                if (fileName == null || fileName.equals("")) return;

                File file = new File(AppConstants.deletedImagesDirectory + "/.nomedia", fileName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null for a missing or unreadable file. shareUri is still set,
                // but the image and controls are not shown.
                screenshot = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                shareUri = Uri.fromFile(file);
            }
        }
    }

    /**
     * Sets up listeners
     */
    private void setupClickListeners() {
        /** Click Listener for Close Image */
        screenshotBinding.closeImage.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
            // activities above it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        /** Click listener for Screenshot Image */
        screenshotBinding.screenshotImage.setOnClickListener(v -> {
            // Hides both bars if either is visible and otherwise shows both, so they always end in
            // the same state.
            if (screenshotBinding.rootLayout.getVisibility() == View.VISIBLE || controlsBinding.rootLayout.getVisibility() == View.VISIBLE) {
                screenshotBinding.rootLayout.setVisibility(View.GONE);
                controlsBinding.rootLayout.setVisibility(View.GONE);
            } else {
                screenshotBinding.rootLayout.setVisibility(View.VISIBLE);
                controlsBinding.rootLayout.setVisibility(View.VISIBLE);
            }
        });

        /** Click listener for Share Button */
        controlsBinding.btnShareStatus.setOnClickListener(v -> {
            if (shareUri != null) {
                MediaFileUtils.shareImageAtPath(ScreenshotActivity.this, shareUri.getPath());
            }
        });

        /** Click listener for Delete Button */
        controlsBinding.btnDeleteStatus.setOnClickListener(v -> {
            if (shareUri != null) {
                MediaFileUtils.showConfirmDialog(this, "Please Confirm", "Are you sure you want to delete this image?", "Yes", "No",
                        (dialogInterface, i) -> {
                            StyledToast.create(this, "Deleted Successfully").show();
                            MediaFileUtils.deleteMediaFile(ScreenshotActivity.this, shareUri.getPath());
                            dialogInterface.dismiss();
                            finish();
                        }, (dialogInterface, i) -> dialogInterface.dismiss());
            }
        });
    }

    /**
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are added before super.onCreate and setContentView so the window is
        // fullscreen from its first layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        /** Binding layout */
        screenshotBinding = DataBindingUtil.setContentView(this, R.layout.activity_screenshot);

        /** Showing Ads*/
        AdsManager.getInstance().showInterstitialAd();

        /** Loading bottom bar views */
        controlsBinding = screenshotBinding.bottomBar;

        /** Loading extras */
        readIntentExtras();

        /** Setting up listeners */
        setupClickListeners();

        /** Setting Image */
        if (screenshot != null) {
            screenshotBinding.screenshotImage.setImageBitmap(screenshot);
            /** Hiding favourite button */
            controlsBinding.rootLayout.setVisibility(View.VISIBLE);
            controlsBinding.btnAddToFavourite.setVisibility(View.GONE);
        }

        // Both fields start as empty strings. When "media_file_name" is given, the intent must
        // also carry the time and username extras, since equals is called on them here.
        if (!deletedUsername.equals("")) screenshotBinding.username.setText(deletedUsername);
        if (!deletedTime.equals("")) screenshotBinding.deletedTime.setText(deletedTime);
    }
}
