/*
 * Shows saved status media as cards with a cover image, a play button and a lock toggle, and
 * handles their taps. onBindViewHolder shows the play button by isFavorite and the lock icon by
 * isSelected, gives each holder a random cover height, and loads the URI with Glide. A tap on the
 * cover or play button opens StatusGalleryActivity. A tap on the lock calls MediaFileUtils to lock
 * or unlock, writes the result into the item's selected flag, and hands the item to the
 * ValueCallback. It then posts ToggleState(true) on EventBus so subscribers reload. The list is
 * kept by reference, so the owner and this adapter change the same list.
 */
package com.calneto.whatsappmediarestore.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.ValueCallback;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.views.activities.StatusGalleryActivity;
import com.bumptech.glide.Glide;
import com.thetamobile.recover.media.status.downloader.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; the owner refills it in place, and the confirmed-unlock path
     * removes entries from this same list.
     */
    private List<SavedMedia> statuses;
    /**
     * Gets every item whose selected flag a lock tap has just set.
     */
    private ValueCallback actionListener;
    /**
     * When true, unlocking waits for Yes in a dialog and then removes the item from the list; when
     * false it unlocks at once and keeps the item.
     */
    private boolean confirmBeforeUnlock;

    public StatusAdapter(Context context, List<SavedMedia> statuses, ValueCallback listener, boolean confirmBeforeUnlock) {
        this.context = context;
        this.statuses = statuses;
        this.actionListener = listener;
        this.confirmBeforeUnlock = confirmBeforeUnlock;
    }

    /**
     * Takes max before min; (450, 350) gives 350 to 450.
     */
    private int randomInRange(int max, int min) {
        Random r = new Random();
        // The nextInt bound is max - min + 1 so that max itself can be drawn: (450, 350) gives
        // nextInt(101), which is 0 to 100, plus 350. A new Random is made on each call.
        return r.nextInt(max - min + 1) + min;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder holder, final int position) {

        // LockedFragment sets favorite for .mp4 files, so only videos show the play button.
        if (statuses.get(position).isFavorite()) {
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.playButton.setVisibility(View.GONE);
        }

        // Selected means locked; the icon and the LOCKED/UNLOCKED tag are set on every bind, so a
        // recycled holder never keeps the previous item's state.
        if (statuses.get(position).isSelected()) {
            holder.lockButton.setImageResource(R.drawable.lock_done_icon);
            holder.lockButton.setTag("LOCKED");
        } else {
            holder.lockButton.setImageResource(R.drawable.unlock_icon);
            holder.lockButton.setTag("UNLOCKED");
        }

        holder.lockButton.setVisibility(View.VISIBLE);

        // The cover height is picked once per holder and kept in its tag
        if (holder.coverImage.getTag() == null) {
            int height = randomInRange(450, 350);
            holder.coverImage.getLayoutParams().height = height;
            holder.coverImage.setTag(height);
        } else {
            // Holders are recycled, so the kept height follows the holder, not the item: the same
            // item can come back at a different height after scrolling.
            int height = (int) holder.coverImage.getTag();
            holder.coverImage.getLayoutParams().height = height;
        }

        // DiskCacheStrategy.ALL keeps both the source and the resized image in Glide's disk cache,
        // so rebinding while scrolling reads from cache.
        Glide.with(context).load(statuses.get(position).getUri()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.coverImage);
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_layout, parent, false);
        return new StatusViewHolder(v);
    }

    /**
     * Non-static so clicks reach the adapter's list, context, listener and notify methods; one
     * listener serves all three views and branches on view id.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView playButton;
        ImageView coverImage;
        ImageView lockButton;

        StatusViewHolder(View view) {

            super(view);

            playButton = view.findViewById(R.id.iv_play_btn);
            coverImage = view.findViewById(R.id.iv_status_cover);
            lockButton = view.findViewById(R.id.iv_lock);

            playButton.setOnClickListener(this);
            coverImage.setOnClickListener(this);
            lockButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Read at click time, not captured at bind, so it reflects inserts and removals made
            // since.
            int position = getAdapterPosition();

            if (statuses != null) {
                // A holder being removed has no position (-1) and gets no click.
                if (position != RecyclerView.NO_POSITION && statuses.size() > position) {

                    final SavedMedia status = statuses.get(position);

                    if (view.getId() == R.id.iv_status_cover || view.getId() == R.id.iv_play_btn) {

                        AnalyticsManager.getInstance().logEvent("iv_play_btn_clicked", "adapters");

                        Intent intent = new Intent(context, StatusGalleryActivity.class);
                        // The extras carry the item's mime-type and path fields under these keys;
                        // for items built by LockedFragment, the mime-type field holds the file
                        // name.
                        intent.putExtra("status_filename", status.getMimeType());
                        intent.putExtra("status_type", status.getPath());
                        context.startActivity(intent);

                    } else if (view.getId() == R.id.iv_lock) {

                        AnalyticsManager.getInstance().logEvent("iv_lock_btn_clicked", "adapters");

                        // Selected means currently locked, so this branch unlocks.
                        if (status.isSelected()) {

                            if (confirmBeforeUnlock) {
                                // The Yes handler runs later, using the position and status
                                // captured at the tap.
                                MediaFileUtils.showConfirmDialog(context, "Please Confirm", "Are you sure you want to unlock this status it will be deleted if it is removed from WhatsApp?", "Yes", "No", (dialog, which) -> {

                                    AnalyticsManager.getInstance().logEvent("menu_deleted_chat_clicked", "adapters");

                                    // An item whose saved copy went is no longer selected when the
                                    // listener gets it. The fragment's callback branches on that
                                    // flag.
                                    boolean success = MediaFileUtils.unlockStatus(context, status.getMimeType());
                                    // A successful unlock clears the flag; a failed one leaves it
                                    // set.
                                    statuses.get(position).setSelected(!success);
                                    actionListener.onLockChanged(statuses.get(position));

                                    // Drops the item from the shared list so it vanishes at once;
                                    // the ToggleState posted below makes subscribers reload.
                                    if (statuses.size() > 0 && position != -1) {
                                        statuses.remove(position);
                                    }

                                    notifyDataSetChanged();
                                    ui.toast.styled.StyledToast.alert(context, "Unlocked", Toast.LENGTH_LONG, true).show();
                                    EventBus.getDefault().post(new ToggleState(true));
                                }, (dialog, which) -> dialog.dismiss());
                                // The tabs reload once the unlock is confirmed, not while the dialog is up.
                                return;
                            } else {

                                // Without confirmation the item stays in the list with its icon
                                // swapped, and the post at the end of onClick triggers the reload.
                                AnalyticsManager.getInstance().logEvent("menu_deleted_chat_clicked", "adapters");

                                boolean success = MediaFileUtils.unlockStatus(context, status.getMimeType());
                                statuses.get(position).setSelected(!success);
                                actionListener.onLockChanged(statuses.get(position));

                                notifyDataSetChanged();
                                ui.toast.styled.StyledToast.alert(context, "Unlocked", Toast.LENGTH_LONG, true).show();
                                ((ImageView) view).setImageDrawable(context.getResources().getDrawable(R.drawable.unlock_icon));
                            }
                        } else {
                            // The directory is the path up to its last slash, so
                            // /x/SAVED_STATUSES/a.jpg gives /x/SAVED_STATUSES; the mime-type field
                            // is passed as the file name.
                            boolean success = MediaFileUtils.lockStatus(status.getPath().substring(0, status.getPath().lastIndexOf("/")), status.getMimeType());
                            // Only a successful lock marks the item locked.
                            statuses.get(position).setSelected(success);
                            actionListener.onLockChanged(statuses.get(position));

                            notifyDataSetChanged();
                            ui.toast.styled.StyledToast.success(context, "Locked", Toast.LENGTH_LONG, true).show();
                            ((ImageView) view).setImageDrawable(context.getResources().getDrawable(R.drawable.lock_done_icon));
                        }

                        // Reached by the lock path and the unconfirmed unlock path; the confirm
                        // path posts its own event inside the dialog handler and returns before
                        // this.
                        EventBus.getDefault().post(new ToggleState(true));
                    }
                }
            }
        }
    }
}
