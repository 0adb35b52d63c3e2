/*
 * Base binding for the toolbar layout. It exposes the navigation icon, the Toolbar and its title
 * text as public final fields, set once from the constructor after the binding component, root and
 * local field count reach ViewDataBinding.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivToolbarNavigation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivToolbarNavigation, Toolbar toolbar, TextView tvToolbarTitle) {
        super( _bindingComponent, _root, _localFieldCount);
        this.ivToolbarNavigation = ivToolbarNavigation;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
