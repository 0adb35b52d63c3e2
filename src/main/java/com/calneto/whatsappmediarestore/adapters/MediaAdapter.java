/*
 * Shows MediaRecord entries, supplied through setItems, as audio rows when a record is selected
 * and as picture or video rows otherwise. getItemViewType and onBindViewHolder apply the same
 * isSelected test, so each holder is cast to the kind created for that position. Picture rows draw
 * a cached or newly built video thumbnail for sent records, or a Glide image for the rest, then a
 * tagged avatar, the note text and the like state. Taps on rows and action buttons pass the bound
 * record to the DatabaseListener. MediaItemViewHolder handles its own taps: it opens a details
 * screen, or it locks or unlocks a record, refreshes every row, posts a ToggleState event and
 * shows an interstitial ad.
 */
package com.calneto.whatsappmediarestore.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.databinding.SeekBarBinding;
import com.calneto.whatsappmediarestore.databinding.MediaActionsBinding;
import com.calneto.whatsappmediarestore.databinding.MediaItemBinding;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.DatabaseListener;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.managers.AdsManager;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.views.activities.MediaDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.thetamobile.recover.media.status.downloader.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private DatabaseListener listener;
    /**
     * Null until setItems is called. The list is held by reference, and the lock toggle writes
     * saved flags straight back into it.
     */
    private List<MediaRecord> items;

    public MediaAdapter(Context cont) {
        context = cont;

    }

    @Override
    public int getItemCount() {
        // Before setItems is called there are no rows.
        if(items != null){
            return items.size();
        }else{
            return 0;
        }
    }

    public void setListener(DatabaseListener baseListener){
        listener = baseListener;
    }

    public void setItems(List<MediaRecord> items){
        this.items = items;

        // Every row is rebound, because no per-item change is computed.
        notifyDataSetChanged();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the audio row binding. Its progressLayout carries the share, favourite and delete
         * buttons used in onBindViewHolder.
         */
        SeekBarBinding binding;

        protected EmptyViewHolder(SeekBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        // Type 0 (picture or video) gets MediaViewHolder, type 1 (audio) the audio row in
        // EmptyViewHolder. Any other type gets the lock-capable MediaItemViewHolder.
        if (viewType == 0) {
            MediaItemBinding layout
                    = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media_pic_vid,
                    parent, false);
            vh = new MediaViewHolder(layout);
        } else if (viewType == 1) {
            SeekBarBinding layout
                    = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media_audio,
                    parent, false);
            vh = new EmptyViewHolder(layout);
        }else
            {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_media_layout_new, parent, false);
            vh = new MediaItemViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final MediaRecord status = items.get(position);

        // This is the same test getItemViewType uses, so a selected record always arrives with the
        // EmptyViewHolder created for type 1.
        if (status.isSelected()) {
            final EmptyViewHolder vh = (EmptyViewHolder) holder;
            // The label reads "Unlike" for a saved record and "Like" otherwise.
            vh.binding.progressLayout.favouriteLabel.setText(status.isSaved() ? "Unlike" : "Like");
            vh.binding.progressLayout.shareLayout.setOnClickListener(v -> listener.onShareClick(status));
            vh.binding.progressLayout.favouriteLayout.setOnClickListener(view -> listener.onFavouriteClick(status));
            vh.binding.progressLayout.deleteLayout.setOnClickListener(view -> listener.onDeleteClick(status));
        } else {
            final MediaViewHolder vh = (MediaViewHolder) holder;

            if (status.isSent()) {

                vh.binding.playVideoIcon.setVisibility(View.VISIBLE);

                // The thumbnail cache is checked first. The file is named from the getMimeType
                // value plus ".png", in the thumbs directory.
                ImageSaver isf = new ImageSaver(context);
                isf.setFileName(status.getMimeType()+".png");
                isf.setDirectoryName("thumbs");
                Bitmap thumbCover = isf.loadBitmap();
                if (thumbCover == null) {
                    // Only on a cache miss is a micro thumbnail built from the file at path + "/"
                    // + getMimeType value. If none can be built, nothing is saved and mediaPic is
                    // left as it was.
                    thumbCover = ThumbnailUtils.createVideoThumbnail(status.getPath() + "/" + status.getMimeType(),
                            MediaStore.Video.Thumbnails.MICRO_KIND);
                    if (thumbCover != null) {
                        ImageSaver imageSaver = new ImageSaver(context);
                        imageSaver.setFileName(status.getMimeType() + ".png");
                        imageSaver.setDirectoryName("thumbs");
                        // Saving under the same name lets later binds of this record read the
                        // cache instead of decoding the video again.
                        imageSaver.saveBitmap(thumbCover);
                        vh.binding.mediaPic.setImageBitmap(thumbCover);
                    }
                } else{
                    vh.binding.mediaPic.setImageBitmap(thumbCover);
                }

            } else {
                vh.binding.playVideoIcon.setVisibility(View.GONE);
                // Records that are not sent load from the same path + "/" + getMimeType value,
                // with Glide caching both source data and decoded result on disk.
                Glide.with(context)
                        .load(status.getPath() + "/" + status.getMimeType())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(vh.binding.mediaPic);
            }

            // The tag names the source whose avatar the holder shows. A holder recycled from
            // another source, or bound to a record without one, goes back to the placeholder.
            if (status.getSource() == null || !status.getSource().equals(vh.binding.profilePic.getTag())) {
                vh.binding.profilePic.setImageResource(R.drawable.ic_user_placeholder);
                vh.binding.profilePic.setTag(null);
            }
            if (status.getSource() != null) {
                ImageSaver isf = new ImageSaver(context);
                // The avatar file uses the same naming as ChatAdapter's chat rows: "Team Chat"
                // reads team_chat.png from the images directory.
                isf.setFileName(status.getSource().replace(" ", "_").toLowerCase() + ".png");
                isf.setDirectoryName("images");

                Bitmap picture = isf.loadBitmap();

                // A holder that already shows this source's avatar does not set it again.
                if (picture != null && vh.binding.profilePic.getTag() == null) {
                    vh.binding.profilePic.setImageBitmap(picture);
                    vh.binding.profilePic.setTag(status.getSource());
                }
            }

            vh.binding.messageTime.setText(status.getNote());

            // Both branches set the label and the selected state, so a recycled holder never keeps
            // the previous record's like state.
            if (status.isSaved()) {
                vh.likeBinding.favouriteLabel.setText("Unlike");
                vh.likeBinding.favouriteLayout.setSelected(true);
            } else {
                vh.likeBinding.favouriteLabel.setText("Like");
                vh.likeBinding.favouriteLayout.setSelected(false);
            }

            // Each click passes the bound record to the listener, so setListener must be called
            // before the first click. Row goes to onRowClick, share to onShareClick, favourite to
            // onFavouriteClick, delete to onDeleteClick.
            vh.itemView.setOnClickListener(view -> listener.onRowClick(status));
            vh.likeBinding.shareLayout.setOnClickListener(v -> listener.onShareClick(status));
            vh.likeBinding.favouriteLayout.setOnClickListener(view -> listener.onFavouriteClick(status));

            vh.likeBinding.deleteLayout.setOnClickListener(view -> listener.onDeleteClick(status));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The bounds check also covers a null list. Records that are selected get the audio type,
        // and all others get type 0.
        if (items != null && items.size() > position) {
            if (items.get(position).isSelected()) {
                return 1;
            } else {
                return 0;
            }
        }
        // Outside the list, the default type from RecyclerView.Adapter is returned, which is 0.
        return super.getItemViewType(position);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        MediaItemBinding binding;
        MediaActionsBinding likeBinding;

        MediaViewHolder(MediaItemBinding itemLayoutBinding) {
            super(itemLayoutBinding.getRoot());
            binding = itemLayoutBinding;
            likeBinding = binding.bottomBar;
        }
    }

    /**
     * Looks up its cover, play and lock views by id in the constructor and routes all three taps
     * to one onClick.
     */
    public class MediaItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView coverImage;
        ImageView playButton;
        ImageView lockImage;

        public MediaItemViewHolder(View view) {
            super(view);

            playButton = view.findViewById(R.id.iv_play_btn_media);
            coverImage = view.findViewById(R.id.iv_status_cover);
            lockImage = view.findViewById(R.id.iv_lock);

            playButton.setOnClickListener(this);
            coverImage.setOnClickListener(this);
            lockImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The cover and the play button both open MediaDetailsActivity, with the tapped record
            // in the "mediaInfo" extra.
            if (view.getId() == R.id.iv_status_cover || view.getId() == R.id.iv_play_btn_media) {
                AnalyticsManager.getInstance().logEvent("iv_play_btn_clicked", "adapters");
                Intent i = new Intent(context, MediaDetailsActivity.class);
                // The position is read when the tap happens, not when the row was bound, so it
                // follows moves in the list.
                i.putExtra("mediaInfo", items.get(getAdapterPosition()));
                context.startActivity(i);
            } else if (view.getId() == R.id.iv_lock) {
                AnalyticsManager.getInstance().logEvent("iv_lock_btn_clicked", "adapters");
                int position = getAdapterPosition();
                MediaRecord mediaRecord = items.get(position);

                Toast toast;
                // The saved flag picks the direction. Each branch then stores whether a saved copy
                // is left (a failed unlock keeps it saved) and redraws every row.
                if (mediaRecord.isSaved()) {
                    boolean isUnlocked = MediaFileUtils.unlockStatus(context, mediaRecord.getMimeType());
                    items.get(position).setSaved(!isUnlocked);
                    notifyDataSetChanged();
                    toast = ui.toast.styled.StyledToast.alert(context, "UnLocked", Toast.LENGTH_LONG, true);
                } else {
                    boolean isLocked = MediaFileUtils.lockStatus(mediaRecord.getPath(),  mediaRecord.getMimeType());
                    items.get(position).setSaved(isLocked);
                    notifyDataSetChanged();
                    toast = ui.toast.styled.StyledToast.success(context, "Locked", Toast.LENGTH_LONG, true);
                }
                toast.show();

                // The event goes to the default EventBus after either branch, carrying true in
                // both cases.
                EventBus.getDefault().post(new ToggleState(true));

                // The ad is requested after every lock or unlock tap, whatever the result.
                AdsManager.getInstance().showInterstitialAd();
            }
        }
    }
}
