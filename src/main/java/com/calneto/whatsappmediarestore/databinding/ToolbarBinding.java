/*
 * Concrete binding for a toolbar layout whose root is the Toolbar itself. It maps the view tree
 * into three slots (the root plus the navigation icon and title ids). Having no variables, it
 * keeps only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.thetamobile.recover.media.status.downloader.R;

public class ToolbarBinding extends ToolbarBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_toolbar_navigation, 1);
        viewIds.put(R.id.tv_toolbar_title, 2);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed on as the toolbar, so the layout's root must be a
        // Toolbar for the cast to succeed; unlike the other bindings, no separate rootLayout field
        // is kept.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Toolbar) bindings[0]
            , (TextView) bindings[2]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, replacing the -1 that the field initializer set after super
        // returned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // dirty flag
    private  long dirtyFlags = -1;
}
