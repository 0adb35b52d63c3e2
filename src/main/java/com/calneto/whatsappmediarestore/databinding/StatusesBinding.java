/*
 * Binds the statuses screen, which includes layout_empty as a nested binding. mapBindings fills a
 * 17-slot array: the root ConstraintLayout at slot 0, the included layout's binding at slot 1, and
 * 15 id-mapped views at slots 2 to 16. All of these go to RecyclerAdBinding. Unlike the other
 * bindings here, it declares one local field and forwards the binding pass, the pending check and
 * invalidation to the included binding, so the two stay in step.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thetamobile.recover.media.status.downloader.R;

public class StatusesBinding extends RecyclerAdBinding {

    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(17);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The root, at slot 0, includes layout_empty, and that layout's binding lands in slot 1.
        // With the 15 id slots from 2 to 16, this gives the 17 slots mapBindings is asked for.
        INCLUDES.setIncludes(0, new String[]{"layout_empty"}, new int[]{1}, new int[]{R.layout.layout_empty});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress_bar, 2);
        VIEW_IDS.put(R.id.cl_recent_deleted, 3);
        VIEW_IDS.put(R.id.tv_recent_label, 4);
        VIEW_IDS.put(R.id.fl_recent_deleted, 5);
        VIEW_IDS.put(R.id.cl_saved_statuses, 6);
        VIEW_IDS.put(R.id.tv_statuses_count, 7);
        VIEW_IDS.put(R.id.tv_statuses_label, 8);
        VIEW_IDS.put(R.id.status_layout, 9);
        VIEW_IDS.put(R.id.cl_statuses, 10);
        VIEW_IDS.put(R.id.tv_rvStatuses_label, 11);
        VIEW_IDS.put(R.id.rv_statuses, 12);
        VIEW_IDS.put(R.id.ad_view, 13);
        VIEW_IDS.put(R.id.ll_permissions, 14);
        VIEW_IDS.put(R.id.tv_permissions, 15);
        VIEW_IDS.put(R.id.tv_allow_permissions, 16);
    }

    /**
     * Starts with all bits set. invalidateAll sets only 2L and executeBindings resets the value to
     * 0.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public StatusesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private StatusesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 1 reserves a slot for the included binding. Slot 13 is passed as
        // the AdView, and slot 1 is passed as a PosterItemBaseBinding.
        super(bindingComponent, root, 1, (com.google.android.gms.ads.AdView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.calneto.whatsappmediarestore.databinding.PosterItemBaseBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[8]
            );

        // The root is cast from slot 0, its layout tag is cleared, and setRootTag links it to this
        // binding before the first invalidation.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included empty layout binding runs in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because this binding holds no variables.
        return true;
    }

    /**
     * Pending work is reported if this binding's flag is set or if the included binding still has
     * work, so callers see both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty layout binding also counts.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty and also invalidates the empty layout, so both rebind.
            mDirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind schedules this binding's pass.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

}
