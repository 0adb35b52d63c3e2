/*
 * Binds the media layout. The constructor maps 24 slots, passes 22 views and the included
 * empty-layout binding to MediaBinding, then invalidates both bindings. A rebind clears
 * mDirtyFlags under the lock and rebinds the included binding. hasPendingBindings is true while
 * either binding is dirty.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;
import com.thetamobile.recover.media.status.downloader.R;

public class MediaBindingImpl extends MediaBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 24 slots in total: 0 is the root, 1 is the include, and 2 to 23 come from the ids below.
    sIncludes = new IncludedLayouts(24);
    // The view in slot 0 contains a layout_empty include, and its binding goes into slot 1.
    sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{1}, new int[]{R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.media_layout, 3);
    sViewsWithIds.put(R.id.cl_recent_deleted, 4);
    sViewsWithIds.put(R.id.tv_recent_label, 5);
    sViewsWithIds.put(R.id.fl_recent_deleted, 6);
    sViewsWithIds.put(R.id.cl_deleted_media, 7);
    sViewsWithIds.put(R.id.iv_user, 8);
    sViewsWithIds.put(R.id.tv_user_name, 9);
    sViewsWithIds.put(R.id.ll_total_audio_badge, 10);
    sViewsWithIds.put(R.id.tv_audio_badge_count, 11);
    sViewsWithIds.put(R.id.ll_total_images_badge, 12);
    sViewsWithIds.put(R.id.tv_images_badge_count, 13);
    sViewsWithIds.put(R.id.ll_total_video_badge, 14);
    sViewsWithIds.put(R.id.tv_video_badge_count, 15);
    sViewsWithIds.put(R.id.iv_more_ver, 16);
    sViewsWithIds.put(R.id.cl_media, 17);
    sViewsWithIds.put(R.id.tv_media_label, 18);
    sViewsWithIds.put(R.id.rv_media, 19);
    sViewsWithIds.put(R.id.ad_view, 20);
    sViewsWithIds.put(R.id.ll_permissions, 21);
    sViewsWithIds.put(R.id.tv_permissions, 22);
    sViewsWithIds.put(R.id.tv_allow_permissions, 23);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 must exceed the highest slot number, which is 23.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private MediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, mediaCard receives bindings[17] (cl_media), mediaLayout receives bindings[3]
    // (media_layout), and deletedMediaLayout receives bindings[7] cast to the carbon layout.
    super(bindingComponent, root, 1
        , (AdView) bindings[20]
        , (carbon.widget.ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[4]
        , (PosterItemBaseBinding) bindings[1]
        , (FrameLayout) bindings[6]
        , (carbon.widget.ImageView) bindings[16]
        , (CircularImageView) bindings[8]
        , (LinearLayout) bindings[21]
        , (carbon.widget.LinearLayout) bindings[10]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[3]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[19]
        , (TextView) bindings[23]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[22]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        );
    // Set to all bits again after super returns; invalidateAll below then sets it to 2.
    this.mDirtyFlags = -1;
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
    // Rebinding the included binding is the only work this pass does after the flag is cleared.
    executeBindingsOn(this.emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Called after this monitor is released, so this lock is never held while calling into the
    // included binding.
    return this.emptyLayout.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After construction this is 2, and hasPendingBindings returns true until executeBindings
      // writes 0.
      this.mDirtyFlags = 2L;
    }

    // The included binding is invalidated before the rebind is requested, so the scheduled pass
    // also finds its work pending.
    this.emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing a value.
      return true;
  }
}
