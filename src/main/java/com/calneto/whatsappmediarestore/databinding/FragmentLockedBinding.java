/*
 * Holds public references to the views of a layout with a status list, an ad view, a permissions
 * panel and an included empty-state binding. A subclass constructor, such as the one in
 * StatusesBindingImpl, resolves these views from the inflated tree and passes them in.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class FragmentLockedBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout statusesLayout;

  /**
   * This is the binding of the included layout_empty, not a plain view, so the constructor
   * registers it with setContainedBinding.
   */
  @NonNull
  public final PosterItemBaseBinding emptyLayout;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final RecyclerView statusesList;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView allowPermissionsLabel;

  /**
   * permissionsLabel and statusesLabel are accepted in order but not kept, so those views cannot
   * be reached through this binding.
   */
  protected FragmentLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout statusesLayout,
      PosterItemBaseBinding emptyLayout, LinearLayout permissionsLayout,
      RecyclerView statusesList, ConstraintLayout statusLayout, TextView allowPermissionsLabel,
      TextView permissionsLabel, TextView statusesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.statusesLayout = statusesLayout;
    this.emptyLayout = emptyLayout;
    // Registers this binding as the container of the included one, directly after the field is
    // assigned.
    setContainedBinding(this.emptyLayout);
    this.permissionsLayout = permissionsLayout;
    this.statusesList = statusesList;
    this.statusLayout = statusLayout;
    this.allowPermissionsLabel = allowPermissionsLabel;
  }
}
