/*
 * Concrete binding for the chat screen layout, which has no variables and no expressions, so its
 * update cycle only tracks a dirty flag. The public constructor maps the view tree into a 13-slot
 * array, with slot 0 the root and slots 1–12 the ids listed in viewIds, then casts each slot and
 * hands it to ChatBaseBinding. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.thetamobile.recover.media.status.downloader.R;

public class ChatBinding extends ChatBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Gives each view id its slot number, and these numbers must match the indices the private
        // constructor casts; for example, slot 12 is passed on as btnDeleteChat.
        viewIds.put(R.id.appBarToolbar, 1);
        viewIds.put(R.id.collapse_toolbar, 2);
        viewIds.put(R.id.cl_toolbar, 3);
        viewIds.put(R.id.iv_close, 4);
        viewIds.put(R.id.iv_profile_pic, 5);
        viewIds.put(R.id.tv_chat_title, 6);
        viewIds.put(R.id.tv_chat_deleted_count, 7);
        viewIds.put(R.id.rv_messages, 8);
        viewIds.put(R.id.iv_screenshot, 9);
        viewIds.put(R.id.cl_bottom_bar, 10);
        viewIds.put(R.id.btn_screen_shot, 11);
        viewIds.put(R.id.btn_delete_chat, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the array: the root plus the twelve ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (ImageView) bindings[4]
            , (CircularImageView) bindings[5]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Java runs the field initializer for dirtyFlags (-1) after super returns but before this
        // line, so construction ends with the flag at 1 and a rebind requested.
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
        // Accepts any variable id, ignores the value and reports it as set.
        return true;
    }

    // dirty flag
    private  long dirtyFlags = -1;
}
