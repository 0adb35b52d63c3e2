/*
 * Base type for header layouts that keeps the back icon and title views as public fields; the
 * tvAppName view passed to the constructor is not stored.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    // views
    public final ImageView backIcon;
    public final TextView title;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon
        , TextView title
        , TextView tvAppName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.title = title;
    }

}
