/*
 * Base binding for the poster slider screen. It keeps the included bottom bar as a child
 * StatusActionsBinding, alongside the close image, the slider and the no-media text, and registers
 * that child with ViewDataBinding right after storing it. The ivClose and tvNoMedia parameters are
 * stored under the names closeImage and noMediaText.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.calneto.whatsappmediarestore.views.custom_views.posters.PosterSlider;

public abstract class PosterSliderBaseBinding extends ViewDataBinding {
    @NonNull
    public final StatusActionsBinding mediaBottomBar;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final PosterSlider posterSlider;

    @NonNull
    public final TextView noMediaText;

    protected PosterSliderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StatusActionsBinding mediaBottomBar, ImageView ivClose, PosterSlider posterSlider,
            TextView tvNoMedia) {
        super( _bindingComponent, _root, _localFieldCount);
        this.mediaBottomBar = mediaBottomBar;
        setContainedBinding(this.mediaBottomBar);
        this.closeImage = ivClose;
        this.posterSlider = posterSlider;
        this.noMediaText = tvNoMedia;
    }
}
