/*
 * Views are stored once from the constructor. The item is the only state that changes, through the
 * abstract setItem, and it sits in the protected mItem so a subclass can read it when binding.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import com.calneto.whatsappmediarestore.model.EmptyState;

/**
 * Holds the views of the empty layout and the EmptyState item they show.
 */
public abstract class PosterItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDesc;

    @NonNull
    public final android.widget.TextView btnTitle;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final android.widget.TextView descriptionTv;

    /**
     * Stays null until setItem first receives an item.
     */
    @Nullable
    protected EmptyState mItem;

    @NonNull
    public final ImageView posterImage;

    /**
     * descriptionTv and btnTitle are both android.widget.TextView and are not adjacent in the
     * argument list, so a subclass that mixes up their slots still compiles.
     */
    protected PosterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnDesc, ImageView posterImage, FrameLayout container,
            android.widget.TextView descriptionTv, android.widget.TextView btnTitle) {
        super( _bindingComponent, _root, _localFieldCount);
        this.btnDesc = btnDesc;
        this.btnTitle = btnTitle;
        this.container = container;
        this.descriptionTv = descriptionTv;
        this.posterImage = posterImage;
    }
    public abstract void setItem(@Nullable EmptyState item);

}
