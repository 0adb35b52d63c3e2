/*
 * Binds the permission layout, which has no includes and no variables. The constructor maps 14
 * slots, passes thirteen views to PermissionBinding, which keeps none of them, and marks the
 * binding dirty. executeBindings only clears the flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.thetamobile.recover.media.status.downloader.R;

public class PermissionBindingImpl extends PermissionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tv_allow, 2);
    sViewsWithIds.put(R.id.tv_permissions, 3);
    sViewsWithIds.put(R.id.imgCam, 4);
    sViewsWithIds.put(R.id.tvCam, 5);
    sViewsWithIds.put(R.id.tvlabel, 6);
    sViewsWithIds.put(R.id.tvDesc, 7);
    sViewsWithIds.put(R.id.imgApp, 8);
    sViewsWithIds.put(R.id.sw, 9);
    sViewsWithIds.put(R.id.div, 10);
    sViewsWithIds.put(R.id.tv_head, 11);
    sViewsWithIds.put(R.id.tv_desc, 12);
    sViewsWithIds.put(R.id.btnAllow, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public PermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root plus the thirteen ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Similar names map to different slots: tvDesc receives bindings[7] (R.id.tvDesc, a
    // RelativeLayout), while tvDesc1 receives bindings[12] (R.id.tv_desc, a TextView).
    super(bindingComponent, root, 0
        , (Button) bindings[13]
        , (View) bindings[10]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (SwitchMaterial) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // Slot 0 is always the root from mapBindings, cast to the androidx ConstraintLayout.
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
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit that stays nonzero until executeBindings writes 0.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and stores nothing.
      return true;
  }
}
