/*
 * Base binding for the chats screen. It keeps the views callers work with, from the ad view and
 * chat containers to the badge, progress bar and chats list, as public final fields assigned once
 * in the constructor. The empty state is held as a PosterItemBaseBinding child rather than as a
 * view, and the constructor registers that child with ViewDataBinding right after storing it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the chats screen views, including the included empty layout binding emptyLayout.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;

    @NonNull
    public final ConstraintLayout chatLayout;

    @NonNull
    public final carbon.widget.ConstraintLayout clDeletedChat;

    @NonNull
    public final ConstraintLayout clRecentDeleted;

    @NonNull
    public final CircularImageView ivProfilePic;

    @NonNull
    public final ImageView ivMoreVer;

    @NonNull
    public final LinearLayout llNotiBadge;

    /**
     * Child binding for the empty layout; its views are filled through its own setItem rather than
     * through any member of this class.
     */
    @NonNull
    public final PosterItemBaseBinding emptyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvChats;

    @NonNull
    public final TextView tvBadgeCount;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes every view of the layout in a fixed order. Several parameters share a type (four
     * TextViews and three androidx ConstraintLayouts), so a subclass that swaps two would compile
     * yet bind the wrong view.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, ConstraintLayout chatLayout, ConstraintLayout clChats,
            carbon.widget.ConstraintLayout clDeletedChat, ConstraintLayout clRecentDeleted,
            PosterItemBaseBinding emptyLayout, FrameLayout flRecentDeleted,
            ImageView ivMoreVer, CircularImageView ivProfilePic, LinearLayout llNotiBadge,
            ProgressBar progressBar, RecyclerView rvChats, TextView tvBadgeCount,
            TextView tvChatsLabel, TextView tvRecentLabel, TextView tvUserName) {
        super( _bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.chatLayout = chatLayout;
        this.clDeletedChat = clDeletedChat;
        this.clRecentDeleted = clRecentDeleted;
        this.emptyLayout = emptyLayout;
        // Registers emptyLayout as a child binding. This reads the stored field, so it must follow
        // the assignment.
        setContainedBinding(this.emptyLayout);
        this.ivMoreVer = ivMoreVer;
        this.ivProfilePic = ivProfilePic;
        this.llNotiBadge = llNotiBadge;
        this.progressBar = progressBar;
        this.rvChats = rvChats;
        this.tvBadgeCount = tvBadgeCount;
        this.tvUserName = tvUserName;
    }
}
