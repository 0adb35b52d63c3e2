/*
 * Shows the chat of the latest unread deleted message as a header card and the other chats as a
 * list below it, all driven by a chain of LiveData observers. onViewCreated builds the view
 * models, adapter and click listeners, then observes the latest unread deleted message. Each
 * change of that message replaces the header count and group chat observers. The group chat result
 * resets unreadList and replaces the chats observer, whose result is merged into unreadList,
 * sorted, stripped of the header user and handed to the adapter. unreadList, the header views and
 * the three LiveData fields are state shared by these nested observers.
 */
package com.calneto.whatsappmediarestore.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calneto.whatsappmediarestore.database.AppDatabase
import com.calneto.whatsappmediarestore.database.model.MediaItem
import com.calneto.whatsappmediarestore.databinding.HomeBaseBinding
import com.calneto.whatsappmediarestore.image.ImageSaver
import com.calneto.whatsappmediarestore.image.MediaFileUtils
import com.calneto.whatsappmediarestore.listeners.ProgressListener
import com.calneto.whatsappmediarestore.listeners.ResultListener
import com.calneto.whatsappmediarestore.model.ChatSummary
import com.calneto.whatsappmediarestore.model.EmptyState
import com.calneto.whatsappmediarestore.managers.AdsManager
import com.calneto.whatsappmediarestore.managers.AnalyticsManager
import com.calneto.whatsappmediarestore.adapters.ChatListAdapter
import com.calneto.whatsappmediarestore.decorations.SpacingItemDecoration
import com.calneto.whatsappmediarestore.viewmodel.ChatViewModel
import com.calneto.whatsappmediarestore.viewmodel.MediaSaveViewModel
import com.calneto.whatsappmediarestore.viewmodel.ChatListViewModel
import com.calneto.whatsappmediarestore.views.activities.ChatActivity
import com.thetamobile.recover.media.status.downloader.R
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

// The default makes a no-argument constructor, which the system uses when it recreates the fragment.
class ChatFragment(private var onEmptyClickListener: ProgressListener? = null) : Fragment(), ResultListener {
    private val tag = ChatFragment::class.java.simpleName
    private lateinit var binding: HomeBaseBinding
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var messagesListViewModel: ChatViewModel
    private lateinit var notificationsListViewModel: MediaSaveViewModel
    private lateinit var specificNotificationListViewModel: ChatListViewModel
    private lateinit var usersAdapter: ChatListAdapter
    /**
     * Filled by NotificationsObserver and merged into by ChatListObserver; the adapter is built
     * over this same list.
     */
    private lateinit var unreadList: MutableList<ChatSummary>
    // The queries observed for the current header chat; replaced, not added to, on each change.
    private var headerCount: LiveData<Int>? = null
    private var groupChats: LiveData<List<ChatSummary>>? = null
    private var chats: LiveData<List<ChatSummary>>? = null

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Must run before setupClickListeners and setupRecyclerView, which read the lateinit adapter
     * and layout manager set here.
     */
    private fun initViewModels() {
        messagesListViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        notificationsListViewModel =
            ViewModelProviders.of(this).get(MediaSaveViewModel::class.java)
        specificNotificationListViewModel =
            ViewModelProviders.of(this).get(ChatListViewModel::class.java)
        unreadList = ArrayList<ChatSummary>()
        // The package name passed here is the same one used for every query and delete in this
        // fragment.
        usersAdapter = ChatListAdapter(unreadList, "com.whatsapp", this)
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupClickListeners() {
        binding.ivMoreVer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val pm = PopupMenu(context!!, view)
                pm.menuInflater.inflate(R.menu.options_menu, pm.menu)
                pm.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        if (item.itemId == R.id.options_delete_chat) {
                            // Nothing is deleted unless the user confirms; the "No" button only
                            // dismisses the dialog.
                            MediaFileUtils.showConfirmDialog(
                                context,
                                "Please Confirm",
                                "Are you sure you want to delete this chat?",
                                "Yes",
                                "No",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface, i: Int) {
                                        AnalyticsManager.getInstance().logEvent(
                                            "menu_deleted_chat_clicked",
                                            "adapters"
                                        )
                                        ui.toast.styled.StyledToast.success(context!!, "Chat Deleted Successfully").show()
                                        // Deletes the chat shown in the header card, identified by
                                        // the name AvatarBadgeObserver wrote into tvUserName; the
                                        // success toast is shown before the delete is requested.
                                        this@ChatFragment.onDeleteChat(
                                            binding.tvUserName.text.toString(),
                                            "com.whatsapp"
                                        )
                                        di.dismiss()
                                    }
                                },
                                DialogInterface.OnClickListener { di, _ -> di.dismiss() })
                        }

                        return true
                    }
                })
                pm.show()
            }
        })
        binding.clDeletedChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsManager.getInstance().logEvent("notification_name_clicked", "adapters")
                AdsManager.getInstance().showInterstitialAd()
                // The conversation opened is the header chat, passed by its displayed name plus
                // the package name.
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("title", binding.tvUserName.text.toString())
                intent.putExtra("package_name", "com.whatsapp")
                if (context != null) {
                    context!!.startActivity(intent)
                }
            }
        })
        binding.emptyLayout.btnDesc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Does nothing when no listener was given and the host activity is not a
                // ProgressListener.
                onEmptyClickListener?.showTab(2)
            }
        })
    }

    private fun setupRecyclerView() {
        binding.rvChats.layoutManager = linearLayoutManager
        val spaceInPixel = 10
        // A fresh binding is made on each onCreateView, so this decoration is added once per view
        // rather than stacking.
        binding.rvChats.addItemDecoration(SpacingItemDecoration(spaceInPixel))
        binding.rvChats.adapter = usersAdapter
    }

    private fun observeDeletedMessages() {
        val deletedMessageDao = AppDatabase.getInstance().deletedMessageDao()
        // Bound to the view lifecycle, so every observer in the chain stops when the view is
        // destroyed and a new view starts a new chain.
        deletedMessageDao.getLatestUnread().observe(
            viewLifecycleOwner,
            DeletedMessageObserver()
        )
    }

    /**
     * Does nothing; only onDeleteChat does any work here.
     */
    override fun onChatClick(`object`: Any?) {}

    override fun onDeleteChat(username: String?, packageName: String?) {
        // The view model takes package first and user second, the reverse of this method's
        // parameters.
        messagesListViewModel.deleteChat(packageName, username)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment the system recreated has no listener; the host activity is the one it was given.
        if (onEmptyClickListener == null) onEmptyClickListener = context as? ProgressListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        return binding.root
    }

    /**
     * Steps run in order: the observers use the adapter and views set up above, and the progress
     * bar shown here is hidden only by ChatListObserver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.getInstance().logEvent("ChatFragment", tag)
        initViewModels()
        setupClickListeners()
        setupRecyclerView()
        showProgress()
        observeDeletedMessages()
        AdsManager.getInstance().loadNativeAdInto(binding.emptyLayout.container)
        AdsManager.getInstance().loadBannerAd(binding.adView, null)
    }

    inner class ChatComparator : Comparator<ChatSummary> {
        override fun compare(o1: ChatSummary, o2: ChatSummary): Int {
            // Sorts newest first: for timestamps 100 and 200 the result is 200 - 100 = 100, which
            // is positive, so the 200 item comes first.
            return o2.timestamp - o1.timestamp
        }
    }

    private inner class DeletedMessageObserver :
        Observer<MediaItem> {
        override fun onChanged(deletedMessage: MediaItem?) {
            // Without these removals, observers for an earlier header user would keep firing and
            // overwrite the header and list with stale data.
            headerCount?.removeObservers(viewLifecycleOwner)
            groupChats?.removeObservers(viewLifecycleOwner)
            if (deletedMessage != null) {
                // The badge count is observed only when there is a deleted message to show;
                // otherwise the header card is hidden later by ChatListObserver.
                headerCount = notificationsListViewModel.observeCount("com.whatsapp", deletedMessage.username)
                    .apply { observe(viewLifecycleOwner, AvatarBadgeObserver(deletedMessage)) }
            }
            // Group chats are observed even with no deleted message, so the list still fills when
            // the header is empty.
            groupChats = specificNotificationListViewModel.observeGroupChats("com.whatsapp").apply { observe(
                viewLifecycleOwner,
                NotificationsObserver(deletedMessage)
            ) }
        }

        private inner class AvatarBadgeObserver(private val deletedMessage: MediaItem) :
            Observer<Int> {
            override fun onChanged(integer: Int?) {
                binding.tvUserName.text = deletedMessage.username
                // The avatar is a png saved under the "images" directory, named from the username;
                // for example, "Team Chat" becomes "team_chat.png".
                val imageSaver = ImageSaver(context)
                imageSaver.setFileName(
                    deletedMessage.username.replace(" ", "_").lowercase(java.util.Locale.getDefault()) + ".png")
                imageSaver.setDirectoryName("images")
                val imageBitmap = imageSaver.loadBitmap()
                if (imageBitmap != null) {
                    binding.ivProfilePic.setImageBitmap(imageBitmap)
                } else binding.ivProfilePic.setImageResource(R.drawable.user_placeholder)
                // A count of 3 enables the badge and shows "3 New"; a count of 0 disables it and
                // shows "0 New".
                if (integer!! > 0) {
                    binding.llNotiBadge.isEnabled = true
                    binding.tvBadgeCount.text = "$integer New"
                } else {
                    binding.llNotiBadge.isEnabled = false
                    binding.tvBadgeCount.text = "0 New"
                }
            }
        }

        private inner class NotificationsObserver(private val deletedMessage: MediaItem?) :
            Observer<List<ChatSummary>> {
            override fun onChanged(notificationsList: List<ChatSummary>) {
                // Group chats reset the list each time; the chats query below then merges its
                // results into it.
                unreadList.clear()
                unreadList.addAll(notificationsList)
                // The chats query is observed anew on every change of the message list, replacing the last one.
                chats?.removeObservers(viewLifecycleOwner)
                chats = specificNotificationListViewModel.observeChats("com.whatsapp").apply { observe(
                    viewLifecycleOwner,
                    ChatListObserver()
                ) }
            }

            private inner class ChatListObserver : Observer<List<ChatSummary>> {
                override fun onChanged(groupList: List<ChatSummary>) {
                    // Copy unread counts onto chats already listed, append the rest
                    for (i in groupList.indices) {
                        var sameChat = false
                        var j = 0
                        while (j < unreadList.size) {
                            // Chats are matched by username alone, and only the first match is
                            // updated. For example, unreadList [A, B] and groupList [B with 3
                            // unread, C] gives [A, B with 3, C].
                            if (unreadList[j].username == groupList[i].username) {
                                sameChat = true
                                unreadList[j].unreadCount = groupList[i].unreadCount
                                break
                            }
                            j++
                        }
                        if (!sameChat) {
                            unreadList.add(groupList[i])
                        }
                    }

                    // The sort runs after the merge, so appended chats also take their place by
                    // timestamp.
                    Collections.sort(unreadList, ChatComparator())
                    var filteredList: MutableList<ChatSummary> = ArrayList()
                    // The header user is left out so the chat shown in the header card does not
                    // also appear in the list.
                    if (deletedMessage != null) {
                        for (i in unreadList.indices) {
                            if (unreadList[i].username != deletedMessage.username) {
                                filteredList.add(unreadList[i])
                            }
                        }
                    } else {
                        // filteredList here is unreadList itself, not a separate list.
                        filteredList = unreadList
                    }

                    usersAdapter.setChats(filteredList)
                    hideProgress()
                    // The empty state shows only when there are no chats and no recent deleted
                    // message; the list card shows only when its filteredList has chats.
                    if (unreadList.size > 0 || deletedMessage != null) {
                        binding.emptyLayout.root.visibility = View.GONE
                        // The header card depends only on whether there is a deleted message, not
                        // on the list contents.
                        if (deletedMessage != null) {
                            binding.clRecentDeleted.visibility = View.VISIBLE
                        } else {
                            binding.clRecentDeleted.visibility = View.GONE
                        }
                        if (filteredList.size > 0) {
                            binding.chatLayout.visibility = View.VISIBLE
                        } else {
                            // This covers the case where the only known chat is the header user,
                            // which was filtered out of the list.
                            binding.chatLayout.visibility = View.GONE
                        }
                    } else {
                        binding.chatLayout.visibility = View.GONE
                        binding.clRecentDeleted.visibility = View.GONE
                        // Reached only when there is no deleted message and both queries returned
                        // no chats.
                        val emptyState = EmptyState(
                            R.drawable.ic_empty_chats,
                            "No Chat Available",
                            "Visit statuses for new statuses in your whatsapp",
                            "Visit Statuses"
                        )
                        binding.emptyLayout.setItem(emptyState)
                        binding.emptyLayout.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
