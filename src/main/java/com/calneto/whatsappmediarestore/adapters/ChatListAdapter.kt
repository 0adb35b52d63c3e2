/*
 * Shows a list of chat summaries in a RecyclerView, one row per chat with its title, an unread
 * badge and an avatar looked up among saved images. Each row's more button opens a popup whose
 * delete entry, once confirmed, passes the chat title and package name to the ResultListener.
 * Tapping the row opens ChatActivity for that chat. setChats can swap the list, and the Context
 * captured in onCreateViewHolder is reused by binding and by the click handlers.
 */
package com.calneto.whatsappmediarestore.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calneto.whatsappmediarestore.databinding.UserItemBinding
import com.calneto.whatsappmediarestore.listeners.ResultListener
import com.calneto.whatsappmediarestore.image.ImageSaver
import com.calneto.whatsappmediarestore.image.MediaFileUtils
import com.calneto.whatsappmediarestore.model.ChatSummary
import com.calneto.whatsappmediarestore.managers.AdsManager
import com.calneto.whatsappmediarestore.managers.AnalyticsManager
import com.calneto.whatsappmediarestore.views.activities.ChatActivity
import com.thetamobile.recover.media.status.downloader.R
import java.util.Locale

class ChatListAdapter(
    private val data: List<ChatSummary>,
    private val pkgName: String,
    clickListenerInterface: ResultListener
) : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {

    /**
     * Starts as the constructor list and is replaced wholesale by setChats; the count and every
     * binding read this rather than data.
     */
    private var displayedChats = data
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so bindChat and the click handlers find it initialised.
     */
    private lateinit var context: Context

    /**
     * Readable from outside but assignable only here, so delete callbacks go to the listener given
     * at construction.
     */
    var clickListener: ResultListener = clickListenerInterface
        private set

    override fun getItemCount(): Int = displayedChats.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = displayedChats[position]
        bindChat(holder, chat)

        // Listeners are set again on every bind, so a recycled holder acts on the chat now at this
        // position and not the one it showed before.
        holder.binding.ivMore.setOnClickListener {
            val optionsMenu = PopupMenu(context, holder.binding.ivMore)
            optionsMenu.menuInflater.inflate(R.menu.options_menu, optionsMenu.menu)

            // Only the delete entry does anything; returning true for every item marks the click
            // as handled either way.
            optionsMenu.setOnMenuItemClickListener {
                if (it.itemId == R.id.options_delete_chat) {
                    MediaFileUtils.showConfirmDialog(
                        context,
                        "Please Confirm",
                        "Are you sure you want to delete this chat?",
                        "Yes",
                        "No",
                        { dialog, which ->
                            AnalyticsManager.getInstance()
                                .logEvent("menu_deleted_chat_clicked", "adapters")
                            ui.toast.styled.StyledToast.success(context, "Chat Deleted Successfully")
                                .show()
                            // Hands the chat title plus the adapter's package name to the
                            // listener, which does the removal; the adapter's own list is not
                            // changed here.
                            clickListener.onDeleteChat(chat.title, pkgName)
                            dialog.dismiss()
                        }) { dialog, _ -> dialog.dismiss() }
                }
                true
            }
            optionsMenu.show()
        }

        // Opening a chat logs the tap, asks for an interstitial ad, then starts ChatActivity with
        // the title and package name as extras under the keys title and package_name.
        holder.binding.clDeletedChat.setOnClickListener {
            AnalyticsManager.getInstance().logEvent("notification_name_clicked", "adapters")
            AdsManager.getInstance().showInterstitialAd()
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("title", chat.title)
            intent.putExtra("package_name", pkgName)
            context.startActivity(intent)
        }
    }

    /**
     * Replaces the displayed list and rebinds every row, with no per-item change tracking.
     */
    fun setChats(data: List<ChatSummary>) {
        displayedChats = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<UserItemBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_chat_list, parent, false
        )
        return ChatViewHolder(binding)
    }

    private fun bindChat(holder: ChatViewHolder, chat: ChatSummary) {
        holder.binding.tvUserName.text = chat.title
        // A positive count such as 3 shows 3 New and enables the badge; zero or a negative count
        // shows 0 New with the badge disabled.
        if (chat.unreadCount > 0) {
            holder.binding.tvBadgeCount.text = chat.unreadCount.toString() + " New"
            holder.binding.llNotiBadge.isEnabled = true
        } else {
            holder.binding.tvBadgeCount.text = "0 New"
            holder.binding.llNotiBadge.isEnabled = false
        }
        // Without a title no file name can be built, so the avatar view is left as it is.
        if (chat.title != null) {
            val ims = ImageSaver(context)
            // The file name comes from the title, so Team Chat becomes team_chat.png in the images
            // directory; a null result falls back to the placeholder drawable.
            ims.setFileName(chat.title.replace(" ", "_").lowercase(Locale.getDefault()) + ".png")
            ims.setDirectoryName("images")
            val bitmap = ims.loadBitmap()
            val ivUser = holder.binding.ivUser
            if (bitmap != null) ivUser.setImageBitmap(bitmap) else ivUser.setImageResource(R.drawable.user_placeholder)
        }
    }


    inner class ChatViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)
}
