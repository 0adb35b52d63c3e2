/*
 * Base type for a player seek-bar layout. Only the included progressLayout binding is kept, and it
 * is registered as contained so that its rebinds go through this binding; the other four views
 * passed in are not stored.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class SeekBarBinding extends ViewDataBinding {

    // views
    public final MediaActionsBinding progressLayout;

    protected SeekBarBinding(Object bindingComponent, View root, int localFieldCount
        , MediaActionsBinding progressLayout
        , View divPlayer
        , SeekBar pbProgress
        , ImageView playerThumb
        , TextView tvSizeSelected
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        setContainedBinding(this.progressLayout);
    }

}
