/*
 * Holds public references to the media screen's views and its included empty-state binding, which
 * MediaBindingImpl resolves and passes to the constructor. Fields mix carbon and androidx widget
 * classes, so each field's declared type decides what the subclass must cast to.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;

public abstract class MediaBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * Unlike mediaCard, recentDeletedLayout and mediaLayout, which are fully qualified androidx
   * layouts, this is the carbon ConstraintLayout imported above.
   */
  @NonNull
  public final ConstraintLayout deletedMediaLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mediaCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recentDeletedLayout;

  @NonNull
  public final PosterItemBaseBinding emptyLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final CircularImageView userAvatar;

  @NonNull
  public final LinearLayout permissionsLayout;

  /**
   * The audio badge is a carbon LinearLayout, while the image and video badges are the android
   * one.
   */
  @NonNull
  public final carbon.widget.LinearLayout audioBadgeLayout;

  @NonNull
  public final LinearLayout imagesBadgeLayout;

  @NonNull
  public final LinearLayout videoBadgeLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mediaLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView allowPermissionsLabel;

  @NonNull
  public final TextView audioBadgeCount;

  @NonNull
  public final TextView imagesBadgeCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoBadgeCount;

  /**
   * flRecentDeleted, mediaLabel, permissionsLabel and recentLabel are accepted but not stored.
   */
  protected MediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout deletedMediaLayout,
      androidx.constraintlayout.widget.ConstraintLayout mediaCard,
      androidx.constraintlayout.widget.ConstraintLayout recentDeletedLayout,
      PosterItemBaseBinding emptyLayout, FrameLayout flRecentDeleted,
      ImageView moreIcon, CircularImageView userAvatar, LinearLayout permissionsLayout,
      carbon.widget.LinearLayout audioBadgeLayout, LinearLayout imagesBadgeLayout,
      LinearLayout videoBadgeLayout, androidx.constraintlayout.widget.ConstraintLayout mediaLayout,
      ProgressBar progressBar, RecyclerView mediaList, TextView allowPermissionsLabel,
      TextView audioBadgeCount, TextView imagesBadgeCount, TextView mediaLabel,
      TextView permissionsLabel, TextView recentLabel, TextView userName,
      TextView videoBadgeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.deletedMediaLayout = deletedMediaLayout;
    this.mediaCard = mediaCard;
    this.recentDeletedLayout = recentDeletedLayout;
    this.emptyLayout = emptyLayout;
    // Registers this binding as the container of the included empty-layout binding right after the
    // field is set.
    setContainedBinding(this.emptyLayout);
    this.moreIcon = moreIcon;
    this.userAvatar = userAvatar;
    this.permissionsLayout = permissionsLayout;
    this.audioBadgeLayout = audioBadgeLayout;
    this.imagesBadgeLayout = imagesBadgeLayout;
    this.videoBadgeLayout = videoBadgeLayout;
    this.mediaLayout = mediaLayout;
    this.progressBar = progressBar;
    this.mediaList = mediaList;
    this.allowPermissionsLabel = allowPermissionsLabel;
    this.audioBadgeCount = audioBadgeCount;
    this.imagesBadgeCount = imagesBadgeCount;
    this.userName = userName;
    this.videoBadgeCount = videoBadgeCount;
  }
}
