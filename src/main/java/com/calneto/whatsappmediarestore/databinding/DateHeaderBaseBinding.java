/*
 * Base binding for the date header layout; of the views a subclass passes in, only tvDate is
 * stored, as a public final field for callers to fill.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;

    protected DateHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout card, View line, TextView tvDate) {
        super( _bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
    }
}
