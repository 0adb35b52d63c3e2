/*
 * Binds the media-actions layout, which has no includes and no variables. The constructor maps 10
 * slots, passes nine views to MediaActionsBinding and marks the binding dirty. executeBindings
 * then only clears the flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import com.thetamobile.recover.media.status.downloader.R;

public class MediaActionsBindingImpl extends MediaActionsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_share, 1);
    sViewsWithIds.put(R.id.iv_share, 2);
    sViewsWithIds.put(R.id.tv_share, 3);
    sViewsWithIds.put(R.id.cl_favourite, 4);
    sViewsWithIds.put(R.id.iv_favourite, 5);
    sViewsWithIds.put(R.id.tv_favourite, 6);
    sViewsWithIds.put(R.id.cl_delete, 7);
    sViewsWithIds.put(R.id.iv_delete, 8);
    sViewsWithIds.put(R.id.tv_delete, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public MediaActionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MediaActionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: bindings[7] (cl_delete)
    // becomes deleteLayout, bindings[4] favouriteLayout and bindings[1] shareLayout.
    super(bindingComponent, root, 0
        , (carbon.widget.ConstraintLayout) bindings[7]
        , (carbon.widget.ConstraintLayout) bindings[4]
        , (carbon.widget.ConstraintLayout) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    // The root is cast to the androidx ConstraintLayout, while the three containers are the carbon
    // type.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit that stays nonzero until executeBindings clears it, so hasPendingBindings is
      // true in between.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and stores nothing.
      return true;
  }
}
