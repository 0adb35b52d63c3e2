/*
 * Base binding type for a layout with one button, which the constructor takes but keeps in no
 * field.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    protected SingleButtonBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnStartScanning
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
