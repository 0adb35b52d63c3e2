/*
 * Concrete binding for a deleted message row, built on MessageItemBinding. It maps the row's view
 * tree into a seven-slot array, with the root at slot 0 and the six ids below at slots 1–6. It
 * then passes the slots to the parent constructor in that constructor's parameter order, which
 * differs from the slot order. Having no variables, it keeps only a dirty flag: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.thetamobile.recover.media.status.downloader.R;

public class DeletedMessageBinding extends MessageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_profile_pic, 1);
        viewIds.put(R.id.tv_message_time, 2);
        viewIds.put(R.id.tv_message_body, 3);
        viewIds.put(R.id.ll_deleted, 4);
        viewIds.put(R.id.iv_deleted, 5);
        viewIds.put(R.id.tv_deleted_label, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DeletedMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private DeletedMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters: slot 5 is ivDeleted, 1 the profile
        // picture, 4 llDeleted, 6 the deleted label, 3 the body and 2 the time. The body and time
        // slots are both platform TextViews, so swapping 3 and 2 would still compile.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CircularImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
