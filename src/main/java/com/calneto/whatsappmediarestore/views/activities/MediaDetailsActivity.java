/*
 * Shows the media records of one chat, named by the "username" intent extra. onCreate builds the
 * binding, view model, header, recycler and listeners in that order, then starts in the empty
 * state. Records are observed only once storage permission is held, either from onResume or after
 * the result for request code 401 arrives. observeMedia subscribes LiveData for the audio, image
 * and video counts that drive the badges, and for the record list that fills the adapter. Adapter
 * callbacks toggle the saved state, open the gallery, share or delete items. The screenshot button
 * captures the whole screen to a PNG file and previews it; tapping the preview sends it to
 * ScreenshotActivity.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calneto.whatsappmediarestore.adapters.MediaAdapter;
import com.calneto.whatsappmediarestore.databinding.ChatDetailBinding;
import com.calneto.whatsappmediarestore.decorations.SpacingItemDecoration;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.utils.ToastUtil;
import com.calneto.whatsappmediarestore.listeners.DatabaseListener;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.viewmodel.MediaViewModel;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.thetamobile.recover.media.status.downloader.R;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ui.toast.styled.StyledToast;

/**
 * This class is used to make an activity which shows the media of a particular chat.
 */
public class MediaDetailsActivity extends AppCompatActivity {
    /**
     * Serves as the log tag and as the prefix of the "_run" analytics event.
     */
    private static final String TAG = MediaDetailsActivity.class.getSimpleName();
    /**
     * Read from the intent in loadUsername; setupHeader and observeMedia call methods on it, so
     * the extra must be present.
     */
    private String username;
    private MediaViewModel viewModel;
    private MediaAdapter adapter;
    private ChatDetailBinding binding;


    /**
     * Writes the bitmap as a PNG into the ".screenshot" folder under deletedImagesDirectory,
     * naming it with generateFileName. Returns a file Uri, or null when any IOException occurs.
     * PNG is lossless, so Bitmap.compress ignores the quality of 90.
     */
    private Uri saveScreenshot(Bitmap shareBitmap) {
        File saveDir = new File(AppConstants.deletedImagesDirectory, "/.screenshot");
        Uri imageUri = null;
        File shotFile = null;
        FileOutputStream fileOutputStream;
        try {
            // The result of mkdirs is not checked; if the folder cannot be made, the
            // FileOutputStream constructor throws FileNotFoundException, which the catch below
            // handles.
            saveDir.mkdirs();
            shotFile = new File(saveDir, MediaFileUtils.generateFileName() + ".png");
            fileOutputStream = new FileOutputStream(shotFile);
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The Uri is built only after the stream has been flushed and closed without error.
            imageUri = Uri.fromFile(shotFile);
        } catch (IOException localIOException) {
            Log.d(TAG, "IOException while trying to write file for sharing: " + localIOException.getMessage());
        }

        return imageUri;
    }

    /**
     * Switches between the list with its bottom bar and the permissions panel. When empty, the
     * message tells a missing storage permission apart from an empty result. Only the permission
     * case shows settingsText, which opens the settings dialog when tapped.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (!PermissionHelper.hasStoragePermissions(this)) {
                binding.permissionsText.setText("Storage permissions are required to show media from storage");
                binding.settingsText.setVisibility(View.VISIBLE);
            } else {
                binding.permissionsText.setText("No media found");
                binding.settingsText.setVisibility(View.GONE);
            }
            binding.bottomBarLayout.setVisibility(View.GONE);
            binding.mediaList.setVisibility(View.GONE);
            binding.permissionsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBarLayout.setVisibility(View.VISIBLE);
            binding.mediaList.setVisibility(View.VISIBLE);
            binding.permissionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The bitmap has the view's current size, so the view must already be laid out, because
     * createBitmap throws IllegalArgumentException for a zero width or height. The Uri from
     * saveScreenshot is discarded, and the bitmap is returned even if saving failed.
     */
    private Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        saveScreenshot(returnedBitmap);

        return returnedBitmap;
    }

    private void loadUsername() {
        this.username = getIntent().getStringExtra("username");
    }

    private void setupViewModel() {
        adapter = new MediaAdapter(this);
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes, while the adapter is rebuilt on every onCreate.
        viewModel = ViewModelProviders.of(this).get(MediaViewModel.class);
    }

    private void setupHeader() {
        binding.chatTitle.setText(this.username);
        ImageSaver imageSaver = new ImageSaver(this);
        // The profile file name is derived from the chat name, for example "Family Group" becomes
        // "family_group.png" in the "images" directory. If loadBitmap returns null, the layout's
        // default picture stays.
        imageSaver.setFileName(this.username.replace(" ", "_").toLowerCase() + ".png");
        imageSaver.setDirectoryName("images");
        Bitmap profile = imageSaver.loadBitmap();
        if (profile != null) {
            binding.profilePicture.setImageBitmap(profile);
        }
    }

    private void setupListeners() {
        binding.closeImage.setOnClickListener(v -> {
            AdsManager.getInstance().showInterstitialAd();
            finish();
        });

        // On "Yes", every record under this chat name is deleted through the view model and the
        // screen closes; "No" only dismisses the dialog.
        binding.deleteChatButton.setOnClickListener(v -> MediaFileUtils.showConfirmDialog(this,
                "Please Confirm",
                "Are you sure you want to delete this chat?",
                "Yes", "No",
                (dialog, which) -> {
                    AnalyticsManager.getInstance().logEvent("menu_deleted_chat_clicked", "adapters");
                    viewModel.deleteMediaByName(this.username);
                    dialog.dismiss();
                    finish();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }));

        binding.settingsText.setOnClickListener(v -> PermissionHelper.showSettingsDialog(MediaDetailsActivity.this));

        // The preview is visible for 2500 ms. new Handler() binds to the looper of the calling
        // thread, here the main thread, so the hide runs on the UI thread.
        binding.screenShotButton.setOnClickListener(v -> {
            Bitmap bitmap = captureView(binding.getRoot());
            if (bitmap != null) {
                binding.screenshotImage.setImageBitmap(bitmap);
                binding.screenshotImage.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> binding.screenshotImage.setVisibility(View.GONE), 2500);
            }
        });

        // Re-encodes the preview's bitmap at PNG quality 100 and passes the bytes as the
        // "screenshot_bitmap" extra. Any failure, including a drawable that is not a
        // BitmapDrawable, is only logged.
        binding.screenshotImage.setOnClickListener(v -> {
            try {
                binding.screenshotImage.buildDrawingCache();
                Bitmap bitmap = ((BitmapDrawable) binding.screenshotImage.getDrawable()).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes.
                stream.close();
                byte[] byteArray = stream.toByteArray();
                Intent intent = new Intent(MediaDetailsActivity.this, ScreenshotActivity.class);
                intent.putExtra("screenshot_bitmap", byteArray);
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "Clicking on bitmap: " + e.toString());
            }
        });

        // onFavouriteClick flips the item's saved flag and stores the change. It then locks or unlocks
        // the file according to the new value and announces the change with a ToggleState event on
        // the default EventBus.
        adapter.setListener(new DatabaseListener() {
            @Override
            public void onFavouriteClick(MediaRecord item) {
                // The flag is flipped before updateMedia, so the stored record and the
                // lock-or-unlock choice both use the new value.
                item.setSaved(!item.isSaved());
                viewModel.updateMedia(item);
                Toast toast;
                if (item.isSaved()) {
                    MediaFileUtils.lockStatus(item.getPath(), item.getMimeType());
                    toast = StyledToast.alert(MediaDetailsActivity.this, "LOCKED", Toast.LENGTH_LONG, true);
                } else {
                    MediaFileUtils.unlockStatus(MediaDetailsActivity.this, item.getMimeType());
                    toast = StyledToast.success(MediaDetailsActivity.this, "UNLOCKED", Toast.LENGTH_LONG, true);
                }
                toast.show();
                // ToggleState(true) is posted in both directions, locked or unlocked.
                EventBus.getDefault().post(new ToggleState(true));
                AdsManager.getInstance().showInterstitialAd();
            }

            @Override
            public void onRowClick(MediaRecord item) {
                Intent detailsIntent = new Intent(MediaDetailsActivity.this, MediaGalleryActivity.class);
                // The record's source and mimeType are passed under the extras "gallery_username"
                // and "gallery_filename".
                detailsIntent.putExtra("gallery_username", item.getSource());
                detailsIntent.putExtra("gallery_filename", item.getMimeType());
                MediaDetailsActivity.this.startActivity(detailsIntent);
            }

            @Override
            public void onShareClick(MediaRecord item) {
                // Only the first matching flag is acted on: selected opens the media, favorite
                // locks it, sent shares it, and a record with none of these flags does nothing.
                if (item.isSelected()) {
                    MediaFileUtils.openMedia(MediaDetailsActivity.this, item.getPath(), item.getMimeType());
                } else if (item.isFavorite()) {
                    MediaFileUtils.lockStatus(item.getPath(), item.getMimeType());
                } else if (item.isSent()) {
                    MediaFileUtils.shareMedia(MediaDetailsActivity.this, item.getPath(), item.getMimeType());
                }
            }

            @Override
            public void onDeleteClick(MediaRecord item) {
                MediaFileUtils.showConfirmDialog(MediaDetailsActivity.this, "Please Confirm", "Are you sure you want to delete this media. It will be deleted permanently?", "Yes", "No",
                        (dialog, which) -> {
                            // The success toast is shown before the record is deleted and before
                            // the file at path + "/" + mimeType is removed.
                            StyledToast.success(MediaDetailsActivity.this, "Media Deleted Successfully").show();
                            viewModel.deleteMedia(item);
                            MediaFileUtils.deleteMediaFile(MediaDetailsActivity.this, item.getPath() + "/" + item.getMimeType());
                            dialog.dismiss();
                        }, (dialog, which) -> {
                            dialog.dismiss();
                        }
                );
            }
        });
    }

    private void setupRecycler() {
        // A vertical list that is not reversed, with 5 passed to SpacingItemDecoration between
        // items.
        binding.mediaList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        binding.mediaList.addItemDecoration(new SpacingItemDecoration(5));
        binding.mediaList.setAdapter(adapter);
    }


    private void showAd() {
        AdsManager.getInstance().showInterstitialAd();
    }

    /**
     * Each call registers new observers tied to this activity's lifecycle. The chat name "Unknown
     * Media" switches to the unknown-media queries, which receive null instead of a name.
     */
    private void observeMedia() {
        if (this.username.equals("Unknown Media")) {
            this.viewModel.observeUnknownAudios(null).observe(this, count -> {
                // A null or zero count disables the badge and shows "0"; for example, a count of 3
                // enables it and shows "3".
                if (count != null && count > 0) {
                    this.binding.audioBadgeLayout.setEnabled(true);
                    this.binding.audioBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.audioBadgeLayout.setEnabled(false);
                    this.binding.audioBadgeCount.setText("0");
                }
            });
            this.viewModel.observeUnknownImages(null).observe(this, count -> {
                if (count != null && count > 0) {
                    this.binding.imagesBadgeLayout.setEnabled(true);
                    this.binding.imagesBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.imagesBadgeLayout.setEnabled(false);
                    this.binding.imagesBadgeCount.setText("0");
                }
            });
            this.viewModel.observeUnknownVideos(null).observe(this, count -> {
                if (count != null && count > 0) {
                    this.binding.videoBadgeLayout.setEnabled(true);
                    this.binding.videoBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.videoBadgeLayout.setEnabled(false);
                    this.binding.videoBadgeCount.setText("0");
                }
            });
            this.viewModel.observeUnknownMedia(null).observe(this, records -> {
                boolean isEmpty = true;
                // The adapter's items are replaced only when the list is not empty; an empty list
                // leaves the old items and switches to the permissions panel.
                if (records != null && records.size() > 0) {
                    this.adapter.setItems(records);
                    isEmpty = false;
                }
                setEmptyState(isEmpty);
            });
        } else {
            this.viewModel.observeAudios(this.username).observe(this, count -> {
                if (count != null && count > 0) {
                    this.binding.audioBadgeLayout.setEnabled(true);
                    this.binding.audioBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.audioBadgeLayout.setEnabled(false);
                    this.binding.audioBadgeCount.setText("0");
                }
            });
            this.viewModel.observeImages(this.username).observe(this, count -> {
                if (count != null && count > 0) {
                    this.binding.imagesBadgeLayout.setEnabled(true);
                    this.binding.imagesBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.imagesBadgeLayout.setEnabled(false);
                    this.binding.imagesBadgeCount.setText("0");
                }
            });
            this.viewModel.observeVideos(this.username).observe(this, count -> {
                if (count != null && count > 0) {
                    this.binding.videoBadgeLayout.setEnabled(true);
                    this.binding.videoBadgeCount.setText(String.valueOf(count));
                } else {
                    this.binding.videoBadgeLayout.setEnabled(false);
                    this.binding.videoBadgeCount.setText("0");
                }
            });
            this.viewModel.observeMedia(this.username).observe(this, records -> {
                boolean isEmpty = true;
                if (records != null && records.size() > 0) {
                    this.adapter.setItems(records);
                    isEmpty = false;
                }
                setEmptyState(isEmpty);
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_media_details);

        AnalyticsManager.getInstance().logEvent(TAG + "_run", TAG);

        AdsManager.getInstance().showInterstitialAd();

        loadUsername();

        setupViewModel();

        setupHeader();

        setupRecycler();

        setupListeners();

        // Starting empty shows the permissions panel until the first non-empty record list
        // arrives.
        setEmptyState(true);

        showAd();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every entry must be granted; a single denial shows the rationale dialog if the platform
        // says a rationale should be shown, and the settings dialog otherwise. An empty result
        // array, which the platform delivers when the request is interrupted, only shows a toast.
        if (requestCode == 401) {
            Log.e("onRequestPermissions", "" + grantResults.length);
            if (grantResults.length > 0) {
                boolean permissionGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        permissionGranted = false;
                    }
                }
                if (permissionGranted) {
                    ToastUtil.showToast("Permissions Granted");
                    observeMedia();
                } else if (PermissionHelper.shouldShowStorageRationale(this)) {
                    ToastUtil.showToast("storage permissions are required to show media from internal storage");
                    PermissionHelper.showPermissionRationaleDialog(this, PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS);
                } else {
                    PermissionHelper.showSettingsDialog(MediaDetailsActivity.this);
                }
            } else {
                ToastUtil.showToast("storage permissions are required to show media from internal storage");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings screen with permission granted
        // starts observing; otherwise permission is requested again.
        if (PermissionHelper.hasStoragePermissions(this)) {
            observeMedia();
        } else {
            PermissionHelper.requestPermissions(this, PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS);
        }

    }
}
