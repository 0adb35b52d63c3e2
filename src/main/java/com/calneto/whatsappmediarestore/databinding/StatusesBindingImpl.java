/*
 * Binds the statuses layout through FragmentLockedBinding. The constructor maps 10 slots, passes
 * the views and the included empty-layout binding, and invalidates both bindings. A rebind clears
 * mDirtyFlags under the lock and rebinds the included binding. hasPendingBindings reports work
 * while either binding is dirty.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.thetamobile.recover.media.status.downloader.R;

public class StatusesBindingImpl extends FragmentLockedBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 10 slots in total: 0 is the root, 1 is the include, and 2 to 9 come from the ids below.
    sIncludes = new IncludedLayouts(10);
    // The view in slot 0 contains a layout_empty include, and its binding goes into slot 1.
    sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{1}, new int[]{R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_layout, 2);
    sViewsWithIds.put(R.id.cl_statuses, 3);
    sViewsWithIds.put(R.id.tv_statuses_label, 4);
    sViewsWithIds.put(R.id.rv_statuses, 5);
    sViewsWithIds.put(R.id.ad_view, 6);
    sViewsWithIds.put(R.id.ll_permissions, 7);
    sViewsWithIds.put(R.id.tv_permissions, 8);
    sViewsWithIds.put(R.id.tv_allow_permissions, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public StatusesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private StatusesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // allowPermissionsLabel receives bindings[9] (tv_allow_permissions). bindings[8] and
    // bindings[4] fill permissionsLabel and statusesLabel, which the superclass does not keep.
    super(bindingComponent, root, 1
        , (AdView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (PosterItemBaseBinding) bindings[1]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // Rebinding the included binding is the only work after the flag is cleared.
    ViewDataBinding.executeBindingsOn(this.emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this monitor is released, so this lock is never held while calling into the
    // included binding.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After construction this is 2, so hasPendingBindings is true until executeBindings writes
      // 0.
      mDirtyFlags = 2;
    }
    // The included binding is invalidated before the rebind request, so the scheduled pass also
    // finds its work pending.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
