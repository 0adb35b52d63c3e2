/*
 * Shows the statuses kept in a saved-statuses folder as a two-column staggered grid and lets the
 * user lock or unlock them. onAttach picks up the navigator and registers for EventBus.
 * onViewCreated builds the list, view models and StatusAdapter, sets up the grid, empty state and
 * listeners, then loads from disk if storage permission is held. loadLockedStatuses scans the
 * folder on an AsyncTask and swaps the result into the list the adapter shares. Lock taps come
 * back through the adapter callback, which updates the view model and the files, and each enabled
 * ToggleState event starts a fresh scan, including the one the adapter posts.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.databinding.FragmentLockedBinding;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.ProgressListener;
import com.calneto.whatsappmediarestore.model.EmptyState;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.adapters.StatusAdapter;
import com.calneto.whatsappmediarestore.decorations.SpacingItemDecoration;
import com.calneto.whatsappmediarestore.viewmodel.MediaViewModel;
import com.calneto.whatsappmediarestore.viewmodel.StatusViewModel;
import com.thetamobile.recover.media.status.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockedFragment extends Fragment {

    private static final String TAG = MediaFragment.class.getSimpleName();
    private FragmentLockedBinding binding;
    /**
     * The single list object the adapter holds; loads refill it in place and never replace it.
     */
    private List<SavedMedia> statusList;
    private StatusAdapter adapter;
    /**
     * Scoped to this fragment; the adapter callback records and deletes locked items through it.
     */
    private StatusViewModel viewModel;
    /**
     * Used only by the empty-state button to switch tabs.
     */
    private ProgressListener navigator;

    /**
     * When the system recreates the fragment through this constructor, onAttach takes the host
     * activity as navigator.
     */
    public LockedFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * A navigator given here takes precedence; onAttach fills it only when it is null.
     */
    public LockedFragment(ProgressListener navigator) {
        this.navigator = navigator;
    }

    /**
     * A new list is filled in the background and swapped in, and shown, in onPostExecute on the
     * main thread. Each call rebuilds the list from disk.
     */
    private void loadLockedStatuses() {
        
        // The scan writes only to the task's own list, and the shared list is touched only on the
        // main thread, so the adapter never sees a half-built list.
        new AsyncTask<Void, Void, Void>() {

            private final List<SavedMedia> found = new ArrayList<>();
            
            @Override
            protected Void doInBackground(Void... voids) {

                // If this folder is missing or unreadable, found stays empty and the empty layout
                // shows.
                String directoryPath = AppConstants.deletedImagesDirectory + "/" + "SAVED_STATUSES";

                File directory = new File(directoryPath);

                // listFiles returns null for a non-directory or on an I/O error; each call
                // rescans, so the array sorted below comes from the last call.
                if (directory.exists() && directory.listFiles() != null) {

                    if (directory.listFiles() != null && directory.listFiles().length > 0) {
                        File[] files = directory.listFiles();

                        if (files != null) {
                            try {
                                // Newest first: a file modified later compares as -1 and sorts
                                // ahead, and the stable sort keeps listFiles' order for equal
                                // times.
                                Arrays.sort(files, (o1, o2) -> {
                                    if (o1.lastModified() > o2.lastModified()) {
                                        return -1;
                                    } else if (o1.lastModified() < o2.lastModified()) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                });

                                for (int i = 0; i < files.length; i++) {
                                    // Only .jpg and .mp4 names are taken, and the match is
                                    // case-sensitive, so .JPG is skipped.
                                    if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".mp4")) {
                                        SavedMedia media = new SavedMedia();
                                        media.setLabel(files[i].getName());
                                        // The number is the index in the whole sorted array plus
                                        // one, so skipped files leave gaps: with [notes.txt,
                                        // a.jpg] the image is named StatusSaver_2.
                                        media.setName("StatusSaver_" + (i + 1));
                                        media.setUri(Uri.fromFile(files[i]));
                                        media.setPath(files[i].getAbsolutePath());
                                        // The mime-type field holds the file name; StatusAdapter
                                        // passes it on when it locks, unlocks or opens the item.
                                        media.setMimeType(files[i].getName());
                                        // The selected flag is the file's current lock state,
                                        // which sets the adapter's lock icon.
                                        media.setSelected(MediaFileUtils.isStatusLocked(files[i].getName()));

                                        // Marking .mp4 items favorite makes the adapter show the
                                        // play button on them.
                                        if (files[i].getName().endsWith(".jpg")) {
                                            media.setFavorite(false);
                                        } else if (files[i].getName().endsWith(".mp4")) {
                                            media.setFavorite(true);
                                        }

                                        // Skips an item that the list already contains, as judged
                                        // by SavedMedia.equals.
                                        if (!found.contains(media)) {
                                            found.add(media);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure mid-scan is logged, and the items added before it are
                                // still shown.
                                Log.e(TAG, "doInBackground: " + e.toString());
                            }
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Clearing and refilling keeps the list object the adapter was given, so
                // notifyDataSetChanged sees the new items.
                statusList.clear();
                statusList.addAll(found);
                adapter.notifyDataSetChanged();

                // statusLayout holds the grid and emptyLayout the empty state; exactly one of them
                // is visible after a load.
                if (statusList.size() > 0) {
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.getRoot().setVisibility(View.GONE);
                } else {
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /**
     * Runs on each onViewCreated, so a recreated view gets a new list and adapter, while the view
     * models come back from the fragment's ViewModelProvider.
     */
    private void setupData() {

        statusList = new ArrayList<>();

        viewModel = ViewModelProviders.of(this).get(StatusViewModel.class);
        MediaViewModel mediaViewModel = ViewModelProviders.of(this).get(MediaViewModel.class);

        // Passing true makes unlocking ask for confirmation. A selected (still saved) item is
        // recorded and locked; any other item loses its record and is unlocked.
        adapter = new StatusAdapter(getContext(), statusList, changed -> {

            // The callback value arrives untyped; StatusAdapter always passes a SavedMedia from
            // its list.
            SavedMedia media = (SavedMedia) changed;

            if (media.isSelected()) {
                viewModel.insertStatus(media);
                // Passes the file's parent directory, the same directory StatusAdapter gets by
                // cutting the path at its last slash.
                MediaFileUtils.lockStatus(new File(media.getPath()).getParent(), media.getMimeType());
            } else {
                viewModel.deleteStatus(media);
                MediaFileUtils.unlockStatus(getContext(), media.getMimeType());
            }

        }, true);
    }

    private void setupEmptyState() {

        // Shown when the folder holds no .jpg or .mp4 files; its button is wired in
        // setupListeners.
        EmptyState emptyState = new EmptyState(R.drawable.ic_empty_favourites, "No Statuses Saved", "Visit statuses for new statuses in your WhatsApp", "Visit Statuses");

        binding.emptyLayout.setItem(emptyState);
    }

    private void setupListeners() {

        // The empty-state button asks the navigator for tab 2.
        binding.emptyLayout.btnDesc.setOnClickListener(view -> navigator.showTab(2));

        // onMessageEvent rechecks the permission, so the list replaces this request on a later
        // ToggleState event.
        binding.allowPermissionsLabel.setOnClickListener(view -> PermissionHelper.requestPermissions(getActivity(), PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS));
    }

    private void setupRecyclerView() {

        // Two vertical columns; the staggered layout lets the random cover heights from
        // StatusAdapter interleave.
        binding.statusesList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        // 5 px on each side, so 10 px between neighbouring cards.
        binding.statusesList.addItemDecoration(new SpacingItemDecoration(5));
        binding.statusesList.setAdapter(adapter);
    }

    /**
     * Only rebinds the current list and does not rescan the folder; does nothing before
     * onViewCreated, while adapter is still null.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreated has no navigator; the host activity is the one it was
        // given.
        if (navigator == null && context instanceof ProgressListener) {
            navigator = (ProgressListener) context;
        }
        // Paired with the unregister in onDetach, so ToggleState events arrive from attach until
        // detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AnalyticsManager.getInstance().logEvent("LockedFragment", TAG);

        // The binding made here is used by every setup step in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_locked, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleState toggleState) {

        // Disabled events are ignored; every enabled one rescans the folder.
        if (toggleState.isEnabled()) {
            // Storage permission granted since the view was made shows the list in place of the
            // request.
            if (PermissionHelper.hasStoragePermissions(getContext())) {
                binding.permissionsLayout.setVisibility(View.GONE);
                binding.statusesLayout.setVisibility(View.VISIBLE);
            }
            loadLockedStatuses();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupData must run before setupRecyclerView, which hands the new adapter to the list.
        setupData();
        setupRecyclerView();
        setupEmptyState();
        setupListeners();

        if (PermissionHelper.hasStoragePermissions(getContext())) {
            binding.permissionsLayout.setVisibility(View.GONE);
            // The empty layout and the statuses container both start visible; onPostExecute then
            // hides whichever of the grid and the empty state does not apply.
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.statusesLayout.setVisibility(View.VISIBLE);

            loadLockedStatuses();
        } else {
            // Without permission only the request layout shows, and no scan runs until a
            // ToggleState event arrives.
            binding.permissionsLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            binding.statusesLayout.setVisibility(View.GONE);
        }

        // Ads load whatever the permission state is.
        AdsManager.getInstance().loadNativeAdInto(binding.emptyLayout.container);

        AdsManager.getInstance().loadBannerAd(binding.adView, null);
    }
}
