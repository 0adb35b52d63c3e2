/*
 * Lists the chats that have recovered media, with their image, audio and video counts, beneath a
 * header card for the most recent media record. onViewCreated builds the lists, the ChatAdapter
 * and the view model, wires the listeners, and runs loadMedia only when storage permission is
 * held; a ToggleState event on the EventBus runs it again. loadMedia reads chats and counts on a
 * worker thread. Then, on the main thread, it refills mediaItems, the list the adapter shows, and
 * observes the latest-media LiveData to fill the header badges, drop the header's chat from the
 * list and choose between the empty state and the media layout. Menu, header and row clicks delete
 * a chat, open MediaDetailsActivity, or open, play or delete a single file.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.databinding.MediaBinding;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.ItemListener;
import com.calneto.whatsappmediarestore.listeners.ProgressListener;
import com.calneto.whatsappmediarestore.listeners.ResultListener;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.model.EmptyState;
import com.calneto.whatsappmediarestore.model.MediaItem;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.adapters.ChatAdapter;
import com.calneto.whatsappmediarestore.decorations.SpacingItemDecoration;
import com.calneto.whatsappmediarestore.utils.PermissionHelper;
import com.calneto.whatsappmediarestore.viewmodel.MediaViewModel;
import com.calneto.whatsappmediarestore.views.activities.MediaDetailsActivity;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaFragment extends Fragment implements ResultListener {

    /**
     * Sent with the analytics event logged in onCreateView.
     */
    private static final String TAG = MediaFragment.class.getSimpleName();
    private MediaViewModel viewModel;
    private MediaBinding binding;
    /**
     * Records from the last completed load, replaced as a whole in onPostExecute.
     */
    private List<MediaRecord> chats;
    /**
     * The same list object is handed to ChatAdapter in initViewModel, so it is only cleared and
     * refilled, never reassigned, and the adapter is told after each change.
     */
    private List<MediaItem> mediaItems;
    private ChatAdapter adapter;
    /**
     * Switches tabs for the empty-state button and the recreated-fragment path in onAttach; it
     * must be set before that button is tapped.
     */
    private ProgressListener listener;

    /**
     * Used when the system recreates the fragment; the listener then comes from onAttach.
     */
    public MediaFragment() {
    }

    /**
     * A listener passed here is lost on recreation, which is why onAttach falls back to the host
     * activity.
     */
    public MediaFragment(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts a new AsyncTask. Its own lists keep one run's results apart from another's
     * until that run's onPostExecute swaps them in.
     */
    private void loadMedia() {

        new AsyncTask<Void, Void, Void>() {
            // Filled anew by each load on the worker thread; onPostExecute swaps them into the
            // lists, the adapter's among them, on the main thread.
            private final List<MediaRecord> found = new ArrayList<>();
            private final List<MediaItem> rows = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the worker starts; onPostExecute hides the bar
                // again first thing.
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs on the worker thread, so every view model query here is off the main
                // thread: three count queries per chat, for example twelve for four chats.
                found.addAll(viewModel.getChats());

                for (MediaRecord chat : found) {
                    int count;
                    int audiosCount;
                    int videosCount;

                    // A null source picks the countUnknown* queries, which still receive that null
                    // source.
                    if (chat.getSource() != null) {
                        count = viewModel.countImages(chat.getSource());
                        audiosCount = viewModel.countAudios(chat.getSource());
                        videosCount = viewModel.countVideos(chat.getSource());
                    } else {
                        count = viewModel.countUnknownImages(chat.getSource());
                        audiosCount = viewModel.countUnknownAudios(chat.getSource());
                        videosCount = viewModel.countUnknownVideos(chat.getSource());
                    }
                    MediaItem mediaItem;
                    // Rows carry no path, so the row-level open and delete actions need a
                    // path-bearing item. A null source is shown under the label "Unknown Media".
                    // Counts are passed in the order audio, image, video.
                    if (chat.getSource() == null) {
                        mediaItem = new MediaItem("Unknown Media", null, audiosCount, count, videosCount);
                    } else {
                        mediaItem = new MediaItem(chat.getSource(), null, audiosCount, count, videosCount);
                    }

                    // Rows are added in the same order as found, so row i belongs to record i.
                    rows.add(mediaItem);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // On the main thread the swap and notifyDataSetChanged happen where the adapter
                // reads mediaItems.
                hideProgress();
                chats.clear();
                chats.addAll(found);
                mediaItems.clear();
                mediaItems.addAll(rows);
                adapter.notifyDataSetChanged();
                // getView is null once the view is gone, and getViewLifecycleOwner would then
                // throw. In that case the header step is skipped.
                if (getView() != null) {
                    // Each emission reruns the header, badges, list filtering and visibility. A
                    // null record leaves the header untouched, and only the list size decides the
                    // empty state.
                    viewModel.observeLatestMedia().observe(getViewLifecycleOwner(), messageRecord -> {
                        if (messageRecord != null) {
                            binding.userName.setText(messageRecord.getSource());
                            if (messageRecord.getSource() != null) {
                                ImageSaver imageSaver = new ImageSaver(getContext());
                                // The avatar file name is the source with spaces turned into
                                // underscores and lowercased, for example "Family Group" becomes
                                // "family_group.png". If no bitmap loads, the previous avatar
                                // stays.
                                imageSaver.setFileName(messageRecord.getSource().replace(" ", "_").toLowerCase() + ".png");
                                imageSaver.setDirectoryName("images");
                                Bitmap avatar = imageSaver.loadBitmap();
                                if (avatar != null) {
                                    binding.userAvatar.setImageBitmap(avatar);
                                }
                            }
                            // All three badges follow the same rule: a positive count enables the
                            // badge layout and shows the number, while null or zero disables it
                            // and shows "0".
                            viewModel.observeAudios(messageRecord.getSource()).observe(getViewLifecycleOwner(), integer -> {
                                if (integer != null && integer > 0) {
                                    binding.audioBadgeLayout.setEnabled(true);
                                    binding.audioBadgeCount.setText(String.valueOf(integer));
                                } else {
                                    binding.audioBadgeLayout.setEnabled(false);
                                    binding.audioBadgeCount.setText("0");
                                }
                            });
                            viewModel.observeImages(messageRecord.getSource()).observe(getViewLifecycleOwner(), integer -> {
                                if (integer != null && integer > 0) {
                                    binding.imagesBadgeLayout.setEnabled(true);
                                    binding.imagesBadgeCount.setText(String.valueOf(integer));
                                } else {
                                    binding.imagesBadgeLayout.setEnabled(false);
                                    binding.imagesBadgeCount.setText("0");
                                }
                            });

                            viewModel.observeVideos(messageRecord.getSource()).observe(getViewLifecycleOwner(), integer -> {
                                if (integer != null && integer > 0) {
                                    binding.videoBadgeLayout.setEnabled(true);
                                    binding.videoBadgeCount.setText(String.valueOf(integer));
                                } else {
                                    binding.videoBadgeLayout.setEnabled(false);
                                    binding.videoBadgeCount.setText("0");
                                }
                            });
                            // leave the chat shown at the top out of the list
                            if (mediaItems.size() > 0) {
                                List<MediaItem> tempList = new ArrayList<>();
                                // With a null header source no row is dropped and mediaItems keeps
                                // its order.
                                if (messageRecord.getSource() != null) {
                                    for (MediaItem item : mediaItems) {
                                        // The row whose name equals the header source is skipped,
                                        // since that chat already shows in the header card.
                                        if ((item.getName() != null && item.getName().equals(messageRecord.getSource()))) {
                                            continue;
                                        }
                                        // A null-named row is inserted one place before the last
                                        // row copied so far rather than appended. With [A, B]
                                        // copied it lands at index 1, giving [A, N, B]; with
                                        // nothing copied it goes to index 0.
                                        if (item.getName() == null) {
                                            // The list row matching the header's source is
                                            // dropped, and the rest are copied in order into a new
                                            // list whose rows then replace those of mediaItems,
                                            // the list the adapter shows.
                                            tempList.add(Math.max(tempList.size() - 1, 0), item);
                                        } else {
                                            tempList.add(item);
                                        }
                                    }
                                    // The adapter is notified further down, in the visibility
                                    // step.
                                    mediaItems.clear();
                                    mediaItems.addAll(tempList);
                                }
                            }

                        }

                        // The empty state needs both an empty list and no latest record. For
                        // example, a single chat that is also the header leaves mediaItems empty,
                        // but the header shows while the list card is hidden.
                        if (mediaItems.size() <= 0 && messageRecord == null) {
                            binding.mediaLayout.setVisibility(View.GONE);
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            binding.mediaLayout.setVisibility(View.VISIBLE);
                            if (mediaItems.size() > 0) {
                                adapter.notifyDataSetChanged();
                                binding.mediaCard.setVisibility(View.VISIBLE);
                            } else {
                                binding.mediaCard.setVisibility(View.GONE);
                            }

                            // The recent-deleted section shows only while a latest record exists.
                            if (messageRecord != null) {
                                binding.recentDeletedLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.recentDeletedLayout.setVisibility(View.GONE);
                            }
                        }
                    });


                }
            }
        }.execute();
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Must run before setupRecyclerView and setupListeners, which use adapter, and before
     * loadMedia, which uses the lists and viewModel. ViewModelProviders.of(this) scopes the view
     * model to this fragment.
     */
    private void initViewModel() {
        chats = new ArrayList<>();
        mediaItems = new ArrayList<>();
        adapter = new ChatAdapter(getContext(), mediaItems, this);
        viewModel = ViewModelProviders.of(this).get(MediaViewModel.class);
    }

    private void setupEmptyState() {
        // The button's click, set in setupListeners, switches to tab 2.
        EmptyState emptyState = new EmptyState(R.drawable.ic_empty_media, "No Media Available", "Visit statuses for new statuses in your whatsapp", "Visit Statuses");
        binding.emptyLayout.setItem(emptyState);
    }

    private void setupListeners() {

        // Only the options_delete_chat item acts. Returning true marks every menu click as
        // handled.
        binding.moreIcon.setOnClickListener(view -> {
            final PopupMenu popupMenu = new PopupMenu(getContext(), binding.moreIcon);
            popupMenu.getMenuInflater().inflate(R.menu.options_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {

                if (menuItem.getItemId() == R.id.options_delete_chat) {
                    // Deletion waits for "Yes"; "No" only dismisses the dialog.
                    MediaFileUtils.showConfirmDialog(getContext(), "Please Confirm", "Are you sure you want to delete this media chat?", "Yes", "No",
                            (dialog, which) -> {
                                AnalyticsManager.getInstance().logEvent("menu_deleted_chat_clicked", "adapters");
                                // The chat is identified by the name shown in the header. The
                                // package argument is not read by onDeleteChat.
                                onDeleteChat(binding.userName.getText().toString(), "com.whatsapp");
                                dialog.dismiss();
                            }, (dialog, which) -> dialog.dismiss());
                }
                return true;
            });
            popupMenu.show();
        });
        binding.emptyLayout.btnDesc.setOnClickListener(v -> listener.showTab(2));

        binding.deletedMediaLayout.setOnClickListener(v -> {
            String chatName = binding.userName.getText().toString();
            // An empty header name skips both marking its media viewed and opening the details screen.
            if (!chatName.equals("")) {
                // The header's media is marked viewed before the details screen opens; both steps
                // use the header name as the chat key.
                viewModel.markViewed(chatName);
                onChatClick(binding.userName.getText().toString());
            }
        });
        // This fragment shows media only once permission is held, checked in onViewCreated and
        // onMessageEvent.
        binding.allowPermissionsLabel.setOnClickListener(v -> PermissionHelper.requestPermissions(getActivity(),
                PermissionHelper.PermissionGroup.STORAGE_PERMISSIONS));

        // The callbacks act by what the code does rather than by their names: onShareClick opens
        // or plays the file, onFavouriteClick deletes it through deleteFile, and onDeleteClick
        // deletes it through deleteMediaFile with a toast.
        adapter.setListener(new ItemListener() {
            @Override
            public void onShareClick(MediaItem mediaItem) {
                // The action is chosen by a case-sensitive extension match. .wav and .mp3 play as
                // audio, .png and .jpg open as images, and .3gp and .mp4 play as video; any other
                // ending, such as "clip.MP4", does nothing.
                if (mediaItem.getPath().endsWith(".wav") || mediaItem.getPath().endsWith(".mp3")) {
                    MediaFileUtils.playAudio(getActivity(), mediaItem.getPath());
                } else if (mediaItem.getPath().endsWith(".png") || mediaItem.getPath().endsWith(".jpg")) {
                    MediaFileUtils.openImage(getActivity(), mediaItem.getPath());
                } else if (mediaItem.getPath().endsWith(".3gp") || mediaItem.getPath().endsWith(".mp4")) {
                    MediaFileUtils.playVideo(getActivity(), mediaItem.getPath());
                }
            }

            @Override
            public void onFavouriteClick(MediaItem mediaItem) {
                // The path is split at its last "/", and the name part keeps the slash:
                // "/a/b/c.jpg" gives "/a/b" and "/c.jpg". The path must contain a "/".
                MediaFileUtils.deleteFile(mediaItem.getPath().substring(0, mediaItem.getPath().lastIndexOf("/")), mediaItem.getPath().substring(mediaItem.getPath().lastIndexOf("/")));
            }

            @Override
            public void onDeleteClick(MediaItem mediaItem) {
                MediaFileUtils.deleteMediaFile(getActivity(), mediaItem.getPath());
                ui.toast.styled.StyledToast.success(getContext(), "Media Deleted Successfully").show();
            }
        });
    }

    private void setupRecyclerView() {
        // A vertical list with 16 passed as the item spacing.
        binding.mediaList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.mediaList.addItemDecoration(new SpacingItemDecoration(16));
        binding.mediaList.setAdapter(adapter);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatClick(Object item) {
        // Returns without acting once the fragment is detached, since the Intent needs a Context.
        if (getContext() == null) {
            return;
        }

        String chatName = "";

        // Takes a MediaItem from a list row or the header name as a String. Any other type leaves
        // the name "", but the details screen still opens.
        if (item instanceof MediaItem) {
            chatName = ((MediaItem) item).getName();
        } else if (item instanceof String) {
            chatName = (String) item;
        }

        AnalyticsManager.getInstance().logEvent("media_chat_clicked", "media_chat_adapters");
        // The interstitial is requested before the details activity starts; the chat name goes
        // under the "username" extra.
        AdsManager.getInstance().showInterstitialAd();
        Intent intent = new Intent(getContext(), MediaDetailsActivity.class);
        intent.putExtra("username", chatName);
        startActivity(intent);
    }

    @Override
    public void onDeleteChat(String chatName, String packageName) {
        // The reload starts as soon as deleteMediaByName returns, and its result replaces the
        // list.
        viewModel.deleteMediaByName(chatName);
        loadMedia();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreated has no listener; the host activity is the one it was
        // given.
        if (listener == null && context instanceof ProgressListener) {
            listener = (ProgressListener) context;
        }
        // Stays registered until onDetach, so ToggleState events can arrive whenever the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsManager.getInstance().logEvent("mediaFragment", TAG);
        // Every other method reads views through binding, so none of them may run before this
        // line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the views and the adapter can
     * be touched. A disabled toggle does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleState toggleState) {
        if (toggleState.isEnabled()) {
            // Storage permission granted since the view was made shows the media in place of the
            // request.
            if (PermissionHelper.hasStoragePermissions(getActivity())) {
                binding.permissionsLayout.setVisibility(View.GONE);
                binding.deletedMediaLayout.setVisibility(View.VISIBLE);
            }
            // Runs even when permission is still missing, in which case the permission request
            // stays on screen.
            loadMedia();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the adapter and lists must exist before the recycler view, the listeners
        // and loadMedia use them.
        initViewModel();
        setupRecyclerView();
        setupEmptyState();
        setupListeners();

        if (PermissionHelper.hasStoragePermissions(getActivity())) {
            binding.permissionsLayout.setVisibility(View.GONE);
            // The empty layout shows until the first load's observer chooses between it and the
            // media layout.
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.deletedMediaLayout.setVisibility(View.VISIBLE);
            loadMedia();
        } else {
            binding.permissionsLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            binding.deletedMediaLayout.setVisibility(View.GONE);
        }

        // Ads are requested in both branches, so they load even without storage permission.
        AdsManager.getInstance().loadNativeAdInto(binding.emptyLayout.container);
        AdsManager.getInstance().loadBannerAd(binding.adView, null);

    }

}
