/*
 * Renders a chat's messages in a RecyclerView with two kinds of row: date separators and messages.
 * Each item's isSelected flag picks the kind, and onCreateViewHolder and onBindViewHolder use the
 * same 0 and 1 codes to inflate and cast matching holders. Message rows show the body, a 12-hour
 * time from formatTime and a deleted marker driven by isEnabled. They also show one avatar for the
 * given username, loaded lazily and shared by all rows. setMessages swaps the list and rebinds
 * everything.
 */
package com.calneto.whatsappmediarestore.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calneto.whatsappmediarestore.databinding.DateHeaderBaseBinding
import com.calneto.whatsappmediarestore.databinding.MessageItemBinding
import com.calneto.whatsappmediarestore.image.ImageSaver
import com.calneto.whatsappmediarestore.model.SelectableItem
import com.thetamobile.recover.media.status.downloader.R
import java.util.Locale

class MessagesAdapter(
    private val data: List<SelectableItem>,
    private val username: String
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    /**
     * Begins as the constructor list; setMessages replaces it, and the count, view type and
     * binding all read from it.
     */
    private var displayedMessages = data
    private lateinit var context: Context
    /**
     * One avatar for every message row; it stays null until the first message bind, and stays null
     * after any load that finds nothing.
     */
    private var avatarBitmap: Bitmap? = null

    /**
     * Common base so the adapter can return either holder; onBindViewHolder casts back according
     * to the view type.
     */
    abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TextMessageViewHolder(val binding: MessageItemBinding) :
        MessageViewHolder(binding.root)

    inner class SeparatorViewHolder(val binding: DateHeaderBaseBinding) :
        MessageViewHolder(binding.root)

    override fun getItemCount(): Int = displayedMessages.size

    /**
     * Converts a 24-hour H:MM string to 12-hour form; it needs at least two colon-separated parts
     * with a numeric first part, and any part after the minutes is dropped.
     */
    private fun formatTime(time: String): String {
        // Trailing empty pieces, as from a trailing colon, are removed before indexing.
        val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var hour = parts[0].toInt()
        val period: String
        // 13:05 gives 1:05 pm, while 12:15 keeps its 12 and gets pm.
        if (hour >= 12) {
            if (hour > 12) {
                hour -= 12
            }
            period = " pm"
        } else {
            // Hour 0 reads as 12, so 00:30 gives 12:30 am.
            if (hour == 0) {
                hour = 12
            }
            period = " am"
        }
        return "$hour:${parts[1]}$period"
    }

    private fun bindSeparator(holder: SeparatorViewHolder, item: SelectableItem) {
        holder.binding.tvDate.text = "${item.subtitle} ${formatTime(item.posttime)}"
    }

    private fun bindMessage(holder: TextMessageViewHolder, item: SelectableItem) {
        holder.binding.tvMessageBody.text = item.label
        holder.binding.tvMessageTime.text = formatTime(item.posttime)
        // The deleted marker shows only for items whose isEnabled flag is true.
        holder.binding.llDeleted.visibility =
            if (item.isEnabled) View.VISIBLE else View.GONE
        // Every message row shows the same username's avatar, so it is loaded once and reused; if
        // nothing is found the field stays null, the load is tried again on the next bind and the
        // placeholder is shown meanwhile.
        if (avatarBitmap == null) {
            val ims = ImageSaver(context)
            ims.setFileName(username.replace(" ", "_").lowercase(Locale.getDefault()) + ".png")
            ims.setDirectoryName("images")
            avatarBitmap = ims.loadBitmap()
        }
        val bmp = avatarBitmap
        holder.binding.ivProfilePic.apply {
            if (bmp != null) setImageBitmap(bmp) else setImageResource(R.drawable.user_placeholder)
        }
    }

    /**
     * The type code decides the cast; it matches the holder built in onCreateViewHolder because
     * both come from getItemViewType for this position.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = displayedMessages[position]
        when (getItemViewType(position)) {
            0 -> bindSeparator(holder as SeparatorViewHolder, item)
            else -> bindMessage(holder as TextMessageViewHolder, item)
        }
        holder.itemView.setOnClickListener { }
    }

    /**
     * Replaces the list and rebinds all rows; the cached avatar is kept because username cannot
     * change.
     */
    fun setMessages(data: List<SelectableItem>) {
        displayedMessages = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // Captured here for the image loading in bindMessage; RecyclerView creates holders before
        // it binds them.
        context = parent.context
        return when (viewType) {
            0 -> {
                // Date separator
                val binding = DataBindingUtil.inflate<DateHeaderBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_messages_separater,
                    parent,
                    false
                )
                SeparatorViewHolder(binding)
            }

            else -> {
                // Text message
                val binding = DataBindingUtil.inflate<MessageItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message,
                    parent,
                    false
                )
                TextMessageViewHolder(binding)
            }
        }
    }

    /**
     * isSelected serves as the separator marker: true yields type 0, a date separator, and false
     * yields type 1, a message.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayedMessages[position].isSelected.not()) 1 else 0
    }

}
