/*
 * Shows the status images and videos of one folder as a swipeable slider, with favourite, delete
 * and share actions underneath. onCreate reads a status type and a selected file name from the
 * intent and binds the listeners. It then picks a folder: the app's saved-statuses folder gets
 * delete and favourite, WhatsApp's hidden statuses folder gets favourite only, and any other or
 * missing type loads nothing. loadStatuses scans the folder off the UI thread and fills posters
 * (slider items) and statuses (SavedMedia records) in the same order. The action buttons index
 * statuses by the slider's current position, so the two lists must stay aligned.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.databinding.PosterSliderBaseBinding;
import com.calneto.whatsappmediarestore.databinding.StatusActionsBinding;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.calneto.whatsappmediarestore.model.parcel.DrawableItem;
import com.calneto.whatsappmediarestore.model.parcel.UriItem;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.viewmodel.StatusViewModel;
import com.thetamobile.recover.media.status.downloader.R;

import ui.toast.styled.StyledToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatusGalleryActivity extends AppCompatActivity {
    private static final String TAG = StatusGalleryActivity.class.getSimpleName();
    private PosterSliderBaseBinding binding;
    /**
     * Both start empty and are replaced by intent extras in readIntent; getStringExtra gives null
     * for an absent extra.
     */
    private String statusType = "";
    private String selectedFilename = "";
    private StatusViewModel viewModel;
    /**
     * posters and statuses are parallel lists: entry i of each describes the same file, which is
     * why a slider position can index statuses.
     */
    private List<BaseItem> posters = new ArrayList();
    List<SavedMedia> statuses = new ArrayList();
    /**
     * The bottom action bar, taken from the main binding in onCreate; it must be set before
     * bindListeners runs, because every button listener goes through it.
     */
    StatusActionsBinding actionsBinding;

    /**
     * Lists the folder in an AsyncTask and turns each kept file into a SavedMedia plus a slider
     * item. Back on the UI thread it shows either the slider or the no-media text, sets the
     * favourite label and enables or disables the action buttons.
     */
    private void loadStatuses(String path) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            // The record whose file name equals selectedFilename; it stays null if nothing
            // matches, and indexOf then returns -1.
            SavedMedia selectedMedia;

            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if(posters.size() > 0) {
                    binding.posterSlider.setVisibility(View.VISIBLE);
                    binding.noMediaText.setVisibility(View.GONE);
                    binding.posterSlider.setPosters(posters);

                    // A record's position in statuses is also its slide position, because the scan
                    // adds to both lists together.
                    binding.posterSlider.setCurrentSlide(statuses.indexOf(selectedMedia));
                }else{
                    binding.noMediaText.setVisibility(View.VISIBLE);
                    binding.posterSlider.setVisibility(View.GONE);
                }
                // The label follows the slide chosen through selectedFilename.
                if (statuses.size() > 0) {
                    SavedMedia media = statuses.get(binding.posterSlider.getCurrentSlidePosition());
                    if (media.isSelected()) {
                        actionsBinding.btnAddToFavourite.setText("Remove From Favourites");
                    } else {
                        actionsBinding.btnAddToFavourite.setText("Add To Favourites");
                    }
                } else {
                    actionsBinding.btnAddToFavourite.setText("Add To Favourites");
                }

                // The buttons follow whether any status record exists at all.
                if (statuses.size() == 0) {
                    binding.noMediaText.setVisibility(View.VISIBLE);
                    binding.posterSlider.setVisibility(View.GONE);
                    actionsBinding.btnAddToFavourite.setEnabled(false);
                    actionsBinding.btnDeleteStatus.setEnabled(false);
                    actionsBinding.btnShareStatus.setEnabled(false);
                } else {
                    actionsBinding.btnAddToFavourite.setEnabled(true);
                    actionsBinding.btnDeleteStatus.setEnabled(true);
                    actionsBinding.btnShareStatus.setEnabled(true);
                }

            }

                protected void onPreExecute() {
                    super.onPreExecute();
                    // Runs on the UI thread before the background scan refills posters.
                    posters.clear();
                }

                protected Void doInBackground(Void... voidArr) {

                    File dir = new File(path);
                    // A missing folder, a folder whose listing fails (listFiles returns null) or
                    // an empty folder makes the scan add nothing.
                    if (dir.exists() && dir.listFiles() != null && dir.listFiles().length > 0) {
                        File listFilesArray[] = dir.listFiles();

                        if (listFilesArray != null) {
                            try {
                                // Newest files first
                                Arrays.sort(listFilesArray, (file, file2) -> {
                                    // Example: files last modified at 200 and 100 compare as -1,
                                    // so the file at 200 sorts first.
                                    if (file.lastModified() > file2.lastModified()) {
                                        return -1;
                                    }
                                    if (file.lastModified() < file2.lastModified()) {
                                        return 1;
                                    }
                                    return 0;
                                });

                                for (int i = 0; i < listFilesArray.length; i++) {
                                    final File dirFile = listFilesArray[i];

                                    // Only names ending in .jpg or .mp4 are kept, but i also
                                    // counts skipped files. If the first sorted file is a .txt,
                                    // the first kept image, at i = 1, is named StatusSaver_2.
                                    if (dirFile.getName().endsWith(".jpg") || dirFile.getName().endsWith(".mp4")) {
                                        SavedMedia media = new SavedMedia();
                                        media.setLabel(dirFile.getName());
                                        media.setName("StatusSaver_"+(i + 1));
                                        media.setUri(Uri.fromFile(dirFile));
                                        media.setPath(listFilesArray[i].getAbsolutePath());
                                        // The file name, not a MIME type, is stored here; the
                                        // share, lock and unlock actions read it back as a name.
                                        media.setMimeType(dirFile.getName());
                                        // The selected flag marks a status already locked as a
                                        // favourite, judged from its file name.
                                        media.setSelected(MediaFileUtils.isStatusLocked(dirFile.getName()));

                                        // Images become a DrawableItem built from the URI string
                                        // and videos a UriItem; favorite here only records the
                                        // kind, false for .jpg and true for .mp4.
                                        if (listFilesArray[i].getName().endsWith(".jpg")) {
                                            media.setFavorite(false);
                                            posters.add(new DrawableItem(media.getUri().toString()));
                                        } else if (listFilesArray[i].getName().endsWith(".mp4")) {
                                            media.setFavorite(true);
                                            posters.add(new UriItem(media.getUri()));
                                        }
                                        if (dirFile.getName().equals(selectedFilename)) {
                                            selectedMedia = media;
                                        }

                                        statuses.add(media);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return null;
                }
            };
            task.execute(new Void[]{});
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.statusType = intent.getStringExtra("status_type");
            this.selectedFilename = intent.getStringExtra("status_filename");

        }
    }

    /**
     * ViewModelProviders.of(this) gives a view model scoped to this activity that outlives
     * configuration changes.
     */
    private void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(StatusViewModel.class);
    }

    private void bindListeners() {
        this.binding.closeImage.setOnClickListener(view -> {
            AdsManager.getInstance().showInterstitialAd();
            finish();
        });

        // Deferred with post, so the page listener is added on a later message of the slider's
        // queue rather than during onCreate.
        this.binding.posterSlider.post(() -> binding.posterSlider.viewPager.addOnPageChangeListener(new FavouritePageListener(StatusGalleryActivity.this)));

        actionsBinding.btnAddToFavourite.setOnClickListener(view -> {
            // The slider position indexes statuses, which is only correct while posters and
            // statuses stay aligned.
            SavedMedia savedMedia = statuses.get(binding.posterSlider.getCurrentSlidePosition());

            Toast toast;
            // Unlock is given only the stored file name, while lock is given the file's parent
            // folder and the same name.
            if (savedMedia.isSelected()) {
                actionsBinding.btnAddToFavourite.setText("Add To Favourites");
                MediaFileUtils.unlockStatus(StatusGalleryActivity.this, savedMedia.getMimeType());
                toast = StyledToast.alert(StatusGalleryActivity.this, "Removed From Favourites", Toast.LENGTH_LONG, true);
            } else {
                actionsBinding.btnAddToFavourite.setText("Remove From Favourites");
                MediaFileUtils.lockStatus(new File(savedMedia.getPath()).getParent(), savedMedia.getMimeType());
                toast = StyledToast.success(StatusGalleryActivity.this, "Added To Favourites", Toast.LENGTH_LONG, true);
            }
            toast.show();
            // The flag is flipped after the lock or unlock. The record is then saved through the
            // view model, and a ToggleState(true) event goes to the default EventBus.
            savedMedia.setSelected(!savedMedia.isSelected());

            viewModel.updateStatus(savedMedia);
            EventBus.getDefault().post(new ToggleState(true));

            AdsManager.getInstance().showInterstitialAd();

            // Favouriting never changes statuses, so with any items present this keeps all three
            // buttons enabled.
            if (statuses.size() == 0) {
                binding.noMediaText.setVisibility(View.VISIBLE);
                binding.posterSlider.setVisibility(View.GONE);
                actionsBinding.btnAddToFavourite.setEnabled(false);
                actionsBinding.btnDeleteStatus.setEnabled(false);
                actionsBinding.btnShareStatus.setEnabled(false);
            } else {
                actionsBinding.btnAddToFavourite.setEnabled(true);
                actionsBinding.btnDeleteStatus.setEnabled(true);
                actionsBinding.btnShareStatus.setEnabled(true);
            }

        });

        actionsBinding.btnDeleteStatus.setOnClickListener(view -> {

            AdsManager.getInstance().showInterstitialAd();

            // Captured before the dialog opens and reused after a delete, so the slider returns to
            // the same index. Deleting slide 2 of 5 lands on what was slide 3.
            int currentPos = binding.posterSlider.getCurrentSlidePosition();
            SavedMedia savedMedia = statuses.get(binding.posterSlider.getCurrentSlidePosition());

            // All deletion happens only on Yes: the record is removed through the view model, the
            // file is deleted, ToggleState is posted, and the slide leaves both lists.
            MediaFileUtils.showConfirmDialog(StatusGalleryActivity.this, "Please Confirm", "Are you sure you want to unlock this media. It will be deleted permanently?", "Yes", "No", (dialogInterface, i) -> {
                viewModel.deleteStatus(savedMedia);
                MediaFileUtils.deleteMediaFile(StatusGalleryActivity.this, savedMedia.getPath());
                EventBus.getDefault().post(new ToggleState(true));

                // posters is trimmed by index and statuses by object, so the same entry leaves
                // each list and the two stay aligned.
                posters.remove(binding.posterSlider.getCurrentSlidePosition());
                statuses.remove(savedMedia);
                if(posters.size() > 0) {
                    binding.noMediaText.setVisibility(View.GONE);
                    binding.posterSlider.setVisibility(View.VISIBLE);
                    binding.posterSlider.setPosters(posters);
                    binding.posterSlider.setCurrentSlide(currentPos);
                }else{
                    binding.noMediaText.setVisibility(View.VISIBLE);
                    binding.posterSlider.setVisibility(View.GONE);
                    actionsBinding.btnAddToFavourite.setEnabled(false);
                    actionsBinding.btnDeleteStatus.setEnabled(false);
                    actionsBinding.btnShareStatus.setEnabled(false);
                }


                StyledToast.success(StatusGalleryActivity.this, "Deleted Successfully").show();
                dialogInterface.dismiss();

            }, (dialogInterface, i) -> dialogInterface.dismiss());

            // This runs as soon as the dialog is shown, before any answer, so it reflects the list
            // before deletion. The Yes handler disables the buttons itself when the last item
            // goes.
            if (statuses.size() == 0) {
                binding.noMediaText.setVisibility(View.VISIBLE);
                binding.posterSlider.setVisibility(View.GONE);
                actionsBinding.btnAddToFavourite.setEnabled(false);
                actionsBinding.btnDeleteStatus.setEnabled(false);
                actionsBinding.btnShareStatus.setEnabled(false);
            } else {
                actionsBinding.btnAddToFavourite.setEnabled(true);
                actionsBinding.btnDeleteStatus.setEnabled(true);
                actionsBinding.btnShareStatus.setEnabled(true);
            }
        });

        actionsBinding.btnShareStatus.setOnClickListener(view -> {
            AdsManager.getInstance().showInterstitialAd();
            SavedMedia savedMedia = statuses.get(binding.posterSlider.getCurrentSlidePosition());
            // The type is chosen by the ending of the file name kept in the mime-type field.
            // Anything else is not shared.
            if(savedMedia.getMimeType().endsWith(".jpg") || savedMedia.getMimeType().endsWith(".png")){
                MediaFileUtils.shareImageAtPath(StatusGalleryActivity.this, savedMedia.getPath());
            }else if(savedMedia.getMimeType().endsWith(".mp4") || savedMedia.getMimeType().endsWith(".3gp")){
                MediaFileUtils.shareVideoAtPath(StatusGalleryActivity.this, savedMedia.getPath());
            }

            if (statuses.size() == 0) {
                binding.noMediaText.setVisibility(View.VISIBLE);
                binding.posterSlider.setVisibility(View.GONE);
                actionsBinding.btnAddToFavourite.setEnabled(false);
                actionsBinding.btnDeleteStatus.setEnabled(false);
                actionsBinding.btnShareStatus.setEnabled(false);
            } else {
                actionsBinding.btnAddToFavourite.setEnabled(true);
                actionsBinding.btnDeleteStatus.setEnabled(true);
                actionsBinding.btnShareStatus.setEnabled(true);
            }


        });
    }

    /**
     * The fullscreen flag is added before super.onCreate. actionsBinding is taken from the binding
     * before bindListeners, which needs it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_gallery);
        actionsBinding = binding.mediaBottomBar;

        AnalyticsManager.getInstance().logEvent(TAG + "_run", TAG);

        readIntent();
        initViewModel();
        bindListeners();

        // Favourite starts hidden and is shown only for the two recognised status types below.
        actionsBinding.btnAddToFavourite.setVisibility(View.GONE);

        // A missing status_type extra ends setup here, with no scan and the slider left unfilled.
        if (this.statusType == null) {
            return;
        }
        String dirName;
        // Matching uses contains, so any type string holding the marker selects the branch.
        if (this.statusType.contains("/SAVED_STATUSES")) {
            actionsBinding.btnDeleteStatus.setVisibility(View.VISIBLE);
            actionsBinding.btnAddToFavourite.setVisibility(View.VISIBLE);
            dirName = AppConstants.deletedImagesDirectory + "/SAVED_STATUSES";
        } else if (this.statusType.contains("/WhatsApp/Media/.Statuses")) {
            binding.mediaBottomBar.btnDeleteStatus.setVisibility(View.GONE);
            actionsBinding.btnAddToFavourite.setVisibility(View.VISIBLE);
            // Example: with the storage root at /storage/emulated/0, this gives
            // /storage/emulated/0//WhatsApp/Media/.Statuses; File treats the doubled slash as one.
            dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "/WhatsApp/Media/.Statuses";
        } else {
            // Any other type returns without scanning.
            return;
        }
        loadStatuses(dirName);
    }
}
