/*
 * Binds an audio row layout that has no variables: a FrameLayout root, an inner ConstraintLayout
 * that includes a media-item bottom bar, a seek bar, a play image, a text view and a divider. The
 * static tables tell mapBindings which slot each view and the included binding go into. The
 * private constructor then hands those slots to the base class. Each bind pass, pending check and
 * invalidation is passed on to the included binding, progressLayout.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.thetamobile.recover.media.status.downloader.R;

public class AudioItemBindingImpl extends SeekBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include is attached to slot 1, the inner ConstraintLayout, and its binding is stored
        // in slot 2 of the seven-slot array.
        includes.setIncludes(1, new String[]{"layout_media_item_bottom_bar"},
                new int[]{2}, new int[]{R.layout.layout_media_item_bottom_bar});
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 6, so together with slots 0 to 2 they make up the seven slots passed
        // to mapBindings.
        viewsWithIds.put(R.id.iv_audio_seek, 3);
        viewsWithIds.put(R.id.iv_play_audio, 4);
        viewsWithIds.put(R.id.tv_audio_text, 5);
        viewsWithIds.put(R.id.div, 6);
    }

    public AudioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, viewsWithIds));
    }

    private AudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MediaActionsBinding) bindings[2], (View) bindings[6], (SeekBar) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find slots 0 and 1 once they have been mapped.
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the child pass, so an invalidation that arrives during
            // the pass leaves it nonzero and causes another pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and the child is invalidated too so that both
            // layouts rebind in the same scheduled pass.
            dirtyFlags = 2;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }
}
