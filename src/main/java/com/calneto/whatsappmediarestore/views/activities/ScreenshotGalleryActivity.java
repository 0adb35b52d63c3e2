/*
 * Shows a swipeable gallery of screenshots. The items are either the database records for the
 * username passed in the intent or, with no username, the .png files in the ".screenshot" folder
 * under the deleted-images directory. onCreate reads the extras, creates the lists and view model,
 * wires the close, share and delete buttons, and starts a background load only when storage
 * permissions are granted. The loader keeps mediaItems and galleryItems index-aligned, and the
 * share and delete handlers read mediaItems at the slider's current position. Delete acts at once,
 * removing the record through the view model, the file on disk and the slide.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.databinding.PosterSliderBaseBinding;
import com.calneto.whatsappmediarestore.databinding.StatusActionsBinding;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.calneto.whatsappmediarestore.model.parcel.DrawableItem;
import com.calneto.whatsappmediarestore.model.parcel.UriItem;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.viewmodel.MediaViewModel;
import com.thetamobile.recover.media.status.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.toast.styled.StyledToast;

/**
 * Both lists are created in initState and filled together by loadMedia. The share and delete
 * handlers read them at the slider position, and delete shrinks both at that position.
 */
@SuppressLint("StaticFieldLeak")
public class ScreenshotGalleryActivity extends AppCompatActivity {

    /**
     * {@Link DataBinding} to bind gallery base layout
     */
    private PosterSliderBaseBinding galleryBinding;

    /**
     * {@Link DataBinding} to bind gallery controls
     */
    private StatusActionsBinding controlsBinding;

    /**
     * Username passed from intent
     */
    private String username;

    /**
     * Filename passed from intent
     */
    private String selectedFilename;

    /**
     * An Array List of media items
     */
    private List<MediaRecord> mediaItems;

    /**
     * An Array List of {@Link BaseItem} implementations
     */
    private List<BaseItem> galleryItems;

    /**
     * {@Link MediaViewModel} Responsible for interaction between DB and UI
     */
    private MediaViewModel viewModel;

    /**
     * Finds extras passed from intent and initializes variables
     */
    private void readIntentExtras() {
        // Either extra may be null. A null username selects the folder scan, and a null
        // selectedFilename matches no record.
        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("gallery_username");
            selectedFilename = intent.getStringExtra("gallery_filename");
        }
    }

    /**
     * Loads media items from database for a username, otherwise from the screenshot folder
     */
    private void loadMedia() {
        new AsyncTask<Void, Void, Void>() {

            // Holds the record whose file name equals selectedFilename; it stays null when none
            // matches.
            MediaRecord selectedRecord;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Both lists are emptied together before the scan so that indexes stay aligned.
                mediaItems.clear();
                galleryItems.clear();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // A non-empty username reads database records; a null or empty one scans the
                // screenshot folder instead.
                if (username != null && !username.equals("")) {
                    for (MediaRecord item : AppDatabase.getInstance().mediaDao().getAllByUsername(username)) {
                        // getMimeType supplies the file name here. It is matched against the
                        // selected name and appended to the record's path to build the file
                        // location.
                        if (item.getMimeType().equals(selectedFilename)) {
                            selectedRecord = item;
                        }
                        // Records whose name has none of the four extensions are skipped in both
                        // lists, so each list gains one entry per kept record.
                        if (item.getMimeType().endsWith(".jpg") || item.getMimeType().endsWith(".png")) {
                            mediaItems.add(item);
                            galleryItems.add(new DrawableItem(item.getPath() + "/" + item.getMimeType()));
                        } else if (item.getMimeType().endsWith(".mp4") || item.getMimeType().endsWith(".3gp")) {
                            mediaItems.add(item);
                            galleryItems.add(new UriItem(Uri.fromFile(new File(item.getPath() + "/" + item.getMimeType()))));
                        }
                    }
                } else {
                    String filesDirectory = AppConstants.deletedImagesDirectory + "/.screenshot";
                    File dir = new File(filesDirectory);
                    if (dir.exists()) {
                        // listFiles returns null for a path that is not a readable directory,
                        // hence the checks before iterating.
                        if (dir.listFiles() != null && dir.listFiles().length > 0) {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                for (int i = 0; i < files.length; i++) {
                                    File file = files[i];
                                    // Only .png names are admitted, so every scanned file takes
                                    // the image branch below and gets the favourite flag and a
                                    // drawable slide.
                                    if (file.getName().endsWith(".png")) {
                                        MediaRecord mediaFile = new MediaRecord();
                                        mediaFile.setLabel(file.getName());
                                        mediaFile.setName("Screenshot_" + (i + 1));
                                        mediaFile.setUri(Uri.fromFile(file));
                                        // Path holds the full file path, which the share and
                                        // delete handlers pass straight to the file helpers.
                                        mediaFile.setPath(files[i].getAbsolutePath());
                                        mediaFile.setMimeType(file.getName());
                                        mediaFile.setName(MediaFileUtils.getMimeType(file.getName()));

                                        /** Adding files to Gallery Items list */
                                        if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                                            mediaFile.setFavorite(true);
                                            galleryItems.add(new DrawableItem(mediaFile.getPath()));
                                        } else if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".3gp")) {
                                            mediaFile.setSent(true);
                                            galleryItems.add(new UriItem(Uri.fromFile(new File(mediaFile.getPath()))));
                                        }
                                        /** Finding the selected record */
                                        if (mediaFile.getMimeType().equals(selectedFilename)) {
                                            // If several files matched, the last one would win,
                                            // but file names within one folder are unique.
                                            selectedRecord = mediaFile;
                                        }
                                        mediaItems.add(mediaFile);
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                // Only the favourite and delete buttons are toggled here. The share button keeps
                // its layout state, and its handler checks for an empty list itself.
                if (galleryItems.size() == 0) {
                    controlsBinding.btnAddToFavourite.setEnabled(false);
                    controlsBinding.btnDeleteStatus.setEnabled(false);

                    galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                    galleryBinding.posterSlider.setVisibility(View.GONE);
                } else {
                    controlsBinding.btnAddToFavourite.setEnabled(true);
                    controlsBinding.btnDeleteStatus.setEnabled(true);

                    galleryBinding.noMediaText.setVisibility(View.GONE);
                    galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                    galleryBinding.posterSlider.setPosters(galleryItems);
                    // When no record matched selectedFilename, indexOf yields -1 and that value
                    // reaches the slider unchanged.
                    galleryBinding.posterSlider.setCurrentSlide(mediaItems.indexOf(selectedRecord));
                }
            }
        }.execute();
    }

    /**
     * Method to initialize state for this activity
     */
    private void initState() {
        mediaItems = new ArrayList<>();
        galleryItems = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(MediaViewModel.class);
    }

    /**
     * Sets up listeners to on click events
     */
    private void setupClickListeners() {
        /** Setting Click Listener to Close Image */
        galleryBinding.closeImage.setOnClickListener(view -> {
            AdsManager.getInstance().showInterstitialAd();
            finish();
        });

        /** Setting Click Listener to Share Button */
        controlsBinding.btnShareStatus.setOnClickListener(view -> {
            // The interstitial is requested on every share tap, before the selected record is
            // looked up.
            AdsManager.getInstance().showInterstitialAd();
            if (mediaItems.size() > 0) {
                galleryBinding.noMediaText.setVisibility(View.GONE);
                galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                // The slider position indexes mediaItems directly, which depends on the two lists
                // being aligned.
                MediaRecord selectedItem = mediaItems.get(galleryBinding.posterSlider.getCurrentSlidePosition());
                if (selectedItem != null) {
                    // Database records can carry the sent flag and are then shared as video. The
                    // stored path is passed as is, without appending the file name.
                    if (selectedItem.isSent()) {
                        MediaFileUtils.shareVideoAtPath(ScreenshotGalleryActivity.this, selectedItem.getPath());
                    } else if (selectedItem.isFavorite()) {
                        MediaFileUtils.shareImageAtPath(ScreenshotGalleryActivity.this, selectedItem.getPath());
                    }
                }
            }
            if (mediaItems.size() == 0) {
                galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                galleryBinding.posterSlider.setVisibility(View.GONE);

                controlsBinding.btnAddToFavourite.setEnabled(false);
                controlsBinding.btnDeleteStatus.setEnabled(false);
            } else {
                controlsBinding.btnAddToFavourite.setEnabled(true);
                controlsBinding.btnDeleteStatus.setEnabled(true);
            }
        });

        /** Setting Click Listener to Delete Button */
        controlsBinding.btnDeleteStatus.setOnClickListener(view -> {
            AdsManager.getInstance().showInterstitialAd();
            if (mediaItems.size() > 0) {
                galleryBinding.noMediaText.setVisibility(View.GONE);
                galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                // Deletion happens immediately on tap, with no confirmation dialog.
                int currentSlide = galleryBinding.posterSlider.getCurrentSlidePosition();
                MediaRecord selectedItem = mediaItems.get(galleryBinding.posterSlider.getCurrentSlidePosition());

                // The view model removes the database record and the helper removes the file at
                // the stored path.
                if (selectedItem != null) {
                    viewModel.deleteMedia(selectedItem);
                    MediaFileUtils.deleteMediaFile(ScreenshotGalleryActivity.this, selectedItem.getPath());
                }

                // Removing the same index from both lists keeps them aligned. The slider is then
                // rebuilt and left at that position.
                mediaItems.remove(currentSlide);
                galleryItems.remove(currentSlide);

                galleryBinding.posterSlider.setPosters(galleryItems);
                galleryBinding.posterSlider.setCurrentSlide(currentSlide);

                StyledToast.create(this, "Deleted Successfully").show();
            }
            // The item has already been removed when this check runs, so deleting the last
            // screenshot disables the buttons and shows the placeholder.
            if (mediaItems.size() == 0) {
                galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                galleryBinding.posterSlider.setVisibility(View.GONE);

                controlsBinding.btnAddToFavourite.setEnabled(false);
                controlsBinding.btnDeleteStatus.setEnabled(false);

            } else {
                controlsBinding.btnAddToFavourite.setEnabled(true);
                controlsBinding.btnDeleteStatus.setEnabled(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: extras are read before loadMedia uses them, and
        // initState creates the lists before the listeners or the loader touch them.
        super.onCreate(savedInstanceState);

        /** Binding layout */
        galleryBinding = DataBindingUtil.setContentView(this, R.layout.layout_gallery);
        // The controls come from the bottom-bar binding nested in the gallery layout.
        controlsBinding = galleryBinding.mediaBottomBar;

        /** Loading extras */
        readIntentExtras();

        /** Initializing state */
        initState();

        /** Setting up listeners */
        setupClickListeners();

        /** Loading Media */
        if (PermissionHelper.hasPermissions(this, PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS)) {
            // Without storage permission nothing is loaded, and the lists stay empty.
            loadMedia();
        }
        // The favourite button stays hidden regardless of the enabled state set by the loader.
        controlsBinding.btnAddToFavourite.setVisibility(View.GONE);
        // onPostExecute cannot run until onCreate returns on the main thread, so this text is
        // already in place whenever the placeholder is shown.
        galleryBinding.noMediaText.setText("No screenshots available");
    }
}
