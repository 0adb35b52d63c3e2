/*
 * Concrete binding for the onboarding pager layout, built on StatusPagerBinding. It maps the view
 * tree into a five-slot array (the root plus the view pager, skip button, page indicator and next
 * button) and passes the slots, root included, to the parent in the parent's parameter order.
 * Having no variables, it keeps only a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.rd.PageIndicatorView;
import com.thetamobile.recover.media.status.downloader.R;

public class OnboardingBinding extends StatusPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.sViewPager, 1);
        viewIds.put(R.id.btn_skip, 2);
        viewIds.put(R.id.pageIndicatorView, 3);
        viewIds.put(R.id.btn_next, 4);
    }

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed to the parent as a ConstraintLayout, so this layout's root
        // view must be one or the cast fails.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (TextView) bindings[2]
            , (PageIndicatorView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ViewPager) bindings[1]
            );
        // rootLayout is inherited, not declared here, and is read only after the parent
        // constructor has returned.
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
