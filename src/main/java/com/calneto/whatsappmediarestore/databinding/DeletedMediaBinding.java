/*
 * Declares the abstract binding for the deleted-media screen. It holds a root ConstraintLayout, a
 * close image, a screenshot image, a username text, a deleted-time text and an included bottom-bar
 * binding. The bottom bar is registered as a contained binding in the constructor.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

public abstract class DeletedMediaBinding
  extends ViewDataBinding
{
  public final StatusActionsBinding bottomBar;
  public final ConstraintLayout rootLayout;
  public final ImageView closeImage;
  public final android.widget.ImageView screenshotImage;
  public final TextView deletedTime;
  public final TextView username;
  
  protected DeletedMediaBinding(Object bindingComponent, View root, int localFieldCount, StatusActionsBinding bottomBar, ConstraintLayout rootLayout, ImageView closeImage, android.widget.ImageView screenshotImage, TextView deletedTime, TextView username)
  {
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
    // Registers the included bar as contained in this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.bottomBar);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.screenshotImage = screenshotImage;
    this.deletedTime = deletedTime;
    this.username = username;
  }
}
