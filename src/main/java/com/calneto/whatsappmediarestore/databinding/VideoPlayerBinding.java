/*
 * Binds the video preview layout for VideoPreviewBinding. mapBindings fills a 6-slot array: the
 * root in slot 0 is found by its binding tag, and a VideoView, an image view, a seek bar and two
 * text views in slots 1 to 5 are found through the id table. The private constructor casts the
 * slots and passes them to the superclass, where the root arrives as controls. With no variables
 * or observed fields, the bind cycle only sets a dirty flag on construction or invalidateAll and
 * clears it in executeBindings.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.thetamobile.recover.media.status.downloader.R;

public class VideoPlayerBinding extends VideoPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.iv_play_video, 2);
        sViewsWithIds.put(R.id.player_seek_bar, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
    }

    /**
     * Nonzero from the start, so a binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;


    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (carbon.widget.ImageView) bindings[2]
                , (android.widget.SeekBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.VideoView) bindings[1]
        );
        // controls is the root from slot 0; its binding tag is cleared once mapping is done.
        this.controls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
