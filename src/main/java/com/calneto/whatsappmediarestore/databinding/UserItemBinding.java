/*
 * Base type for a user list item layout. It keeps all seven views it receives as public fields,
 * storing the container parameter as flContainer and the user parameter as ivUser. In
 * DeletedChatBinding the root FrameLayout is passed as container, so there flContainer is the
 * item's root view.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;

public abstract class UserItemBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout clDeletedChat;
    public final FrameLayout flContainer;
    public final ImageView ivMore;
    public final CircularImageView ivUser;
    public final LinearLayout llNotiBadge;
    public final TextView tvBadgeCount;
    public final TextView tvUserName;

    protected UserItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clDeletedChat
        , FrameLayout container
        , ImageView ivMore
        , CircularImageView user
        , LinearLayout llNotiBadge
        , TextView tvBadgeCount
        , TextView tvUserName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.clDeletedChat = clDeletedChat;
        this.flContainer = container;
        this.ivMore = ivMore;
        this.ivUser = user;
        this.llNotiBadge = llNotiBadge;
        this.tvBadgeCount = tvBadgeCount;
        this.tvUserName = tvUserName;
    }

}
