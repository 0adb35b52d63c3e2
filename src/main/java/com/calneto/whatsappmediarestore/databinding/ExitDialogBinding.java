/*
 * Concrete binding for the exit dialog layout, whose root is a LinearLayout. It maps the view tree
 * into a six-slot array (the root plus the five ids listed in viewIds) and casts each slot to the
 * type ExitDialogBaseBinding expects. Having no variables, it then runs only a dirty-flag cycle:
 * invalidateAll sets the flag and asks for a rebind, and executeBindings clears it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.thetamobile.recover.media.status.downloader.R;

public class ExitDialogBinding extends ExitDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ad_view, 1);
        viewIds.put(R.id.disc_permissions_txt, 2);
        viewIds.put(R.id.draft_btn_exit, 3);
        viewIds.put(R.id.no_btn_exit, 4);
        viewIds.put(R.id.yes_btn_exit, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ExitDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are all Buttons, so the draft, no, yes order must match the parent's
        // parameters; a swap would compile and wire the wrong button.
        super(bindingComponent, root, 0
            , (AdView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer's -1, so construction ends with dirtyFlags at 1 and a
        // rebind pending.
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
