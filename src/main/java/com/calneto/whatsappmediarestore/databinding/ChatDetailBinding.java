/*
 * Declares the abstract binding for the chat detail screen. It exposes view references as public
 * final fields: two action buttons, a bottom bar, close and screenshot images, a circular profile
 * picture, three badge layouts with their count texts, a media RecyclerView and a permissions
 * panel with its two texts. The generated subclass finds each view and passes it to the
 * constructor, after which the fields never change. It declares no variables, so callers fill
 * these views directly.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ChatDetailBinding
  extends ViewDataBinding
{
  /**
   * These fields are final, so they point at the same view objects for the whole life of the
   * binding.
   */
  public final Button deleteChatButton;
  public final Button screenShotButton;
  public final ConstraintLayout bottomBarLayout;
  public final ImageView closeImage;
  public final CircularImageView profilePicture;
  public final ImageView screenshotImage;
  public final LinearLayout permissionsLayout;
  /**
   * The audio, images and video badge layouts each pair with a count TextView declared below:
   * audioBadgeCount, imagesBadgeCount and videoBadgeCount.
   */
  public final carbon.widget.LinearLayout audioBadgeLayout;
  public final carbon.widget.LinearLayout imagesBadgeLayout;
  public final carbon.widget.LinearLayout videoBadgeLayout;
  /**
   * Holds the chat's media entries. The adapter and layout manager are set by callers, not here.
   */
  public final RecyclerView mediaList;
  public final TextView audioBadgeCount;
  public final TextView chatTitle;
  public final TextView imagesBadgeCount;
  public final TextView permissionsText;
  public final TextView settingsText;
  public final TextView videoBadgeCount;
  
  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then copies each
   * view reference into its field. The argument order here must match the order the subclass uses
   * when it casts its slots.
   */
  protected ChatDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Button deleteChatButton, Button screenShotButton, ConstraintLayout bottomBarLayout, ConstraintLayout toolbarLayout, Toolbar collapseToolbar, ImageView closeImage, CircularImageView profilePicture, ImageView screenshotImage, LinearLayout permissionsLayout, carbon.widget.LinearLayout audioBadgeLayout, carbon.widget.LinearLayout imagesBadgeLayout, carbon.widget.LinearLayout videoBadgeLayout, RecyclerView mediaList, TextView audioBadgeCount, LinearLayout deletedCountLayout, TextView chatTitle, TextView imagesBadgeCount, TextView permissionsText, TextView settingsText, TextView videoBadgeCount)
  {
    super(bindingComponent, root, localFieldCount);
    this.deleteChatButton = deleteChatButton;
    this.screenShotButton = screenShotButton;
    this.bottomBarLayout = bottomBarLayout;
    this.closeImage = closeImage;
    this.profilePicture = profilePicture;
    this.screenshotImage = screenshotImage;
    this.permissionsLayout = permissionsLayout;
    this.audioBadgeLayout = audioBadgeLayout;
    this.imagesBadgeLayout = imagesBadgeLayout;
    this.videoBadgeLayout = videoBadgeLayout;
    this.mediaList = mediaList;
    this.audioBadgeCount = audioBadgeCount;
    this.chatTitle = chatTitle;
    this.imagesBadgeCount = imagesBadgeCount;
    this.permissionsText = permissionsText;
    this.settingsText = settingsText;
    this.videoBadgeCount = videoBadgeCount;
  }
}
