/*
 * Concrete binding for the poster slider layout, which contains the media bottom bar layout as a
 * nested binding. The static includes table places that layout at slot 1 under the root, viewIds
 * supplies slots 2–4, and mapBindings builds a five-slot array from both. Having no variables,
 * this binding only clears its own flag and passes each step on to the nested binding, so pending
 * checks, invalidation and execution all reach mediaBottomBar.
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

import carbon.widget.ImageView;

import com.calneto.whatsappmediarestore.views.custom_views.posters.PosterSlider;
import com.thetamobile.recover.media.status.downloader.R;

public class PosterSliderBinding extends PosterSliderBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    static {
        // Index 0 is the root that the include sits under; the arrays pair the include name with
        // its slot 1 and its layout resource.
        includes.setIncludes(0
            , new String[] {"layout_media_bottom_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_media_bottom_bar});
    }

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.poster_slider, 2);
        viewIds.put(R.id.tv_no_media, 3);
        viewIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PosterSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private PosterSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the nested binding built from the included layout rather than a view, which
        // is why it is cast to StatusActionsBinding.
        super(bindingComponent, root, 1
            , (StatusActionsBinding) bindings[1]
            , (ImageView) bindings[4]
            , (PosterSlider) bindings[2]
            , (TextView) bindings[3]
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
        // Runs the nested binding's pending work after this binding's own flag has been cleared.
        ViewDataBinding.executeBindingsOn(mediaBottomBar);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the nested bar still counts as pending here.
        if (mediaBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        mediaBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long dirtyFlags = -1;
}
