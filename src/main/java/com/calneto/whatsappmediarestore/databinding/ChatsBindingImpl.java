/*
 * Binds the chats layout. The constructor resolves 17 view slots from the root and passes the
 * typed views and the included empty-layout binding to HomeBaseBinding. It then marks everything
 * dirty, which makes the binding framework schedule a pass through requestRebind. executeBindings
 * clears mDirtyFlags and rebinds the included binding, and hasPendingBindings stays true while
 * either one is dirty. mDirtyFlags is the only mutable state and is touched only under this
 * object's monitor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;
import com.thetamobile.recover.media.status.downloader.R;

public class ChatsBindingImpl extends HomeBaseBinding {

    /**
     * Declares one include: the view in slot 0 holds a layout_empty include, and its binding is
     * placed in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 2 through 16. Slot 0 is the root and slot 1 the include, so every
     * slot number is unique and below 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Any nonzero value means a rebind is due. It is read and written only inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{1}, new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.chat_layout, 3);
        sViewsWithIds.put(R.id.cl_recent_deleted, 4);
        sViewsWithIds.put(R.id.tv_recent_label, 5);
        sViewsWithIds.put(R.id.fl_recent_deleted, 6);
        sViewsWithIds.put(R.id.cl_deleted_chat, 7);
        sViewsWithIds.put(R.id.iv_user, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.ll_noti_badge, 10);
        sViewsWithIds.put(R.id.tv_badge_count, 11);
        sViewsWithIds.put(R.id.iv_more_ver, 12);
        sViewsWithIds.put(R.id.cl_chats, 13);
        sViewsWithIds.put(R.id.tv_chats_label, 14);
        sViewsWithIds.put(R.id.rv_chats, 15);
        sViewsWithIds.put(R.id.ad_view, 16);
    }

    public ChatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 17 entries indexed by the slot
        // numbers above. The count must exceed the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot; for example, bindings[16] is ad_view and bindings[1] is
        // the included binding. Changing a slot number in the static block means changing the
        // matching index here.
        super(bindingComponent, root, 1
                , (AdView) bindings[16]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (carbon.widget.ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (PosterItemBaseBinding) bindings[1]
                , (FrameLayout) bindings[6]
                , (carbon.widget.ImageView) bindings[12]
                , (CircularImageView) bindings[8]
                , (LinearLayout) bindings[10]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        // Starts with every bit set, and invalidateAll at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass finds both this binding and the
        // included one dirty.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The dirty flag is cleared under the lock before the included empty layout binding is rebound.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.emptyLayout);
    }

    /**
     * Pending if this binding's flag is nonzero or the empty layout binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checked only after this monitor is released, so this method never holds this lock while
        // calling into the included binding.
        return this.emptyLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction this value is 2, so hasPendingBindings returns true until
            // executeBindings writes 0.
            this.mDirtyFlags = 2L;
        }

        // Invalidates the included binding before the rebind is requested, so the scheduled pass
        // also finds its work pending.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything; executeBindings reads no variable.
        return true;
    }
}
