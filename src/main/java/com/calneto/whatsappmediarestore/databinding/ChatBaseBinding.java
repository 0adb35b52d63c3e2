/*
 * Base type for the chat screen's binding. It holds the views that callers reach directly as
 * public final fields, each set once when a concrete subclass passes in the views it has already
 * found. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding before any field is assigned.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ChatBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDeleteChat;

    @NonNull
    public final Button btnScreenShot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CircularImageView ivProfilePic;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final RecyclerView rvMessages;

    @NonNull
    public final TextView tvChatDeletedCount;

    @NonNull
    public final TextView tvChatTitle;

    /**
     * Receives every view of the layout in a fixed argument order, and a subclass must keep that
     * order. Several parameters share a type (two Buttons, two carbon ImageViews, two TextViews),
     * so a swap would still compile but bind the wrong view.
     */
    protected ChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarToolbar, Button btnDeleteChat, Button btnScreenShot,
            ConstraintLayout clBottomBar, ConstraintLayout clToolbar,
            Toolbar collapseToolbar, ImageView ivClose, CircularImageView ivProfilePic,
            ImageView ivScreenshot, RecyclerView rvMessages, TextView tvChatDeletedCount,
            TextView tvChatTitle) {
        super( _bindingComponent, _root, _localFieldCount);
        this.btnDeleteChat = btnDeleteChat;
        this.btnScreenShot = btnScreenShot;
        this.ivClose = ivClose;
        this.ivProfilePic = ivProfilePic;
        this.ivScreenshot = ivScreenshot;
        this.rvMessages = rvMessages;
        this.tvChatDeletedCount = tvChatDeletedCount;
        this.tvChatTitle = tvChatTitle;
    }
}
