/*
 * Binds a list of MediaItem entries to two row kinds. getItemViewType sends items with a chat name
 * to a chat row and items without one to a media tile, and onCreateViewHolder inflates the
 * matching layout. Chat rows load a stored avatar bitmap, pass row taps to the ResultListener, and
 * offer a popup menu whose confirmed delete calls onDeleteChat. Media tiles show an image through
 * Glide, a play icon for video files, and share, favourite and delete buttons that report to the
 * ItemListener given to setListener. The list is used as given and must not be null, since
 * getItemCount calls size on it.
 */
package com.calneto.whatsappmediarestore.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calneto.whatsappmediarestore.databinding.ChatRowBinding;
import com.calneto.whatsappmediarestore.databinding.MediaActionsBinding;
import com.calneto.whatsappmediarestore.databinding.MediaItemBinding;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.image.MediaFileUtils;
import com.calneto.whatsappmediarestore.listeners.ItemListener;
import com.calneto.whatsappmediarestore.listeners.ResultListener;
import com.calneto.whatsappmediarestore.model.MediaItem;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Passed unchanged as the package argument of each onDeleteChat call made from the row menu.
    */
   private String whatsappPackage = "com.whatsapp";
   /**
    * Receives chat row taps through onChatClick and confirmed deletes through onDeleteChat. It is
    * set only by the constructor.
    */
   private ResultListener chatListener;
   /**
    * Stays null until setListener is called. Only media tiles use it.
    */
   private ItemListener listener;
   private Context context;
   /**
    * The label turns on only for the first media tile bound in this adapter's lifetime. Every later
    * bind turns it off.
    */
   private boolean firstVideoShown =false;
   /**
    * Held by reference, not copied, so the owner's later changes show once the adapter is
    * notified.
    */
   private List<MediaItem> items;

    public ChatAdapter(Context cont, List<MediaItem> list, ResultListener chatListener) {
        context = cont;
        items = list;
        this.chatListener = chatListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemListener baseListener){
        listener = baseListener;
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        ChatRowBinding binding;

        ChatViewHolder(ChatRowBinding itemLayoutBinding) {
            super(itemLayoutBinding.getRoot());
            binding = itemLayoutBinding;
        }
    }

    public class ChatMediaViewHolder extends RecyclerView.ViewHolder {

        MediaItemBinding binding;
        MediaActionsBinding likeBinding;

        ChatMediaViewHolder(MediaItemBinding itemLayoutBinding) {
            super(itemLayoutBinding.getRoot());
            binding = itemLayoutBinding;
            likeBinding = binding.bottomBar;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 0 (an item with no chat name) inflates the media tile. Every other type inflates a
        // chat row.
        if(viewType == 0){
            MediaItemBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media_pic_vid,
                    parent, false);
            vh = new ChatMediaViewHolder(itemLayoutBinding);
        }else {
            ChatRowBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_media_chat_list, parent, false);
            vh = new ChatViewHolder(rowBinding);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MediaItem source = items.get(position);
        if(holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder)holder;
            chatHolder.binding.setItem(source);
            ImageSaver imageSaver = new ImageSaver(context);
            // This branch only sees items with a chat name, because getItemViewType routes null
            // names to the media tile. Spaces become underscores and the name is lowercased, so
            // "Team Chat" reads team_chat.png from the images directory.
            imageSaver.setFileName(source.getChatName().replace(" ", "_").toLowerCase() + ".png");
            imageSaver.setDirectoryName("images");

            Bitmap bitmap = imageSaver.loadBitmap();
            // Without an avatar file the row shows the placeholder, not a recycled row's picture.
            if (bitmap != null) {
                chatHolder.binding.userPicture.setImageBitmap(bitmap);
            } else {
                chatHolder.binding.userPicture.setImageResource(R.drawable.ic_user_placeholder);
            }

            // Click listeners are set again on every bind, so a recycled row reports the item it
            // now shows.
            chatHolder.binding.rootLayout.setOnClickListener(view -> {
                chatListener.onChatClick(source);
            });

            chatHolder.binding.moreButton.setOnClickListener(view -> {
                // A new popup anchored to the more button is built on each tap.
                final PopupMenu popupMenu = new PopupMenu(context, chatHolder.binding.moreButton);
                popupMenu.getMenuInflater().inflate(R.menu.options_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.options_delete_chat) {
                        // Only the delete entry opens a confirmation, and the menu listener
                        // returns true for every entry. On Yes, the event is logged, a success
                        // toast is shown and onDeleteChat gets the chat name, then the dialog
                        // closes. No only dismisses it.
                        MediaFileUtils.showConfirmDialog(context, "Please Confirm", "Are you sure you want to delete this chat?", "Yes", "No", (dialogInterface, i) -> {
                            AnalyticsManager.getInstance().logEvent("menu_deleted_chat_clicked","adapters");
                            ui.toast.styled.StyledToast.success(context, "Deleted Successfully").show();
                            chatListener.onDeleteChat(source.getChatName(), whatsappPackage);
                            dialogInterface.dismiss();
                        }, (dialogInterface, i) -> dialogInterface.dismiss());
                    }
                    return true;
                });
                popupMenu.show();
            });
        }else if(holder instanceof ChatMediaViewHolder) {
            ChatMediaViewHolder mediaViewHolder = (ChatMediaViewHolder)holder;

            if(!firstVideoShown) {
                mediaViewHolder.binding.label.setVisibility(View.VISIBLE);
                firstVideoShown = true;
            } else {
                mediaViewHolder.binding.label.setVisibility(View.GONE);
            }

            mediaViewHolder.binding.profilePic.setVisibility(View.GONE);
            mediaViewHolder.binding.messageTime.setVisibility(View.GONE);

            // A video is recognised only by a lowercase .mp4 or .3gp ending. Every other path
            // hides the icon, which also clears it on a recycled tile.
            if(source.getPath().endsWith(".mp4") || source.getPath().endsWith(".3gp")) {
                mediaViewHolder.binding.playVideoIcon.setVisibility(View.VISIBLE);
            }else {
                mediaViewHolder.binding.playVideoIcon.setVisibility(View.GONE);
            }

            // DiskCacheStrategy.ALL keeps both the source data and the decoded result in Glide's
            // disk cache, so the tile loads faster when shown again.
            Glide.with(context).load(source.getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mediaViewHolder.binding.mediaPic);

            // share goes to onShareClick, favourite to onFavouriteClick, delete to onDeleteClick.
            // setListener must be called before the first click.
            mediaViewHolder.likeBinding.shareLayout.setOnClickListener(view -> listener.onShareClick(source));
            mediaViewHolder.likeBinding.favouriteLayout.setOnClickListener(view -> listener.onFavouriteClick(source));
            mediaViewHolder.likeBinding.deleteLayout.setOnClickListener(view -> listener.onDeleteClick(source));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null chat name selects type 0, the media tile. Any non-null name, even an empty one,
        // selects the chat row.
        if(items.get(position).getChatName() == null) {
            return 0;
        }
        return 1;
    }
}
