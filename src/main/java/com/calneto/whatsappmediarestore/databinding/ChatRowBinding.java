/*
 * Declares the abstract binding for one chat row. It exposes the row's layouts, images and text
 * views as public final fields, plus a protected MediaItem that a subclass fills through setItem.
 * The generated subclass turns that item into text values and enabled states for the row.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.calneto.whatsappmediarestore.model.MediaItem;
import com.github.siyamed.shapeimageview.CircularImageView;

public abstract class ChatRowBinding
  extends ViewDataBinding
{
  public final ConstraintLayout rootLayout;
  public final FrameLayout deletedMediaLayout;
  public final ImageView moreButton;
  public final CircularImageView userPicture;
  public final LinearLayout timeLayout;
  public final LinearLayout infoLayout;
  public final LinearLayout actionLayout;
  public final TextView nameText;
  public final TextView timeText;
  public final TextView deletedText;
  public final TextView countText;
  /**
   * The row's current data; it stays null until setItem is called, and the subclass reads it
   * during its bind pass.
   */
  protected MediaItem mItem;
  
  /**
   * Stores each view reference passed by the subclass. The argument order must match the order the
   * subclass uses when it casts its slots.
   */
  protected ChatRowBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout deletedMediaLayout, ImageView moreButton, CircularImageView userPicture, LinearLayout timeLayout, LinearLayout infoLayout, LinearLayout actionLayout, TextView nameText, TextView timeText, TextView deletedText, TextView countText)
  {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.deletedMediaLayout = deletedMediaLayout;
    this.moreButton = moreButton;
    this.userPicture = userPicture;
    this.timeLayout = timeLayout;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.deletedText = deletedText;
    this.countText = countText;
  }

    /**
     * Implementations store the item and schedule a rebind so the views show its counts and title.
     */
    public abstract void setItem(MediaItem mediaItem);
}
