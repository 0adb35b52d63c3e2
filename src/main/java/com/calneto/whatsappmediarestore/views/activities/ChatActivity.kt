/*
 * Shows one WhatsApp chat's saved messages, grouped by post date, in a bottom-anchored list, with
 * a banner for messages deleted since the last visit, an avatar, and buttons to delete the chat or
 * take a screenshot. onCreate reads the chat key from the intent, then creates the shared list,
 * adapter and view models, then wires the views, and finally starts observing. That order matters
 * because the adapter and both observers are keyed on chatTitle, and later steps read lateinit
 * fields set by initViewModels. messagesList is one instance owned jointly with the adapter and
 * rebuilt on every emission. onDestroy hands the same chatTitle back to LockViewModel.markAsRead.
 */
package com.calneto.whatsappmediarestore.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calneto.whatsappmediarestore.adapters.MessagesAdapter
import com.calneto.whatsappmediarestore.databinding.ChatBaseBinding
import com.calneto.whatsappmediarestore.utils.AppConstants
import com.calneto.whatsappmediarestore.image.ImageSaver
import com.calneto.whatsappmediarestore.image.MediaFileUtils
import com.calneto.whatsappmediarestore.viewmodel.ChatViewModel
import com.calneto.whatsappmediarestore.viewmodel.LockViewModel
import com.calneto.whatsappmediarestore.model.SelectableItem
import com.calneto.whatsappmediarestore.managers.AdsManager
import com.calneto.whatsappmediarestore.managers.AnalyticsManager
import com.thetamobile.recover.media.status.downloader.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ChatActivity : AppCompatActivity() {

    private lateinit var binding: ChatBaseBinding
    private lateinit var messageAdapter: MessagesAdapter

    /**
     * The same list object is passed to MessagesAdapter, then cleared and refilled by the chats
     * observer before setMessages is called.
     */
    private lateinit var messagesList: MutableList<SelectableItem>
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var messageViewModel: ChatViewModel
    private lateinit var deletedMessagesViewModel: LockViewModel

    private val tag = ChatActivity::class.java.simpleName
    /**
     * Post date of the previously processed item while a list is built; a change of value marks
     * the start of a new date group.
     */
    private var lastPostdate = ""
    private var chatTitle = ""
    private var appPackage = ""

    /**
     * When non-empty, this replaces chatTitle as the chat key and enables the auto-scroll to the
     * newest deleted message.
     */
    private var chatUsername = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activiy_chat)
        AnalyticsManager.getInstance().logEvent("${tag}_run", tag)
        AdsManager.getInstance().showInterstitialAd()

        // Must run before initViewModels, which passes chatTitle to the adapter.
        readIntentExtras()
        initViewModels()
        setupClickListeners()
        showChatAvatar()
        setupRecyclerView()
        observeMessages()
    }

    private fun observeMessages() {
        deletedMessagesViewModel.observeUnreadCount(chatTitle).observe(this, androidx.lifecycle.Observer {
            // A null or zero count both show the "No message" text.
            if (it != null && it > 0) binding.tvChatDeletedCount.text =
                    "$it messages deleted since last visit"
            else binding.tvChatDeletedCount.text =
                    "No message was deleted since last visit"
        })

        messageViewModel.markChatRead(appPackage, chatTitle)
        messageViewModel.observeChats(chatTitle, appPackage).observe(this, androidx.lifecycle.Observer {
                // Each emission rebuilds the list, so the first day gets its separator again.
                messagesList.clear()
                lastPostdate = ""

                // postdate is compared as a String, so groups come out in chronological order only
                // if that text sorts that way.
                if (it.size > 1) {
                    it.sortWith(compareBy { item -> item.postdate })
                }
                // Example for A(d1), B(d1), C(d2): A is flagged and added, then its copy A', then
                // B, then flagged C and its copy C'. That gives [A*, A', B, C*, C'], which the
                // reverse below turns into [C', C*, B, A', A*]. The contains checks skip anything
                // equal to an entry already in the list.
                it.forEach { item ->
                    if (item.postdate == lastPostdate) {
                        if (!messagesList.contains(item))
                            messagesList.add(item)
                    } else {
                        // Flag the first message of each new post date (its separator) and add a copy of it as the message
                        item.isSelected = true
                        if (!messagesList.contains(item))
                            messagesList.add(item)

                        val message = SelectableItem(item.label, item.subtitle, item.path, item.isEnabled, item.postdate, item.posttime)
                        if (!messagesList.contains(message))
                            messagesList.add(message)
                        lastPostdate = item.postdate
                    }
                }

                // The layout manager uses reverseLayout, so index 0 sits at the bottom; reversing
                // puts the newest messages there.
                messagesList.reverse()
                messageAdapter.setMessages(messagesList)

                if (chatUsername != "") {
                    // The position of the newest deleted message in messagesList (newest first).
                    val latestVisibleIndex = messagesList.indexOfFirst { chat -> chat.isEnabled }

                    // indexOfFirst returns -1 when no item is enabled, so this check also skips
                    // the scroll in that case.
                    if (latestVisibleIndex > 0) {
                        // Posted so the scroll runs after the RecyclerView has laid out the new
                        // items; position 0 is already shown at the bottom.
                        binding.rvMessages.post {
                            binding.rvMessages.smoothScrollToPosition(latestVisibleIndex)
                        }
                    }
                }

        })

    }

    /**
     * Relies on linearLayoutManager and messageAdapter already being created by initViewModels;
     * the !! throws if the layout has no rv_messages view.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_messages)!!.layoutManager =
                linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_messages)!!.adapter = messageAdapter
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener { finish() }

        binding.btnDeleteChat.setOnClickListener {
            // The chat is deleted only from the "Yes" button. The activity then finishes, so the
            // observers stop with it.
            MediaFileUtils.showConfirmDialog(this@ChatActivity, "Please Confirm", "Are you sure you want to delete this chat?",
                "Yes", "No", DialogInterface.OnClickListener { dialog, _ ->
                    messageViewModel.deleteChat(appPackage, chatTitle)
                    ui.toast.styled.StyledToast.success(this@ChatActivity, "Chat Deleted Successfully").show()
                    dialog.dismiss()
                    finish()
                }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }

        binding.btnScreenShot.setOnClickListener {
            // captureView also writes the image to disk as a PNG. The preview then stays visible
            // for 2500 ms.
            val screenshot = captureView(binding.root)
            if (screenshot != null) {
                binding.ivScreenshot.setImageBitmap(screenshot)
                binding.ivScreenshot.visibility = View.VISIBLE

                Handler().postDelayed({
                    binding.ivScreenshot.visibility = View.GONE
                }, 2500)
            }
        }

        // Tapping the preview encodes its drawable as PNG bytes and passes them to
        // ScreenshotActivity under the "screenshot_bitmap" extra. Any exception on the way is only
        // logged.
        binding.ivScreenshot.setOnClickListener {
            try {

                    val bitmap = binding.ivScreenshot.drawable.toBitmap()
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()

                    val bytesArray = stream.toByteArray()

                val intent = Intent(this, ScreenshotActivity::class.java)
                intent.putExtra("screenshot_bitmap", bytesArray)
                startActivity(intent)

            } catch (e: Exception) {
                Log.e(tag, "Clicking on bitmap$e")
            }
        }

    }

    /**
     * Renders the whole view tree into an ARGB_8888 bitmap of the view's current size. If the view
     * has not been laid out, its width or height is 0 and createBitmap throws.
     */
    private fun captureView(view: View): Bitmap {
        //Create a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        //Create the Canvas, to convert view to bitmap and pass bitmap in constructor param
        val canvas = Canvas(returnedBitmap)
        //Draw on Canvas using View
        view.draw(canvas)

        saveScreenshot(returnedBitmap)

        return returnedBitmap
    }

    /**
     * Writes the bitmap to a ".screenshot" folder under AppConstants.deletedImagesDirectory, named
     * by MediaFileUtils.generateFileName. Returns a file Uri, or null if an IOException occurs.
     */
    private fun saveScreenshot(bitmap: Bitmap): Uri? {
        var latestFileUri: Uri? = null
        val screenshotDirectory = File(AppConstants.deletedImagesDirectory, "/.screenshot")
        try {
            screenshotDirectory.mkdirs()

            val toWrite = File(screenshotDirectory, MediaFileUtils.generateFileName() + ".png")
            val outStream = FileOutputStream(toWrite)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream)


            outStream.flush()
            outStream.close()
            latestFileUri = Uri.fromFile(toWrite)
        } catch (e: IOException) {
            Log.d(tag, "IOException while trying to write file for sharing: " + e.message)
        }
        return latestFileUri
    }

    /**
     * A "delete_message_username" extra takes priority over "title" as the chat key. appPackage is
     * fixed to the WhatsApp package whenever an intent is present.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            if (intent.hasExtra("delete_message_username")) {
                chatUsername = intent.getStringExtra("delete_message_username") as String
            }

            chatTitle = if (intent.hasExtra("title")) {
                intent.getStringExtra("title") as String
            } else ""

            appPackage = "com.whatsapp"
        }

        chatTitle = if (chatUsername != "") {
            chatUsername
        } else
            chatTitle
    }

    private fun initViewModels() {
        messagesList = mutableListOf()
        messageAdapter = MessagesAdapter(messagesList, chatTitle)
        // The third argument turns on reverseLayout, which anchors index 0 at the bottom of the
        // list.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)

        messageViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        deletedMessagesViewModel = ViewModelProviders.of(this).get(LockViewModel::class.java)
    }

    private fun showChatAvatar() {
        binding.tvChatTitle.text = chatTitle

        val localImage = ImageSaver(this).apply {
            // Derives the avatar file name from the title, for example "Team Chat" becomes
            // "team_chat.png", looked up in the "images" directory.
            this.setFileName("${chatTitle.replace(" ", "_").lowercase(java.util.Locale.getDefault())}.png")
            this.setDirectoryName("images")
        }.loadBitmap()
        // Falls back to the placeholder drawable when no saved image loads.
        if (localImage != null) binding.ivProfilePic.setImageBitmap(localImage)
        else binding.ivProfilePic.setImageResource(R.drawable.user_placeholder)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity is torn down. It marks as read the same chatTitle whose unread
        // count the banner observer watches.
        deletedMessagesViewModel.markAsRead(chatTitle)
    }

}
