/*
 * Binds a layout made of a LinearLayout root and a single button found by id, with no variables
 * and no included layouts. Its only state is a dirty flag: invalidateAll sets it and schedules a
 * pass, and executeBindings clears it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thetamobile.recover.media.status.downloader.R;

public class ButtonLayoutBindingImpl extends SingleButtonBinding {

    /**
     * With no includes, mapBindings finds every view through the id table alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The button goes to slot 1 and slot 0 holds the LinearLayout root, which is why
        // mapBindings is given two slots.
        viewsWithIds.put(R.id.button, 1);
    }

    public ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includes, viewsWithIds));
    }

    private ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding, so the dirty flag alone decides the answer.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is enough, because any nonzero flag makes hasPendingBindings report true
            // until executeBindings runs again.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
