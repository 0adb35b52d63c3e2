/*
 * Holds the three action buttons and the root layout of a status-actions layout, as passed in by
 * StatusActionsBindingImpl.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.Button;

public abstract class StatusActionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToFavourite;

  @NonNull
  public final Button btnDeleteStatus;

  @NonNull
  public final Button btnShareStatus;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout arrives as a parameter, so the subclass hands slot 0 to this constructor instead of
   * keeping its own root field.
   */
  protected StatusActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToFavourite, Button btnDeleteStatus, Button btnShareStatus,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToFavourite = btnAddToFavourite;
    this.btnDeleteStatus = btnDeleteStatus;
    this.btnShareStatus = btnShareStatus;
    this.rootLayout = rootLayout;
  }
}
