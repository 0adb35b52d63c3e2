/*
 * Shows the status media files found in the .Statuses folder under the external storage root as a
 * two-column grid, and a counter of the files in the SAVED_STATUSES folder. onViewCreated creates
 * the adapter, view model, grid and folder observer, and runs loadStatuses only when storage
 * permission is held; a ToggleState event runs it again. loadStatuses scans the folder on a worker
 * thread, newest first, and swaps the results into the statuses list that StatusAdapter shares.
 * Toggling an item in the adapter saves or removes its copy and its database row through the
 * callback set in initAdapter. The FileObserver recounts the saved folder on any event between
 * onStart and onStop.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.databinding.RecyclerAdBinding;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.ProgressListener;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.model.EmptyState;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.adapters.StatusAdapter;
import com.calneto.whatsappmediarestore.decorations.SpacingItemDecoration;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.viewmodel.StatusViewModel;
import com.thetamobile.recover.media.status.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatusFragment extends Fragment {
    private static final String TAG = StatusFragment.class.getSimpleName();
    /**
     * The same list object is handed to StatusAdapter, so it is refilled in place.
     */
    private List<SavedMedia> statuses;
    private StatusAdapter adapter;
    private StatusViewModel viewModel;
    private RecyclerAdBinding binding;
    /**
     * Created in watchSavedStatuses during onViewCreated. onStart and onStop use it and rely on
     * that earlier lifecycle step.
     */
    private FileObserver savedStatusesObserver;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set by the constructor or taken from the host activity in onAttach, and used for the
     * saved-statuses tab switch.
     */
    private ProgressListener listener;

    public StatusFragment() {
    }

    public StatusFragment(ProgressListener listener) {
        this.listener = listener;
    }

    private void loadStatuses() {


        // Each call scans afresh; a run's results reach the grid only when its onPostExecute runs.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            // Filled on the worker thread; onPostExecute swaps it into the list the grid shows.
            private final List<SavedMedia> found = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... voids) {


                // A fixed folder under the external storage root; the scan reads only its direct
                // entries.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
                File root = new File(path);


                // listFiles is null when the path is not a readable directory. An empty or missing
                // folder leaves found empty, which leads to the empty state.
                if (root.exists() && root.listFiles() != null && root.listFiles().length > 0) {
                    File[] files = root.listFiles();

                    if (files != null) {
                        try {
                            // newest first
                            Arrays.sort(files, (o1, o2) -> {
                                // Later modification times sort first: a file modified at 200
                                // comes before one at 100.
                                if (o1.lastModified() > o2.lastModified()) {
                                    return -1;
                                } else if (o1.lastModified() < o2.lastModified()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            });

                            // i counts every sorted entry, skipped ones included, so names follow
                            // the sorted position with gaps. For example, [a.jpg, x.txt, b.mp4]
                            // yields StatusSaver_1 and StatusSaver_3.
                            for (int i = 0; i < files.length; i++) {

                                File file = files[i];

                                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                                    SavedMedia status = new SavedMedia();
                                    status.setLabel(file.getName());
                                    status.setName("StatusSaver_" + (i + 1));
                                    status.setUri(Uri.fromFile(file));
                                    status.setPath(files[i].getAbsolutePath());
                                    // The file name is stored as the mime type; the delete in
                                    // initAdapter uses it as the file name within SAVED_STATUSES.
                                    status.setMimeType(file.getName());
                                    // The selected flag starts from whether the file name is
                                    // locked, and the adapter callback reads it back to save or
                                    // delete.
                                    status.setSelected(MediaFileUtils.isStatusLocked(file.getName()));
                                    // For the files that pass the filter above, favorite ends up
                                    // false for .jpg and true for .mp4.
                                    if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                                        status.setFavorite(false);
                                    } else if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".3gp")) {
                                        status.setFavorite(true);
                                    }

                                    // Duplicates are judged by SavedMedia.equals.
                                    if (!found.contains(status)) {
                                        found.add(status);
                                    }

                                }

                            }

                        } catch (Exception e) {
                            // An exception mid-loop keeps the entries found before it; they are
                            // still shown.
                            Log.e(TAG, "doInBackground: " + e.toString());
                        }

                    }
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // On the main thread, the progress bar is hidden and the shared list is swapped
                // before the adapter is notified.
                hideProgress();
                statuses.clear();
                statuses.addAll(found);
                adapter.notifyDataSetChanged();
                // A non-empty result shows the grid; otherwise the empty state shows in its place.
                if (statuses.size() > 0) {
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.getRoot().setVisibility(View.GONE);
                } else {
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        };

        task.execute();
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void initAdapter() {

        statuses = new ArrayList<>();
        // The adapter has locked or unlocked the item already. An item no longer saved is deleted
        // from the database and its copy removed; a saved one is inserted and saveFile is called
        // with its path.
        adapter = new StatusAdapter(getContext(), statuses, changed -> {
            if (changed instanceof SavedMedia) {
                SavedMedia item = (SavedMedia) changed;
                if (!item.isSelected()) {
                    viewModel.deleteStatus(item);
                    // For example, an item whose mime type is "abc.jpg" deletes "abc.jpg" within
                    // deletedImagesDirectory + "/SAVED_STATUSES".
                    MediaFileUtils.deleteFile(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES", item.getMimeType());
                } else {
                    viewModel.insertStatus(item);
                    MediaFileUtils.saveFile(getContext(), item.getPath());
                }
            }
        }, false);
        // Two columns, scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The callback above reads viewModel only on later toggles, by which time this line has
        // run.
        viewModel = ViewModelProviders.of(this).get(StatusViewModel.class);

    }

    private void setupEmptyState() {
        // The empty action text is "", unlike the media screen's "Visit Statuses".
        EmptyState emptyState = new EmptyState(R.drawable.ic_empty_favourites, "No Statuses Available", "Nobody has posted any status yet from your contacts", "");
        binding.emptyLayout.setItem(emptyState);
    }

    private void setupListeners() {
        binding.allowPermissionsLabel.setOnClickListener(v -> PermissionHelper.requestPermissions(getActivity(),
                PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS));
        // Switches to tab 3.
        binding.savedStatusesLayout.setOnClickListener(v -> listener.showTab(3));

    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(5));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void watchSavedStatuses() {

        // keeps the saved statuses counter in sync with the folder contents
        new File(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES").mkdirs();
        savedStatusesObserver = new FileObserver(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES", FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int event, @Nullable String path) {

                // onEvent runs on the FileObserver's own thread, so the views are updated only
                // through runOnUiThread. Events after detach are ignored.
                if (getActivity() == null) return;

                File savedDir = new File(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES");

                if (savedDir.exists()) {
                    // Every entry in the folder counts toward the total. For example, three
                    // entries show "3" and "Statuses Saved".
                    File[] savedStatuses = savedDir.listFiles();

                    // Checked again because the fragment can detach while the folder is being
                    // listed.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (savedStatuses != null && savedStatuses.length > 0) {
                            binding.primaryText.setText(String.valueOf(savedStatuses.length));
                            binding.secondaryText.setText("Statuses Saved");
                        } else {
                            binding.primaryText.setText(String.valueOf(0));
                            binding.secondaryText.setText("You have not saved any statuses");
                        }
                    });
                } else {
                    // A missing folder shows the same zero state as an empty one.
                    getActivity().runOnUiThread(() -> {
                        binding.primaryText.setText(String.valueOf(0));
                        binding.secondaryText.setText("You have not saved any statuses");
                    });
                }
            }
        };

        savedStatusesObserver.startWatching();
    }

    public void refresh() {
        // Redraws the current items without rescanning the folder; it does nothing before
        // initAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment the system recreated has no listener; the host activity is the one it was
        // given.
        if (listener == null && context instanceof ProgressListener) {
            listener = (ProgressListener) context;
        }
        // Stays registered until onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnalyticsManager.getInstance().logEvent("statusFragment", TAG);
        // Every other method reads views through binding, so none of them may run before this
        // line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; a disabled toggle does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleState toggleState) {
        if (toggleState.isEnabled()) {
            // Storage permission granted since the view was made shows the content in place of
            // the request.
            if (PermissionHelper.hasStoragePermissions(getContext())) {
                binding.linearLayout.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
            }
            // Runs even when permission is still missing, in which case the request layout stays
            // on screen.
            loadStatuses();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts the saved statuses now and watches again after onStop.
        savedStatusesObserver.startWatching();
        // A direct call from the main thread; runOnUiThread there runs the update at once.
        savedStatusesObserver.onEvent(0, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // No counter updates arrive while the fragment is stopped; onStart recounts on return.
        savedStatusesObserver.stopWatching();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and layout manager must exist before setupRecyclerView, and the observer
        // before onStart.
        initAdapter();
        setupRecyclerView();
        watchSavedStatuses();
        setupListeners();
        setupEmptyState();

        if (PermissionHelper.hasStoragePermissions(getContext())) {
            binding.linearLayout.setVisibility(View.GONE);

            // The empty layout shows until the first scan's onPostExecute chooses between it and
            // the grid.
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            loadStatuses();
        } else {

            binding.linearLayout.setVisibility(View.VISIBLE);

            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
        }

        // Ads are requested in both branches, so they load even without storage permission.
        AdsManager.getInstance().loadNativeAdInto(binding.emptyLayout.container);
        AdsManager.getInstance().loadBannerAd(binding.adView, null);

    }
}
