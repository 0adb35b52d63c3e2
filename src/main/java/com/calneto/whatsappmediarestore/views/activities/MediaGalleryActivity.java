/*
 * Shows a swipeable gallery of images and videos. The items are either the database records for
 * the username passed in the intent or, when no username is given, the .jpg and .mp4 files in the
 * hidden ".nomedia" folder under the deleted-images directory. onCreate reads the intent extras,
 * creates the two lists and the view model, and wires the buttons. It then starts a background
 * load only if storage permissions are granted. The loader fills mediaItems and galleryItems in
 * step, so one index names the same file in both; share and delete rely on that by indexing
 * mediaItems with the slider's current position.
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
 * Activity used to display the media gallery
 */
@SuppressLint("StaticFieldLeak")
public class MediaGalleryActivity extends AppCompatActivity {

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
        // Both extras may be absent. A null username sends loadMedia to the folder branch, and a
        // null selectedFilename matches no record, because equals(null) is false.
        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("gallery_username");
            selectedFilename = intent.getStringExtra("gallery_filename");
        }
    }

    /**
     * Loads media items from database for a username, otherwise from the hidden media folder
     */
    private void loadMedia() {
        new AsyncTask<Void, Void, Void>() {

            // Holds the record whose file name matches selectedFilename. It stays null when
            // nothing matches, and then indexOf in onPostExecute yields -1.
            MediaRecord selectedRecord;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Both lists are emptied together before the scan so they start out aligned.
                mediaItems.clear();
                galleryItems.clear();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // A non-empty username selects database records; a null or empty one falls through
                // to scanning the folder.
                if (username != null && !username.equals("")) {
                    for (MediaRecord item : AppDatabase.getInstance().mediaDao().getAllByUsername(username)) {
                        // The value from getMimeType is used as a file name here: it is compared
                        // with the selected name and appended to the record's path to locate the
                        // file.
                        if (item.getMimeType().equals(selectedFilename)) {
                            selectedRecord = item;
                        }
                        // Images become drawable slides and videos become URI slides. A record
                        // with any other extension is added to neither list, which keeps the two
                        // lists index-aligned.
                        if (item.getMimeType().endsWith(".jpg") || item.getMimeType().endsWith(".png")) {
                            mediaItems.add(item);
                            galleryItems.add(new DrawableItem(item.getPath() + "/" + item.getMimeType()));
                        } else if (item.getMimeType().endsWith(".mp4") || item.getMimeType().endsWith(".3gp")) {
                            mediaItems.add(item);
                            galleryItems.add(new UriItem(Uri.fromFile(new File(item.getPath() + "/" + item.getMimeType()))));
                        }
                    }
                } else {
                    String filesDirectory = AppConstants.deletedImagesDirectory + "/.nomedia";
                    File dir = new File(filesDirectory);
                    if (dir.exists()) {
                        // listFiles returns null when the path is not a readable directory, so the
                        // result is checked before the loop.
                        if (dir.listFiles() != null && dir.listFiles().length > 0) {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                for (int i = 0; i < files.length; i++) {
                                    File file = files[i];
                                    // Only .jpg and .mp4 names are admitted. Each admitted file
                                    // therefore takes exactly one branch below, adding one gallery
                                    // item to match the one record added at the end of this block.
                                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                                        MediaRecord mediaFile = new MediaRecord();
                                        mediaFile.setLabel(file.getName());
                                        mediaFile.setName("StatusSaver_" + (i + 1));
                                        mediaFile.setUri(Uri.fromFile(file));
                                        // For scanned files the path is the full file path, so it
                                        // contains the file name. The share and delete handlers
                                        // test for that to tell these records from database
                                        // records, whose path is the containing folder.
                                        mediaFile.setPath(files[i].getAbsolutePath());
                                        mediaFile.setMimeType(file.getName());
                                        mediaFile.setName(MediaFileUtils.getMimeType(file.getName()));

                                        /** Adding files to Gallery Items list */
                                        if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                                            // For records built here, the favourite flag marks an
                                            // image and the sent flag marks a video. The share
                                            // button reads these flags to choose between image and
                                            // video sharing.
                                            mediaFile.setFavorite(true);
                                            galleryItems.add(new DrawableItem(mediaFile.getPath()));
                                        } else if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".3gp")) {
                                            mediaFile.setSent(true);
                                            galleryItems.add(new UriItem(Uri.fromFile(new File(mediaFile.getPath()))));
                                        }
                                        /** Finding the selected record */
                                        if (mediaFile.getMimeType().equals(selectedFilename)) {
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
                // An empty result shows the placeholder text and disables all three buttons.
                // Otherwise the slider receives the list and opens on the selected record.
                if (galleryItems.size() <= 0) {
                    galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                    galleryBinding.posterSlider.setVisibility(View.GONE);

                    controlsBinding.btnAddToFavourite.setEnabled(false);
                    controlsBinding.btnDeleteStatus.setEnabled(false);
                    controlsBinding.btnShareStatus.setEnabled(false);
                } else {
                    galleryBinding.noMediaText.setVisibility(View.GONE);
                    galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                    galleryBinding.posterSlider.setPosters(galleryItems);
                    // indexOf returns -1 when selectedRecord is null or not in the list, and that
                    // value is passed to the slider unchanged.
                    galleryBinding.posterSlider.setCurrentSlide(mediaItems.indexOf(selectedRecord));

                    controlsBinding.btnAddToFavourite.setEnabled(true);
                    controlsBinding.btnDeleteStatus.setEnabled(true);
                    controlsBinding.btnShareStatus.setEnabled(true);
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
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(MediaViewModel.class);
    }

    /**
     * Sets up listeners to on click events
     */
    private void setupClickListeners() {
        /** Setting Click Listener to Close Image */
        galleryBinding.closeImage.setOnClickListener(view -> {
            AdsManager.getInstance().showInterstitialAd();
            runOnUiThread(new FinishActivityRunnable(this));
        });


        /** Setting Click Listener to Share Button */
        controlsBinding.btnShareStatus.setOnClickListener(view -> {
            // Guards the get below, which would throw on an empty list. The slider position picks
            // the record at the same index in mediaItems.
            if (mediaItems.size() > 0) {
                galleryBinding.noMediaText.setVisibility(View.GONE);
                galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                MediaRecord selectedItem = mediaItems.get(galleryBinding.posterSlider.getCurrentSlidePosition());
                if (selectedItem != null) {
                    // The sent flag is checked first and shared as video, then the favourite flag
                    // as image; a record with neither flag is not shared.
                    if (selectedItem.isSent()) {
                        // A path that already contains the file name is a full file path from the
                        // folder scan; otherwise the path is a folder and the name is passed
                        // separately. For example, path "/d/.nomedia/a.mp4" with name "a.mp4" goes
                        // to shareVideoAtPath.
                        if (selectedItem.getPath().contains(selectedItem.getMimeType()))
                            MediaFileUtils.shareVideoAtPath(MediaGalleryActivity.this, selectedItem.getPath());
                        else
                            MediaFileUtils.shareVideoInFolder(MediaGalleryActivity.this, selectedItem.getPath(), selectedItem.getMimeType());
                    } else if (selectedItem.isFavorite()) {
                        if (selectedItem.getPath().contains(selectedItem.getMimeType()))
                            MediaFileUtils.shareImageAtPath(MediaGalleryActivity.this, selectedItem.getPath());
                        else
                            MediaFileUtils.shareImageInFolder(MediaGalleryActivity.this, selectedItem.getPath(), selectedItem.getMimeType());
                    }
                }
            }
            // After every share the button states are recomputed from the list size.
            if (mediaItems.size() == 0) {
                galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                galleryBinding.posterSlider.setVisibility(View.GONE);

                controlsBinding.btnAddToFavourite.setEnabled(false);
                controlsBinding.btnDeleteStatus.setEnabled(false);
                controlsBinding.btnShareStatus.setEnabled(false);
            } else {
                controlsBinding.btnAddToFavourite.setEnabled(true);
                controlsBinding.btnDeleteStatus.setEnabled(true);
                controlsBinding.btnShareStatus.setEnabled(true);
            }
        });

        /** Setting Click Listener to Delete Button */
        controlsBinding.btnDeleteStatus.setOnClickListener(view -> {
            // The interstitial is requested on every delete tap, before the confirmation dialog
            // appears.
            AdsManager.getInstance().showInterstitialAd();
            if (mediaItems.size() > 0) {
                galleryBinding.noMediaText.setVisibility(View.GONE);
                galleryBinding.posterSlider.setVisibility(View.VISIBLE);

                // The position is captured now, so the confirm callback removes the slide that was
                // showing when the button was pressed.
                int currentSlide = galleryBinding.posterSlider.getCurrentSlidePosition();
                MediaRecord selectedItem = mediaItems.get(galleryBinding.posterSlider.getCurrentSlidePosition());

                MediaFileUtils.showConfirmDialog(this, "Please Confirm",
                        "Are you sure you want to unlock this media. It will be deleted permanently?", "Yes", "No",
                        (dialogInterface, i) -> {
                            if (selectedItem != null) {
                                viewModel.deleteMedia(selectedItem);
                                // Builds the file path the same way as the share handler. A
                                // database record with path "/d/x" and name "a.jpg" is deleted at
                                // "/d/x/a.jpg", while a scanned file's full path is used
                                // unchanged.
                                MediaFileUtils.deleteMediaFile(MediaGalleryActivity.this, selectedItem.getPath().contains(selectedItem.getMimeType()) ? selectedItem.getPath() : selectedItem.getPath() + "/" + selectedItem.getMimeType());
                            }
                            // The same index is removed from both lists to keep them aligned. The
                            // slider is then rebuilt from the shortened gallery list and kept at
                            // that position.
                            mediaItems.remove(currentSlide);
                            galleryItems.remove(currentSlide);

                            galleryBinding.posterSlider.setPosters(galleryItems);
                            galleryBinding.posterSlider.setCurrentSlide(currentSlide);

                            StyledToast.create(this, "Media Deleted Successfully").show();

                            // Once the last item is gone, the placeholder replaces the slider.
                            if (mediaItems.size() == 0) {
                                StyledToast.create(this, "All Media Deleted For Current User").show();
                                galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                                galleryBinding.posterSlider.setVisibility(View.GONE);
                            }

                            dialogInterface.dismiss();
                        }, (dialogInterface, i) -> dialogInterface.dismiss());
            }
            // This runs when the delete button is tapped, before the dialog callback, so these
            // states reflect the list before anything is removed.
            if (mediaItems.size() == 0) {
                galleryBinding.noMediaText.setVisibility(View.VISIBLE);
                galleryBinding.posterSlider.setVisibility(View.GONE);

                controlsBinding.btnAddToFavourite.setEnabled(false);
                controlsBinding.btnDeleteStatus.setEnabled(false);
                controlsBinding.btnShareStatus.setEnabled(false);
            } else {
                controlsBinding.btnAddToFavourite.setEnabled(true);
                controlsBinding.btnDeleteStatus.setEnabled(true);
                controlsBinding.btnShareStatus.setEnabled(true);
            }
        });
    }

    /**
     * @see AppCompatActivity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, and the interstitial is requested
        // afterwards.
        super.onBackPressed();
        AdsManager.getInstance().showInterstitialAd();
    }

    /**
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters. Extras must be read before loadMedia uses username
        // and selectedFilename, and initState must create the lists before the listeners or the
        // loader touch them.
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
            // Without storage permission loadMedia is never called. Both lists stay empty, and
            // share or delete only refresh the button states.
            loadMedia();
        }
        // The favourite button is hidden in every case, whatever enabled state the loader later
        // gives it.
        controlsBinding.btnAddToFavourite.setVisibility(View.GONE);
    }
}
