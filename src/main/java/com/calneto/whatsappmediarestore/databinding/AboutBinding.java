/*
 * Binds the about screen layout. mapBindings walks the inflated view tree into a four-slot array:
 * the root ConstraintLayout at slot 0, then the three id-mapped views at slots 1 to 3. The
 * constructor passes those views up to HeaderBinding. No variables are held, so a binding pass
 * only clears the dirty flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.thetamobile.recover.media.status.downloader.R;

public class AboutBinding extends HeaderBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each value is the array slot mapBindings fills for that view id; slot 0 is reserved for
        // the root.
        VIEW_IDS.put(R.id.iv_back, 1);
        VIEW_IDS.put(R.id.tv_app_name, 2);
        VIEW_IDS.put(R.id.tv_about_us, 3);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until its first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the back icon, goes to the first view parameter. Slot 3 goes to title and slot 2
        // goes to tvAppName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout tag used to find it. setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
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

}
