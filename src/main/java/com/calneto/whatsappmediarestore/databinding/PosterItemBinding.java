/*
 * Turns the current EmptyState into the empty layout's content: action, title and description each
 * go into their own text view, and each of those views is hidden when its string is empty. Changes
 * are tracked in dirtyFlags, with bit 0x1 for a new item and 0x2 for a full invalidation. setItem
 * and invalidateAll set a bit and request a rebind. executeBindings later takes and clears the
 * bits, and writes the views only if either bit was set.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import carbon.widget.TextView;

import com.calneto.whatsappmediarestore.model.EmptyState;

/**
 * Binds an EmptyState item to the empty layout's views: text, icon and visibility.
 */
public class PosterItemBinding extends PosterItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PosterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound views at 1–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private PosterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These views were located by their binding tags, so each tag is cleared once the view is
        // held in a field.
        this.btnDesc.setTag(null);
        this.btnTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.descriptionTv.setTag(null);
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the field in one locked step. A setItem that arrives during
        // binding therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemIconRes = 0;
        String itemEmptyDesc = null;
        int descriptionTvVISIBLEGONE = 0;
        int btnTitleVISIBLEGONE = 0;
        String itemEmptyAction = null;
        String itemEmptyTitle = null;
        int btnDescVISIBLEGONE = 0;

        // Read once into a local so every getter below works on the same item, even if setItem
        // replaces mItem meanwhile.
        com.calneto.whatsappmediarestore.model.EmptyState item = mItem;

        // Bit 0x1 (new item) or 0x2 (invalidateAll) means the views must be rewritten. With
        // neither bit set, the locals keep their defaults and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three strings null and iconRes at 0. Null strings count as
            // not empty below, so all three views end up VISIBLE with null text.
            if (item != null) {
                // read item.getEmptyAction()
                itemEmptyAction = item.getEmptyAction();
                // read item.getIconRes()
                itemIconRes = item.getIconRes();
                // read item.getEmptyTitle()
                itemEmptyTitle = item.getEmptyTitle();
                // read item.getEmptyDesc()
                itemEmptyDesc = item.getEmptyDesc();
            }


            // read item.getEmptyAction().isEmpty()
            boolean itemEmptyActionIsEmpty = false;
            // read item.getEmptyAction() != null ? item.getEmptyAction().isEmpty() : false
            itemEmptyActionIsEmpty = (itemEmptyAction != null) ? itemEmptyAction.isEmpty() : false;
            // Records the branch taken in the local copy of the flags: 0x8 for an empty action,
            // 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEmptyActionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.getEmptyTitle().isEmpty()
            boolean itemEmptyTitleIsEmpty = false;
            // read item.getEmptyTitle() != null ? item.getEmptyTitle().isEmpty() : false
            itemEmptyTitleIsEmpty = (itemEmptyTitle != null) ? itemEmptyTitle.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEmptyTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read item.getEmptyDesc().isEmpty()
            boolean itemEmptyDescIsEmpty = false;
            // read item.getEmptyDesc() != null ? item.getEmptyDesc().isEmpty() : false
            itemEmptyDescIsEmpty = (itemEmptyDesc != null) ? itemEmptyDesc.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEmptyDescIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read item.getEmptyAction().isEmpty() ? View.GONE : View.VISIBLE
            btnDescVISIBLEGONE = itemEmptyActionIsEmpty ? View.GONE : View.VISIBLE;
            // read item.getEmptyTitle().isEmpty() ? View.GONE : View.VISIBLE
            btnTitleVISIBLEGONE = itemEmptyTitleIsEmpty ? View.GONE : View.VISIBLE;
            // read item.getEmptyDesc().isEmpty() ? View.GONE : View.VISIBLE
            descriptionTvVISIBLEGONE = itemEmptyDescIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnDesc, itemEmptyAction);
            this.btnDesc.setVisibility(btnDescVISIBLEGONE);
            // iconRes is passed on unchanged, including 0 when there is no item.
            ImageBindingAdapter.setImage(this.posterImage, itemIconRes);
            TextViewBindingAdapter.setText(this.descriptionTv, itemEmptyDesc);
            this.descriptionTv.setVisibility(descriptionTvVISIBLEGONE);
            TextViewBindingAdapter.setText(this.btnTitle, itemEmptyTitle);
            this.btnTitle.setVisibility(btnTitleVISIBLEGONE);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1;

    @Override
    public void setItem(@Nullable EmptyState item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so both reasons survive until
            // executeBindings clears them.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // 3 is the variable id of the item
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is left alone and reported as not set, so the caller can tell the variable
        // is unknown to this binding.
        if (3 == variableId) {
            setItem((com.calneto.whatsappmediarestore.model.EmptyState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits. 0x2 alone still passes the 0x3 test in
            // executeBindings, so every view is rewritten from the current mItem.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
