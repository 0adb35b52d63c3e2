/*
 * Binds the status-actions layout. The constructor maps four slots and passes the buttons and the
 * root to StatusActionsBinding. It then tags the inherited root and marks the binding dirty.
 * executeBindings only clears the flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.Button;

import com.thetamobile.recover.media.status.downloader.R;

public class StatusActionsBindingImpl extends StatusActionsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 come from these ids and slot 0 is the root, which is why mapBindings is given
    // 4.
    sViewsWithIds.put(R.id.btn_share_status, 1);
    sViewsWithIds.put(R.id.btn_add_to_favourite, 2);
    sViewsWithIds.put(R.id.btn_delete_status, 3);
  }

  private long mDirtyFlags = -1L;

  public StatusActionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private StatusActionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: btnAddToFavourite receives bindings[2],
    // btnDeleteStatus bindings[3] and btnShareStatus bindings[1].
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Uses the inherited rootLayout, which the super call has already assigned from bindings[0].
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
      // A single bit that stays nonzero until executeBindings writes 0.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing it.
      return true;
  }
}
