/*
 * Exposes the share, favourite and delete containers and the favourite label of a media-actions
 * layout, as passed in by MediaActionsBindingImpl.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

public abstract class MediaActionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ConstraintLayout favouriteLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView favouriteLabel;

  /**
   * Of the nine views passed in, only the three containers and favouriteLabel are stored; the
   * three icons and the delete and share labels are dropped.
   */
  protected MediaActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deleteLayout, ConstraintLayout favouriteLayout,
      ConstraintLayout shareLayout, ImageView deleteIcon, ImageView favouriteIcon,
      ImageView shareIcon, TextView deleteLabel, TextView favouriteLabel,
      TextView shareLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.favouriteLayout = favouriteLayout;
    this.shareLayout = shareLayout;
    this.favouriteLabel = favouriteLabel;
  }
}
