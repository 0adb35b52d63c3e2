/*
 * Base binding for a chat message row, keeping the profile picture, the deleted-marker container
 * and the message body and time text views as public final fields. Subclasses pass the views in.
 * The body and time parameters are both platform TextViews, so their order must be kept or the two
 * would be swapped without any error.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.github.siyamed.shapeimageview.CircularImageView;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final CircularImageView ivProfilePic;

    @NonNull
    public final LinearLayout llDeleted;

    @NonNull
    public final TextView tvMessageBody;

    @NonNull
    public final TextView tvMessageTime;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDeleted, CircularImageView ivProfilePic, LinearLayout llDeleted,
            carbon.widget.TextView tvDeletedLabel, TextView tvMessageBody, TextView tvMessageTime) {
        super( _bindingComponent, _root, _localFieldCount);
        this.ivProfilePic = ivProfilePic;
        this.llDeleted = llDeleted;
        this.tvMessageBody = tvMessageBody;
        this.tvMessageTime = tvMessageTime;
    }
}
