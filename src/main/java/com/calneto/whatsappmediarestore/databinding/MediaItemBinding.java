/*
 * Declares the abstract binding for a media list item. It holds a media image, a play-video icon,
 * a circular profile picture, a root ConstraintLayout, a label, a message-time text and an
 * included bottom-bar binding that is registered as contained.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;

public abstract class MediaItemBinding
  extends ViewDataBinding
{
  public final MediaActionsBinding bottomBar;
  public final ImageView mediaPic;
  public final ImageView playVideoIcon;
  public final CircularImageView profilePic;
  public final ConstraintLayout rootLayout;
  public final TextView label;
  public final TextView messageTime;
  
  protected MediaItemBinding(Object bindingComponent, View root, int localFieldCount, MediaActionsBinding bottomBar, ImageView mediaPic, ImageView playVideoIcon, CircularImageView profilePic, ImageView viewMedia, ConstraintLayout rootLayout, TextView label, TextView messageTime)
  {
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
    // Registers the bar as contained in this binding, so rebind requests from the bar go through
    // this one.
    setContainedBinding(this.bottomBar);
    this.mediaPic = mediaPic;
    this.playVideoIcon = playVideoIcon;
    this.profilePic = profilePic;
    this.rootLayout = rootLayout;
    this.label = label;
    this.messageTime = messageTime;
  }
}
